/*
 * Concrete binding for a store item card that maps its root card and seven views that have ids
 * into an eight-slot array and passes those seven to AbstractPrizeCardBinding. There are no
 * variables or observables, so the dirty flag only tracks the first pending pass, which
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.R;

public class StoreItemBinding extends AbstractPrizeCardBinding  {

    private static final SparseIntArray VIEW_IDS;
    static {
        // Slots 1 to 7 follow this id order, while the constructor passes views in the
        // superclass's parameter order, so the casts below read the slots out of sequence.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.storeTop, 1);
        VIEW_IDS.put(R.id.store_offer_count, 2);
        VIEW_IDS.put(R.id.homeStoreNameParent, 3);
        VIEW_IDS.put(R.id.store_image, 4);
        VIEW_IDS.put(R.id.store_cashback, 5);
        VIEW_IDS.put(R.id.dash, 6);
        VIEW_IDS.put(R.id.detail, 7);
    }

    private final CardView cardStore;

    // -1 marks everything dirty until the first rebind
    private long mDirtyFlags = -1L;

    public StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    private StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Each slot index and cast must agree with VIEW_IDS; moving an id to another slot
            // without updating the cast here hands the superclass the wrong view.
            super(bindingComponent, root, 0
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (CardView) bindings[1]
            );
        this.cardStore = (CardView) bindings[0];
        this.cardStore.setTag(null);
        setRootTag(root);
        // Schedules the first pass only after cardStore and the superclass fields are set.
        invalidateAll();
    }
}
