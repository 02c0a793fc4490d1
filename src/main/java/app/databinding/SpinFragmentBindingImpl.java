/*
 * Binds the spin screen's views to a SpinWheelViewModel and routes taps on the center circle to
 * it. Construction maps 26 view slots, keeps three bound views that have no base field, creates
 * one click callback and schedules a full bind. Setting the model, or a change in any of six
 * observable fields, sets a bit in dirtyFlags. executeBindings takes and clears those bits under
 * the lock, re-reads the affected fields and re-registers their listeners. It then writes
 * visibilities, texts and the circle's clickability. A tap reaches _internalCallbackOnClick
 * through mCallback1 and calls showMessageToast on the current model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SpinWheelViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenlerel.app.BR;
import com.fenlerel.app.R;

/**
 * Implementing the callback's Listener interface lets the OnClickListener built in the constructor
 * call back into _internalCallbackOnClick with its source id.
 */
public class SpinFragmentBindingImpl extends SpinFragmentBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Covers slots 12 to 25. Slots 0 to 11 are filled from tagged views, which are exactly the
     * ones the constructor clears and executeBindings updates.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.mainBg, 12);
        viewsWithIds.put(R.id.cl2, 13);
        viewsWithIds.put(R.id.topBg, 14);
        viewsWithIds.put(R.id.wheelCL, 15);
        viewsWithIds.put(R.id.spinWheel, 16);
        viewsWithIds.put(R.id.spinStatusTextBackground, 17);
        viewsWithIds.put(R.id.guideline, 18);
        viewsWithIds.put(R.id.spinsLeftText, 19);
        viewsWithIds.put(R.id.todaysSpinsText, 20);
        viewsWithIds.put(R.id.spinBtnText, 21);
        viewsWithIds.put(R.id.emptyView, 22);
        viewsWithIds.put(R.id.cl3, 23);
        viewsWithIds.put(R.id.yourPrize, 24);
        viewsWithIds.put(R.id.gd1, 25);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 0, 10 and 9 have no field in SpinFragmentBinding, so they are held here. Slot 10 is
     * hidden together with tncs, and slot 9 shows only when there are no user wins.
     */
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView9;
    /**
     * The only click listener here, with source id 1. Each pass that runs the spinsLeft section
     * attaches it to centerCircle.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts fully dirty at -1 until invalidateAll sets 0x80. Bits up to 0x200000 (bit 21) are
     * used, well inside a long.
     */
    private long dirtyFlags = -1L;

    public SpinFragmentBindingImpl(androidx.databinding.DataBindingComponent masterBindingComponent,
            View root) {
        // mapBindings fills 26 slots: 12 found by binding tags and 14 through the id map above.
        this(masterBindingComponent, root, ViewDataBinding.mapBindings(masterBindingComponent, root, 26, null, viewsWithIds));
    }

    private SpinFragmentBindingImpl(androidx.databinding.DataBindingComponent masterBindingComponent, View root, Object[] bindingImpls) {
        // The 6 is one listener slot for each observable registered in executeBindings. The casts
        // follow SpinFragmentBinding's parameter order, so slot 7 becomes spinLayout and slot 1
        // becomes centerCircle.
        super(masterBindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[23]
            , (android.view.View) bindingImpls[22]
            , (androidx.constraintlayout.widget.Guideline) bindingImpls[25]
            , (androidx.constraintlayout.widget.Guideline) bindingImpls[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[7]
            , (android.widget.ImageView) bindingImpls[12]
            , (androidx.cardview.widget.CardView) bindingImpls[6]
            , (android.widget.TextView) bindingImpls[21]
            , (android.widget.ImageView) bindingImpls[1]
            , (androidx.cardview.widget.CardView) bindingImpls[17]
            , (android.widget.ImageView) bindingImpls[16]
            , (androidx.recyclerview.widget.RecyclerView) bindingImpls[8]
            , (android.widget.TextView) bindingImpls[19]
            , (android.widget.TextView) bindingImpls[3]
            , (androidx.recyclerview.widget.RecyclerView) bindingImpls[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[2]
            , (android.widget.TextView) bindingImpls[20]
            , (android.widget.TextView) bindingImpls[4]
            , (android.widget.ImageView) bindingImpls[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[15]
            , (android.widget.TextView) bindingImpls[5]
            , (android.widget.TextView) bindingImpls[24]
            );
        this.spinLayout.setTag(null);
        // These three slots are assigned here because the base constructor takes no parameter for
        // them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindingImpls[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindingImpls[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindingImpls[9];
        this.mboundView9.setTag(null);
        this.spinButtonCard.setTag(null);
        this.centerCircle.setTag(null);
        this.wins.setTag(null);
        this.spinsLeft.setTag(null);
        this.tncs.setTag(null);
        this.layoutPrize.setTag(null);
        this.totalSpins.setTag(null);
        this.spinStatusText.setTag(null);
        setRootTag(root);
        // Created once. The bind pass reattaches this same instance instead of building a new
        // listener each time.
        this.mCallback1 = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * ObservableField signals a value change with fieldId 0; any other id returns false and
     * requests nothing. This handler serves slot 5, spinActive, marking bit 0x20.
     */
    private boolean onViewModelSpinActiveChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpinActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 1, spinsLeft, marking bit 0x2.
     */
    private boolean onViewModelSpinsLeftChanged(androidx.databinding.ObservableField<java.lang.Integer> viewModelSpinsLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 0, spinMessage, marking bit 0x1.
     */
    private boolean onViewModelSpinMessageChanged(androidx.databinding.ObservableField<java.lang.String> viewModelSpinMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 3, showNoTnc, marking bit 0x8.
     */
    private boolean onViewModelShowNoTncChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowNoTnc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 4, totalSpins, marking bit 0x10.
     */
    private boolean onViewModelTotalSpinsChanged(androidx.databinding.ObservableField<java.lang.Integer> viewModelTotalSpins, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 2, hasUserWins, marking bit 0x4.
     */
    private boolean onViewModelHasUserWinsChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasUserWins, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by listener slot. The slot numbers must match the first argument of each
     * updateRegistration call in executeBindings. A true result makes the base class request a
     * rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelSpinMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelSpinsLeftChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onViewModelHasUserWinsChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onViewModelShowNoTncChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onViewModelTotalSpinsChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onViewModelSpinActiveChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SpinWheelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every section mask, so the next pass re-reads all six fields. A null model
     * unregisters them all and shows the fallback state.
     */
    @Override
    public void setViewModel(SpinWheelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Replaces all pending bits with 0x80, which every section mask contains, so nothing is
     * skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value, including the initial -1, means a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Computes values per dirty section, then writes only the views whose mask matches the
     * snapshot. Null models and fields are mapped to false, 0 or "null" rather than failing.
     */
    @Override
    protected void executeBindings() {
        // Snapshot and reset happen in one locked step. Changes that arrive while views are
        // written set fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A single read of mViewModel keeps the pass on one model even if setViewModel runs
        // meanwhile.
        SpinWheelViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpinMessage = null;
        java.lang.String viewModelSpinMessageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSpinsLeft = null;
        java.lang.Integer viewModelSpinsLeftGet = null;
        java.lang.String viewModelSpinsLeftText = null;
        boolean viewModelHasSpinsLeft = false;
        boolean viewModelNoSpinsLeft = false;
        int viewModelSpinsLeftVisibleInvisible = 0;
        int viewModelSpinsLeftGoneVisible = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasUserWins = null;
        java.lang.Boolean viewModelHasUserWinsGet = null;
        boolean viewModelHasUserWinsUnboxed = false;
        int viewModelHasUserWinsGoneVisible = 0;
        int viewModelHasUserWinsVisibleGone = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowNoTnc = null;
        java.lang.Boolean viewModelShowNoTncGet = null;
        boolean viewModelShowNoTncUnboxed = false;
        int viewModelShowNoTncGoneVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTotalSpins = null;
        java.lang.Integer viewModelTotalSpinsGet = null;
        java.lang.String viewModelTotalSpinsText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpinActive = null;
        java.lang.Boolean viewModelSpinActiveGet = null;
        boolean viewModelSpinActiveUnboxed = false;
        int viewModelSpinActiveVisibility = 0;

        // 0xff spans the six field bits plus 0x40 and 0x80. Bits 8 and above are only produced
        // within this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1. The message is passed to spinStatusText as is, with null
            // left null.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spinMessage
                        viewModelSpinMessage = viewModel.getSpinMessage();
                    }
                    updateRegistration(0, viewModelSpinMessage);


                    if (viewModelSpinMessage != null) {
                        // read viewModel.spinMessage.get()
                        viewModelSpinMessageGet = viewModelSpinMessage.get();
                    }
            }
            // 0xc2 is 0x80 | 0x40 | 0x2. One count feeds four view updates below.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spinsLeft
                        viewModelSpinsLeft = viewModel.getSpinsLeft();
                    }
                    updateRegistration(1, viewModelSpinsLeft);


                    // A null count gives the text "null", and safeUnbox makes it 0, so it counts
                    // as no spins left. A count of 3 gives "3" and true.
                    if (viewModelSpinsLeft != null) {
                        // read viewModel.spinsLeft.get()
                        viewModelSpinsLeftGet = viewModelSpinsLeft.get();
                    }


                    // read "" + viewModel.spinsLeft.get()
                    viewModelSpinsLeftText = "" + viewModelSpinsLeftGet;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spinsLeft.get()) > 0
                    viewModelHasSpinsLeft = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpinsLeftGet) > 0;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelHasSpinsLeft) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // For example, a count of 3 gives noSpinsLeft false, spinButtonCard VISIBLE
                    // and spinStatusText GONE. A count of 0 or below gives the card INVISIBLE (it
                    // keeps its space), the status text VISIBLE and the circle clickable.
                    viewModelNoSpinsLeft = !viewModelHasSpinsLeft;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spinsLeft.get()) > 0 ? View.VISIBLE : View.INVISIBLE
                    viewModelSpinsLeftVisibleInvisible = ((viewModelHasSpinsLeft) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spinsLeft.get()) > 0 ? View.GONE : View.VISIBLE
                    viewModelSpinsLeftGoneVisible = ((viewModelHasSpinsLeft) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xc4 adds bit 0x4. One flag yields two opposite visibilities: true shows spinLayout
            // and wins and hides slot 9; false or null does the reverse.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasUserWins
                        viewModelHasUserWins = viewModel.getHasUserWins();
                    }
                    updateRegistration(2, viewModelHasUserWins);


                    if (viewModelHasUserWins != null) {
                        // read viewModel.hasUserWins.get()
                        viewModelHasUserWinsGet = viewModelHasUserWins.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasUserWins.get())
                    viewModelHasUserWinsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasUserWinsGet);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelHasUserWinsUnboxed) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasUserWins.get()) ? View.GONE : View.VISIBLE
                    viewModelHasUserWinsGoneVisible = ((viewModelHasUserWinsUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasUserWins.get()) ? View.VISIBLE : View.GONE
                    viewModelHasUserWinsVisibleGone = ((viewModelHasUserWinsUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc8 adds bit 0x8. True hides slot 10 and tncs; a null value counts as false, so
            // both stay visible.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showNoTnc
                        viewModelShowNoTnc = viewModel.getShowNoTnc();
                    }
                    updateRegistration(3, viewModelShowNoTnc);


                    if (viewModelShowNoTnc != null) {
                        // read viewModel.showNoTnc.get()
                        viewModelShowNoTncGet = viewModelShowNoTnc.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNoTnc.get())
                    viewModelShowNoTncUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoTncGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelShowNoTncUnboxed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNoTnc.get()) ? View.GONE : View.VISIBLE
                    viewModelShowNoTncGoneVisible = ((viewModelShowNoTncUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd0 is 0x80 | 0x40 | 0x10. String.valueOf on a null Integer gives "null", while 10
            // gives "10".
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalSpins
                        viewModelTotalSpins = viewModel.getTotalSpins();
                    }
                    updateRegistration(4, viewModelTotalSpins);


                    if (viewModelTotalSpins != null) {
                        // read viewModel.totalSpins.get()
                        viewModelTotalSpinsGet = viewModelTotalSpins.get();
                    }


                    // read "" + String.valueOf(viewModel.totalSpins.get())
                    viewModelTotalSpinsText = "" + java.lang.String.valueOf(viewModelTotalSpinsGet);
            }
            // 0xe0 is 0x80 | 0x40 | 0x20. spinActive controls only layoutPrize: VISIBLE when true,
            // GONE when false or null.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spinActive
                        viewModelSpinActive = viewModel.getSpinActive();
                    }
                    updateRegistration(5, viewModelSpinActive);


                    if (viewModelSpinActive != null) {
                        // read viewModel.spinActive.get()
                        viewModelSpinActiveGet = viewModelSpinActive.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spinActive.get())
                    viewModelSpinActiveUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpinActiveGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelSpinActiveUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spinActive.get()) ? View.VISIBLE : View.GONE
                    viewModelSpinActiveVisibility = ((viewModelSpinActiveUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Writes reuse the section masks, so a spinMessage change (bit 0x1) matches only 0xc1 and
        // touches only the status text.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.spinLayout.setVisibility(viewModelHasUserWinsVisibleGone);
            this.mboundView9.setVisibility(viewModelHasUserWinsGoneVisible);
            this.wins.setVisibility(viewModelHasUserWinsVisibleGone);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView10.setVisibility(viewModelShowNoTncGoneVisible);
            this.tncs.setVisibility(viewModelShowNoTncGoneVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.spinButtonCard.setVisibility(viewModelSpinsLeftVisibleInvisible);
            // setOnClick attaches mCallback1 and sets clickability to noSpinsLeft. The circle
            // therefore responds only while the count is 0 or below, or missing.
            ViewBindingAdapter.setOnClick(this.centerCircle, this.mCallback1, viewModelNoSpinsLeft);
            TextViewBindingAdapter.setText(this.spinsLeft, viewModelSpinsLeftText);
            // spinStatusText takes its visibility from spinsLeft but its text from spinMessage.
            // Each is guarded by its own bit, so either can update alone.
            this.spinStatusText.setVisibility(viewModelSpinsLeftGoneVisible);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.layoutPrize.setVisibility(viewModelSpinActiveVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.totalSpins, viewModelTotalSpinsText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.spinStatusText, viewModelSpinMessageGet);
        }
    }

    /**
     * The source id is not checked because mCallback1, with id 1, is the only callback created
     * here. With no model set, a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SpinWheelViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the tapped view, here centerCircle, on to the model.
            viewModel.showMessageToast(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.spinMessage
        flag 1 (0x2L): viewModel.spinsLeft
        flag 2 (0x4L): viewModel.hasUserWins
        flag 3 (0x8L): viewModel.showNoTnc
        flag 4 (0x10L): viewModel.totalSpins
        flag 5 (0x20L): viewModel.spinActive
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
        flag 8 (0x100L): viewModel.spinsLeft.get() > 0 is false
        flag 9 (0x200L): viewModel.spinsLeft.get() > 0 is true
        flag 10 (0x400L): viewModel.hasUserWins.get() is false
        flag 11 (0x800L): viewModel.hasUserWins.get() is true
        flag 12 (0x1000L): viewModel.spinsLeft.get() > 0 is false
        flag 13 (0x2000L): viewModel.spinsLeft.get() > 0 is true
        flag 14 (0x4000L): viewModel.spinActive.get() is false
        flag 15 (0x8000L): viewModel.spinActive.get() is true
        flag 16 (0x10000L): viewModel.hasUserWins.get() is false
        flag 17 (0x20000L): viewModel.hasUserWins.get() is true
        flag 18 (0x40000L): viewModel.spinsLeft.get() > 0 is false
        flag 19 (0x80000L): viewModel.spinsLeft.get() > 0 is true
        flag 20 (0x100000L): viewModel.showNoTnc.get() is false
        flag 21 (0x200000L): viewModel.showNoTnc.get() is true
    flag mapping end*/
}
