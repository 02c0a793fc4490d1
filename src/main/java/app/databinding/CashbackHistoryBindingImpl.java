package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;

import com.fenlerel.app.model.TransactionInfo;

import adapters.TextBindingAdapter;

public class CashbackHistoryBindingImpl extends CashbackHistoryBinding  {

    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenlerel.app.R.id.store_name, 2);
        sViewsWithIds.put(com.fenlerel.app.R.id.transaction_id, 3);
        sViewsWithIds.put(com.fenlerel.app.R.id.transaction_value, 4);
        sViewsWithIds.put(com.fenlerel.app.R.id.state_value, 5);
        sViewsWithIds.put(com.fenlerel.app.R.id.state_text, 6);
    }

    public CashbackHistoryBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, D(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CashbackHistoryBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.approvalText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        N(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        J();
    }

    @Override
    protected boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTransaction(TransactionInfo Transaction) {
        this.transaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        e(8);
        super.J();
    }

    @Override
    protected void m() {
        long dirtyFlags = 0;
        int approvalTextVisibility = 0;
        boolean transactionApprovalDateNotNull = false;
        java.lang.String transactionApprovalDateApprovedBy = null;
        java.lang.String transactionApprovalDate = null;
        java.lang.String approvalTextValue = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerel.app.model.TransactionInfo transaction = this.transaction;

        if ((dirtyFlags & 0x3L) != 0) {

                if (transaction != null) {
                    // read transaction.approvalDate
                    transactionApprovalDate = transaction.approvalDate;
                }


                transactionApprovalDateNotNull = (transactionApprovalDate) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(transactionApprovalDateNotNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                approvalTextVisibility = transactionApprovalDateNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read "( approved by " + transaction.approvalDate + " )"
                transactionApprovalDateApprovedBy = ("( approved by " + transactionApprovalDate) + " )";
        }
        if ((dirtyFlags & 0x3L) != 0) {
                approvalTextValue = transactionApprovalDateNotNull ? transactionApprovalDateApprovedBy : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.approvalText.setVisibility(approvalTextVisibility);
            TextBindingAdapter.setText(this.approvalText, approvalTextValue);
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
