/*
 * Declares the binding base for the linked-account row layout. It holds the row's account-number
 * text, delete icon, root container and radio button, plus a PaymentInfo slot that subclasses fill
 * through setPaymentInfo. Callers get an instance from the static inflate methods, which pass the
 * layout resource to the data-binding runtime, and the concrete subclass that comes back carries
 * the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.R;
import com.fenlerel.app.model.PaymentInfo;

public abstract class AdapterRedeemLinkedAccountsBinding extends ViewDataBinding {
    public final TextView accountNumberText;
    public final ImageView deleteImage;
    public final ConstraintLayout rootLayout;
    public final RadioButton radioButton;
    protected PaymentInfo mPaymentInfo;

    /**
     * Only stores the views it is handed; the subclass chooses which mapped view fills each field,
     * and localFieldCount tells the runtime how many observables it may register.
     */
    protected AdapterRedeemLinkedAccountsBinding(Object bindingComponent, View root, int localFieldCount,
                                                 TextView accNo, ImageView imageViewDelete,
                                                 ConstraintLayout rootLayout, RadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.accountNumberText = accNo;
        this.deleteImage = imageViewDelete;
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
    }

    /**
     * Same as the four-argument form, using DataBindingUtil's global default component.
     */
    @NonNull
    public static AdapterRedeemLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterRedeemLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the runtime builds a subclass of this type for this layout
        // resource.
        return (AdapterRedeemLinkedAccountsBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.adapter_redeem_linked_accounts, root, attachToRoot,
                bindingComponent
        );
    }

    public abstract void setPaymentInfo(@Nullable PaymentInfo paymentInfo);
}
