/*
 * Binds a section layout holding a list and a text view to a ClickHistoryViewModel so that exactly
 * one of the two is visible, driven by the view model's empty-state observable. setViewModel
 * stores the model and raises one dirty bit, a change in the observable raises another, and
 * invalidateAll sets a third. executeBindings snapshots and clears these bits under the instance
 * lock, re-registers the observable in slot 0, reads its value and sets both visibilities, so a
 * change to either the model reference or the flag inside it leads to a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ClickHistoryViewModel;

import com.fenlerel.app.BR;

public class RecyclerSectionBinding extends AbstractRecyclerBinding {

    private static final SparseIntArray VIEW_IDS;
    static {
        // With no id table, mapBindings places only the views the layout marks for binding: the
        // root at slot 0, the list at 1 and the text at 2, three slots in all.
        VIEW_IDS = null;
    }
    private final ConstraintLayout rootLayout;

    // -1 marks everything dirty until the first rebind
    private long mDirtyFlags = -1L;

    public RecyclerSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    /**
     * Only field id 0, the whole-value change an ObservableField reports when it is set, raises
     * bit 0x1; any other id returns false and causes no rebind.
     */
    private boolean onChangeObservable(androidx.databinding.ObservableField<Boolean> Observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ClickHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 records that the model reference changed, so the next executeBindings reads
            // the observable again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough because executeBindings tests the 0x7 mask, which covers all
            // three sources of change.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during a bind sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<Boolean> historiesIsEmpty = null;
        Boolean historiesIsEmptyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmptyViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmptyViewVISIBLEViewGONE = 0;
        ClickHistoryViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    historiesIsEmpty = viewModel.getEmptyState();
                }
                // Registration runs even when the observable is null, so switching models drops
                // the listener on the old observable; slot 0 is the single local field reserved in
                // the constructor.
                updateRegistration(0, historiesIsEmpty);


                if (historiesIsEmpty != null) {
                    historiesIsEmptyGetValue = historiesIsEmpty.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing model or an unset flag
                // shows the list and hides the text.
                androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmpty = ViewDataBinding.safeUnbox(historiesIsEmptyGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // the list hides and the text shows when there is nothing to list
        androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmpty) ? (View.GONE) : (View.VISIBLE));
        androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: getEmptyState holding true gives titleText VISIBLE and recyclerList GONE;
            // false or null gives the reverse.
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmptyViewVISIBLEViewGONE);
            this.recyclerList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHistoriesIsEmptyViewGONEViewVISIBLE);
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ClickHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((androidx.databinding.ObservableField<Boolean>) variable, fieldId);
        }
        return false;
    }

    /**
     * localFieldCount 1 reserves the one observable slot that updateRegistration(0, ...) uses.
     */
    private RecyclerSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
