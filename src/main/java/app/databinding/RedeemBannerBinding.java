/*
 * Concrete binding for the redeem banner layout: it maps the root card and its one image view into
 * a two-slot array and passes the image to AbstractRedeemBannerBinding. With no variables or
 * observables, its dirty flag only marks that a first pass is pending, and executeBindings simply
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.R;

public class RedeemBannerBinding extends AbstractRedeemBannerBinding  {

    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 holds the image and slot 0 is left to the root card, which is why mapBindings is
        // given a count of 2.
        VIEW_IDS.put(R.id.imageViewRedeemBanners, 1);
    }
    private final CardView cardView;

    // -1 marks everything dirty until the first rebind
    private long mDirtyFlags = -1L;

    public RedeemBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id, since the layout declares no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    private RedeemBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
