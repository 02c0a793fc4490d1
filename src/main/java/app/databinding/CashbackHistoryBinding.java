/*
 * Declares the view references and the transaction variable for the cashback history row layout,
 * and inflates that layout into a binding. The short inflate overload supplies the default binding
 * component and delegates to the long one, which asks the data binding runtime to inflate the
 * layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenlerel.app.model.TransactionInfo;

public abstract class CashbackHistoryBinding extends ViewDataBinding {

    public final TextView approvalText;
    public final TextView stateText;
    public final TextView stateValue;
    public final TextView storeName;
    public final TextView transactionId;
    public final TextView transactionValue;
    /**
     * Holds the last transaction passed to setTransaction; it is null until then, and the subclass
     * reads it when it rebinds.
     */
    protected TransactionInfo mTransaction;
    protected CashbackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView approvalText
        , TextView stateText
        , TextView stateValue
        , TextView storeName
        , TextView transactionId
        , TextView transactionValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalText = approvalText;
        this.stateText = stateText;
        this.stateValue = stateValue;
        this.storeName = storeName;
        this.transactionId = transactionId;
        this.transactionValue = transactionValue;
    }

    /**
     * Setter for the variable transaction.
     *
     * @param transaction TransactionInfo
     */
    public abstract void setTransaction(TransactionInfo transaction);

    /**
     * Inflates the row with the globally set default binding component; when attachToRoot is true
     * the view is added to root, otherwise root only supplies layout parameters.
     */
    public static CashbackHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CashbackHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CashbackHistoryBinding)ViewDataBinding.inflateInternal(inflater, com.fenlerel.app.R.layout.adapter_cashback_history, root, attachToRoot, bindingComponent);
    }
}
