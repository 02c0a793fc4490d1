/*
 * Binds one cashback history row: setting a transaction marks the binding dirty, and the runtime
 * later calls executeBindings, which shows or hides approvalText based on the transaction's
 * approvalDate. Dirty state lives in mDirtyFlags, which is read and cleared under the object's
 * lock so a setter racing a rebind is not lost. Bit 0x1 means the transaction changed and bit 0x2
 * means everything is invalidated; the constructor sets the latter so the first pass always binds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlerel.app.BR;
import com.fenlerel.app.model.TransactionInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CashbackHistoryBindingImpl extends CashbackHistoryBinding  {

    /**
     * Maps layout view ids to slots in the array built by mapBindings: slots 2 to 6 are found by
     * id, slot 0 is the root, and slot 1, absent here, is found by its binding tag.
     */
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

    public CashbackHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven is the size of the bindings array, one slot per view from index 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CashbackHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags on approvalText and the root were only needed to locate those views, so
        // they are cleared.
        this.approvalText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, replacing the initial -1 with the single invalidate bit
            // 0x2, which the 0x3 mask in executeBindings still catches.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the transaction variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.transaction == variableId) {
            setTransaction((TransactionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the parent is 0.
        return false;
    }

    @Override
    public void setTransaction(TransactionInfo Transaction) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by that bit
        // sees the new transaction.
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int approvalTextVisibility = 0;
        boolean transactionApprovalDateNotNull = false;
        java.lang.String transactionApprovalDateApprovedBy = null;
        java.lang.String transactionApprovalDate = null;
        java.lang.String approvalTextValue = null;
        synchronized(this) {
            // Snapshots the flags and clears them in one locked step, so a change made during this
            // pass sets a fresh bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerel.app.model.TransactionInfo transaction = this.mTransaction;

        // Runs when the transaction changed or everything was invalidated; a null transaction
        // leaves approvalDate null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (transaction != null) {
                    // read transaction.approvalDate
                    transactionApprovalDate = transaction.approvalDate;
                }


                transactionApprovalDateNotNull = (transactionApprovalDate) != (null);
            // Bits 0x4 to 0x20 exist only in the local copy and record which branch applies; only
            // 0x20, set when the date is not null, is tested below to build the label.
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
        // Example: an approvalDate of "X" gives "( approved by X )"; with a null date this step is
        // skipped.
        if ((dirtyFlags & 0x20L) != 0) {
                // read "( approved by " + transaction.approvalDate + " )"
                transactionApprovalDateApprovedBy = ("( approved by " + transactionApprovalDate) + " )";
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // With no date the text is empty and the view is GONE; otherwise the built label
                // is shown and the view is VISIBLE.
                approvalTextValue = transactionApprovalDateNotNull ? transactionApprovalDateApprovedBy : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.approvalText.setVisibility(approvalTextVisibility);
            TextViewBindingAdapter.setText(this.approvalText, approvalTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass.
            return mDirtyFlags != 0;
        }
    }
}
