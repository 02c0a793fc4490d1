/*
 * Declares the view fields and gift card variable of a redeem gift card row and inflates that
 * row's layout into a binding. Callers get an instance from inflate, then call setGiftCard, which
 * a subclass such as GiftCardItemBinding implements to store mGiftCard and request a rebind.
 * getGiftCard returns whatever was last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.R;
import com.fenlerel.app.model.GiftCard;

public abstract class RedeemGiftCardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView giftCardIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView giftCardText;
    @NonNull
    public final TextView giftCardLabel;

    protected GiftCard mGiftCard;

    protected RedeemGiftCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView giftCardIcon
            , ConstraintLayout container
            , TextView giftCardText
            , TextView giftCardLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftCardIcon = giftCardIcon;
        this.container = container;
        this.giftCardText = giftCardText;
        this.giftCardLabel = giftCardLabel;
    }

    public abstract void setGiftCard(@Nullable GiftCard giftCard);

    @NonNull
    public static RedeemGiftCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so it behaves like calling the four-argument form
        // with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RedeemGiftCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated binding is cast to this type; attachToRoot decides whether the row is added
        // to root.
        return (RedeemGiftCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_redeem_giftcard, root, attachToRoot, component);
    }

    @Nullable
    public GiftCard getGiftCard() {
        // Null until setGiftCard is called, or after it is called with null.
        return mGiftCard;
    }
}
