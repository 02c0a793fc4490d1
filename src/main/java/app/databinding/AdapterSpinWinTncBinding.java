/*
 * Binds one string term into the single TextView of a LinearLayout row, using data binding's
 * dirty-flag scheme. setTerm stores the value in the inherited mTerm field, sets bit 0x1 and asks
 * for a rebind. invalidateAll sets bit 0x2 to force a full refresh. executeBindings later takes a
 * snapshot of the flags and clears them under the object's lock, then writes mTerm into termText
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenlerel.app.BR;

public class AdapterSpinWinTncBinding extends TermsItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterSpinWinTncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views from the layout: index 0 is the root LinearLayout and index 1 is the
        // TextView. The null id table means no extra id-only views are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private AdapterSpinWinTncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.termText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. No work is lost, because the
                // 0x3 mask in executeBindings triggers the same single setText for either bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.term == variableId) {
            setTerm((String) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerm(@Nullable String Term) {
        this.mTerm = Term;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.term);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String term = mTerm;

        // The mask covers both flags. For example, right after construction the flags are 0x2, and
        // 0x2 & 0x3 = 2, so termText is set even when term is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.termText, term);
        }
    }
    /* flag mapping
        flag 0 (0x1L): term
        flag 1 (0x2L): null
    flag mapping end*/
}
