/*
 * Base binding for the redeem banner layout that exposes its single image view as a final field,
 * filled once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRedeemBannerBinding extends ViewDataBinding  {

    public final ImageView imageViewRedeemBanners;

    protected AbstractRedeemBannerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageViewRedeemBanners
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewRedeemBanners = imageViewRedeemBanners;
    }
}
