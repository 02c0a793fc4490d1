/*
 * Declares the views of a linked account row (account number, account type, redeem payment text
 * and delete icon) and the PaymentInfo it shows. A subclass supplies the views through the
 * constructor and implements setPaymentInfo.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.R;
import com.fenlerel.app.model.PaymentInfo;

 public abstract class LinkedAccountItemBinding extends ViewDataBinding {
  public final TextView accountNumberText;
  public final ImageView deleteButton;
  public final TextView accountTypeText;
  public final TextView redeemPaymentText;
  protected PaymentInfo mPaymentInfo;

  protected LinkedAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberText, ImageView deleteButton, TextView accountTypeText,
      TextView redeemPaymentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberText = accountNumberText;
    this.deleteButton = deleteButton;
    this.accountTypeText = accountTypeText;
    this.redeemPaymentText = redeemPaymentText;
  }

  public static LinkedAccountItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; both overloads inflate the adapter_linked_accounts
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkedAccountItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_linked_accounts, root, attachToRoot, component);
  }

  /**
   * PaymentItemBindingImpl stores the value in mPaymentInfo and schedules a rebind.
   */
  public abstract void setPaymentInfo(PaymentInfo paymentInfo);
}
