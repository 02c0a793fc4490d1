package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlerel.app.R;

public class PaymentItemBindingImpl extends LinkedAccountItemBinding  {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.redeem_payment, 3);
        sViewsWithIds.put(R.id.imageViewDelete, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

        invalidateFlags();
    }

    public void invalidateFlags() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPaymentInfo(com.fenlerel.app.model.PaymentInfo PaymentInfo) {
        this.paymentInfo = PaymentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentInfoAccountTypeJavaLangStringAccountNumber = null;
        java.lang.String paymentInfoAccountTypeJavaLangStringAccountNumberPaymentInfoAccountTypeName = null;
        java.lang.String paymentInfoAccountTypeJavaLangStringAccountNumberAAccountNoPaymentInfoAccountType = null;
        java.lang.String paymentInfoAccountTypeJavaLangStringAccountNumber1 = null;
        com.fenlerel.app.model.PaymentInfo paymentInfo = this.paymentInfo;
        java.lang.Object paymentInfoAccountType = null;
        java.lang.String paymentInfoAccountTypeName = null;
        java.lang.String paymentInfoAccountNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {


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
        if ((dirtyFlags & 0x3L) != 0) {

            g0.c_2.c(this.accountNumberText, paymentInfoAccountTypeJavaLangStringAccountNumberAAccountNoPaymentInfoAccountType);
            g0.c_2.c(this.accountTypeText, paymentInfoAccountTypeJavaLangStringAccountNumberPaymentInfoAccountTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
