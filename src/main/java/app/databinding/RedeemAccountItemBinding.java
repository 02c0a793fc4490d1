/*
 * Concrete binding for the linked-account row. A static table maps three view ids to slots of the
 * bindings array, and the constructor casts those slots, plus the root in slot 0, into the
 * base-class fields before marking the binding dirty. setVariable routes the paymentInfo variable
 * id to setPaymentInfo, which only stores the value, and executeBindings clears the dirty flags
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenlerel.app.BR;
import com.fenlerel.app.R;
import com.fenlerel.app.model.PaymentInfo;

public class RedeemAccountItemBinding extends AdapterRedeemLinkedAccountsBinding {

    /**
     * Slot 0, the root, has no entry here and is found by mapBindings through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_button, 1);
        sViewsWithIds.put(R.id.acc_no, 2);
        sViewsWithIds.put(R.id.imageViewDelete, 3);
    }

    /**
     * Starts with all bits set so a fresh instance reports pending bindings even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RedeemAccountItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root in slot 0 plus the three ids in the table.
        this(
                bindingComponent, root, mapBindings(
                bindingComponent, root, 4, null, sViewsWithIds
        )
        );
    }

    private RedeemAccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 0,
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (RadioButton) bindings[1]);
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used here; any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.paymentInfo == variableId) {
            setPaymentInfo((PaymentInfo) variable);
        }
        else {
            // Returning false tells the runtime that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPaymentInfo(@Nullable PaymentInfo paymentInfo) {
        this.mPaymentInfo = paymentInfo;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
