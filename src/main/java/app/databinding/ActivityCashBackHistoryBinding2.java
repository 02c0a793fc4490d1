/*
 * Binds CashBackHistoryViewModel's emptyState flag to two views: when the flag is true the empty
 * message shows and the list is hidden, otherwise the reverse. Each kind of change sets a bit in
 * mDirtyFlags: 0x1 when the observed emptyState field changes, 0x2 when a new view model is set
 * and 0x4 from invalidateAll. requestRebind schedules executeBindings, which takes and clears the
 * bits under the lock. If any of the three bits is set, it rereads the field and sets both
 * visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.BR;

import app.viewmodel.CashBackHistoryViewModel;

public class ActivityCashBackHistoryBinding2 extends ActivityCashBackHistoryBinding {

    /**
     * Null because no extra views are looked up by id. mapBindings fills three slots: the root at
     * 0, the list at 1 and the message at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCashBackHistoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityCashBackHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only emptyState, registered in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run the full update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone already triggers every update and
                // earlier bits add nothing.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CashBackHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CashBackHistoryViewModel ViewModel) {
        // The old emptyState field stays registered until the next executeBindings swaps it
        // through updateRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the emptyState field registered in executeBindings; there are no other slots.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // A set on ObservableField reports a whole-object change as BR._all. Returning true asks
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared together, so a change that lands during this pass sets
        // fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyStateViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyState = null;
        java.lang.Boolean viewModelEmptyStateGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet = false;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        CashBackHistoryViewModel viewModel = mViewModel;

        // All three bits lead to the same work, since one field feeds both views.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                // With a null view model this registers null in slot 0, which drops the listener
                // on any earlier field.
                updateRegistration(0, viewModelEmptyState);


                // A missing view model or field leaves the value null, and safeUnbox turns that
                // into false, so the list shows and the message hides.
                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.get()
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet = ViewDataBinding.safeUnbox(viewModelEmptyStateGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.get()) ? View.GONE : View.VISIBLE
                viewModelEmptyStateViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet) ? (View.GONE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.get()) ? View.VISIBLE : View.GONE
                viewModelEmptyStateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.recyclerView.setVisibility(viewModelEmptyStateViewGONEViewVISIBLE);
            // For example, emptyState true gives recyclerView GONE and emptyText VISIBLE, while
            // false or null gives the opposite.
            this.emptyText.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.get()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.get()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
