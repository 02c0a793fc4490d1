/*
 * Switches between the status label and the store list in the filter card, based on a Boolean
 * ObservableField returned by the view model's getEmptyState. Setting the view model, or a change
 * in that field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads the
 * field, re-registers a listener on it and sets the visibility of both views. Bit 0x1 is the
 * observed field, 0x2 the view model and 0x4 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.GiftcardOrdersViewModel;

import com.fenlerel.app.BR;

public class FilterBindingImpl extends FilterBinding  {

    /**
     * Only the card and the spinner are found by id; slots 1 and 2, the list and the label, are
     * found by their binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenlerel.app.R.id.cv_filter_parent, 3);
        sViewsWithIds.put(com.fenlerel.app.R.id.spinner_status, 4);
    }

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the observed Boolean field.
        super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Spinner) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusLabel.setTag(null);
        this.storesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidate bit 0x4 falls inside the 0x7 mask, so the first pass reads the
            // view model and sets both visibilities.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GiftcardOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelEnabled((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Field id 0 means the whole observable value changed; any other id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GiftcardOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelEnabledViewGONEViewVISIBLE = 0;
        int viewModelEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledValue = null;
        boolean viewModelEnabledGetValue = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftcardOrdersViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.getEmptyState();
            }
            // Runs even when the field is null, so a previous view model's field stops being
            // watched; without this call, changes to the field would never reach onFieldChange.
            updateRegistration(0, viewModelEnabled);


            if (viewModelEnabled != null) {
                viewModelEnabledValue = viewModelEnabled.get();
            }
            // a missing value counts as false
            viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledValue);
        // Bits 0x8 to 0x40 mark the chosen branch only in the local copy; nothing below tests
        // them.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelEnabledGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


                // Example: true shows statusLabel and hides storesList (GONE); false, a null field
                // or a null value does the opposite.
                viewModelEnabledViewGONEViewVISIBLE = ((viewModelEnabledGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelEnabledViewVISIBLEViewGONE = ((viewModelEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.statusLabel.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
            this.storesList.setVisibility(viewModelEnabledViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass, and again after any setter or field change until
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }
}
