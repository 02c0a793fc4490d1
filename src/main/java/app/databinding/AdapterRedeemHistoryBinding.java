/*
 * Abstract data-binding class for one redeem-history row layout. It keeps direct references to the
 * row's ten views and holds the PaymentSetting, CashbackRequest and RedeemHistoryViewModel
 * variables that a subclass binds into those views. Instances come from inflating the
 * adapter_redeem_history layout through ViewDataBinding.inflateInternal, after which callers set
 * the three variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.model.apiResponse.CashbackRequest;
import com.fenlerel.app.model.apiResponse.PaymentSetting;

import app.viewmodel.RedeemHistoryViewModel;

public abstract class AdapterRedeemHistoryBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ImageView iconImage;
    public final TextView statusText;
    public final TextView accountNumberText;
    public final TextView actionText;
    public final TextView pendingNoteText;
    public final TextView tvTransactionDate;
    public final TextView textMessage;
    public final TextView tvAmount;
    public final TextView tvPaymentType;

    /**
     * Current bound variables, null until the matching setter is called; the implementation reads
     * them when bindings run and when views are tapped.
     */
    protected PaymentSetting mPaymentSetting;
    protected CashbackRequest mCashbackRequest;
    protected RedeemHistoryViewModel mViewModel;

    /**
     * Parameters arrive in a different order from the fields, so each is stored by name:
     * messageText goes to textMessage, amountText to tvAmount, paymentTypeText to tvPaymentType
     * and dateText to tvTransactionDate. Because most are TextViews, swapping two arguments still
     * compiles but wires the wrong view.
     */
    protected AdapterRedeemHistoryBinding(final Object o, final View view, final int n,
                                         final Guideline guideline, final ImageView iconImage,
                                         final TextView messageText, final TextView statusText,
                                         final TextView accountNumberText, final TextView amountText,
                                         final TextView actionText, final TextView paymentTypeText,
                                         final TextView pendingNoteText, final TextView dateText) {
        super(o, view, n);
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.textMessage = messageText;
        this.statusText = statusText;
        this.accountNumberText = accountNumberText;
        this.tvAmount = amountText;
        this.actionText = actionText;
        this.tvPaymentType = paymentTypeText;
        this.pendingNoteText = pendingNoteText;
        this.tvTransactionDate = dateText;
    }

    public abstract void setPaymentSetting(final PaymentSetting p0);
    public abstract void setCashbackRequest(final CashbackRequest p0);
    public abstract void setViewModel(final RedeemHistoryViewModel p0);

    /**
     * Uses the default DataBindingComponent; the boolean is the attach-to-parent flag handed on to
     * inflateInternal.
     */
    public static AdapterRedeemHistoryBinding inflate(final LayoutInflater layoutInflater,
                                                     final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterRedeemHistoryBinding inflate(final LayoutInflater layoutInflater,
                                                     final ViewGroup viewGroup, final boolean b,
                                                     final Object component) {
        // The cast assumes inflateInternal returns this binding type for adapter_redeem_history;
        // any other result throws ClassCastException.
        return (AdapterRedeemHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater,
                com.fenlerel.app.R.layout.adapter_redeem_history, viewGroup, b, component);
    }
}
