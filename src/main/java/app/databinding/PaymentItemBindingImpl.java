/*
 * Fills a linked account row from PaymentInfo. accountTypeText shows the type and type name joined
 * by " : ", and accountNumberText shows "A/c No: " followed by the number. setPaymentInfo sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and
 * rebuilds both strings when either bit is set. The delete icon and redeem text are only mapped
 * here, with no listener or text bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlerel.app.BR;
import com.fenlerel.app.R;

public class PaymentItemBindingImpl extends LinkedAccountItemBinding  {

    /**
     * Only slots 3 and 4 have id entries; slots 1 and 2 are the two text views whose tags are
     * cleared in the constructor, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.redeem_payment, 3);
        sViewsWithIds.put(R.id.imageViewDelete, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, the two text views and the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the LinkedAccountItemBinding constructor order: number text, delete
        // icon, type text, redeem text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.accountNumberText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountTypeText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; 0x2 still passes the 0x3 mask, so the first binding fills
            // both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false, and a value that is not a PaymentInfo fails the cast.
        if (BR.paymentInfo == variableId) {
            setPaymentInfo((com.fenlerel.app.model.PaymentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPaymentInfo(com.fenlerel.app.model.PaymentInfo PaymentInfo) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mPaymentInfo = PaymentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentInfo);
        // The texts update only when the scheduled executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together leaves any bit set during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentInfoAccountTypeJavaLangStringAccountNumber = null;
        java.lang.String paymentInfoAccountTypeJavaLangStringAccountNumberPaymentInfoAccountTypeName = null;
        java.lang.String paymentInfoAccountTypeJavaLangStringAccountNumberAAccountNoPaymentInfoAccountType = null;
        java.lang.String paymentInfoAccountTypeJavaLangStringAccountNumber1 = null;
        com.fenlerel.app.model.PaymentInfo paymentInfo = this.mPaymentInfo;
        java.lang.Object paymentInfoAccountType = null;
        java.lang.String paymentInfoAccountTypeName = null;
        java.lang.String paymentInfoAccountNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null paymentInfo all three reads stay null, and string concatenation
                // turns them into "null", giving "null : null" and "A/c No: null".
                if (paymentInfo != null) {
                    // read paymentInfo.accountType
                    paymentInfoAccountType = paymentInfo.accountType;
                    // read paymentInfo.accountTypeName
                    paymentInfoAccountTypeName = paymentInfo.accountTypeName;
                    // read paymentInfo.accountNumber
                    paymentInfoAccountNumber = paymentInfo.accountNumber;
                }


                // read (paymentInfo.accountType) + (" : ")
                paymentInfoAccountTypeJavaLangStringAccountNumber = (paymentInfoAccountType) + (" : ");
                // read String.valueOf(paymentInfo.accountNumber)
                paymentInfoAccountTypeJavaLangStringAccountNumber1 = java.lang.String.valueOf(paymentInfoAccountNumber);


                // read ((paymentInfo.accountType) + (" : ")) + (paymentInfo.accountTypeName)
                paymentInfoAccountTypeJavaLangStringAccountNumberPaymentInfoAccountTypeName = ((paymentInfoAccountTypeJavaLangStringAccountNumber) + (paymentInfoAccountTypeName));
                // read ("A/c No: ") + (String.valueOf(paymentInfo.accountNumber))
                paymentInfoAccountTypeJavaLangStringAccountNumberAAccountNoPaymentInfoAccountType = (("A/c No: ") + (paymentInfoAccountTypeJavaLangStringAccountNumber1));
        }
        // Example: accountType 2, accountTypeName "Savings" and accountNumber 1234 give "2 :
        // Savings" and "A/c No: 1234".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberText, paymentInfoAccountTypeJavaLangStringAccountNumberAAccountNoPaymentInfoAccountType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTypeText, paymentInfoAccountTypeJavaLangStringAccountNumberPaymentInfoAccountTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
