/*
 * Concrete binding for the click-history row. The constructor locates the root and four text views
 * through mapBindings, then marks itself dirty and requests a rebind. It accepts one
 * StoreVisitInfo variable, but executeBindings only clears the dirty flags and writes nothing to
 * the views.
 */
package app.databinding;

import android.view.View;

import com.fenlerel.app.BR;
import com.fenlerel.app.model.StoreVisitInfo;

public class ClickHistoryItemBindingImpl extends ClickHistoryItemBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerel.app.R.id.store_name, 1);
        sViewsWithIds.put(com.fenlerel.app.R.id.transaction_id, 2);
        sViewsWithIds.put(com.fenlerel.app.R.id.time, 3);
        sViewsWithIds.put(com.fenlerel.app.R.id.date, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ClickHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the array size: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ClickHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 4 (date) becomes
        // dateText, slot 1 storeNameText, slot 3 timeText and slot 2 transactionIdText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the storeVisitInfo id; any other id leaves the binding unchanged
        // and returns false. A value of another type throws ClassCastException.
        if (BR.storeVisitInfo == variableId) {
            setStoreVisitInfo((StoreVisitInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreVisitInfo(StoreVisitInfo StoreVisitInfo) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mStoreVisitInfo = StoreVisitInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
