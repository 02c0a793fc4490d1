/*
 * Binds a scrollable donation screen to a DonateOxygenViewModel. The constructor maps the inflated
 * layout into 36 view slots, hands them to the base class, clears the tags of the bound views and
 * schedules a full bind. Setting the view model, or a change in any of its six observable fields,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock, re-reads only the affected fields and re-registers listeners on them. It
 * then writes four tier visibility pairs and two text labels. Every read and write of dirtyFlags
 * happens inside synchronized(this), so listener updates and the bind pass never interleave on the
 * bits.
 */
package app.databinding;

import android.view.View;

import app.viewmodel.DonateOxygenViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenlerel.app.BR;
import com.fenlerel.app.R;

/**
 * The view fields and mViewModel are inherited from AbstractHomeBinding, since none are declared
 * here. This class adds only the dirty-bit bookkeeping and the code that copies view model values
 * onto those inherited fields.
 */
public class DonateFragmentBindingImpl extends AbstractHomeBinding  {

    /**
     * Covers slots 11 to 35 only. Slots 0 to 10 are not listed here; mapBindings fills them from
     * views that carry binding tags, and those are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.cl2, 11);
        viewsWithIds.put(R.id.constraint_two, 12);
        viewsWithIds.put(R.id.topBg, 13);
        viewsWithIds.put(R.id.headingTextParent, 14);
        viewsWithIds.put(R.id.donateHeadingText, 15);
        viewsWithIds.put(R.id.donateHeadingHelpBreath, 16);
        viewsWithIds.put(R.id.wheelParent, 17);
        viewsWithIds.put(R.id.circleOuter, 18);
        viewsWithIds.put(R.id.circleInner, 19);
        viewsWithIds.put(R.id.circleInnerDefault, 20);
        viewsWithIds.put(R.id.cylinderParent, 21);
        viewsWithIds.put(R.id.cylinderAfterOne, 22);
        viewsWithIds.put(R.id.cylinder, 23);
        viewsWithIds.put(R.id.mainBgPercentage, 24);
        viewsWithIds.put(R.id.goalText, 25);
        viewsWithIds.put(R.id.goalValue, 26);
        viewsWithIds.put(R.id.donateBtn, 27);
        viewsWithIds.put(R.id.spinBtnText, 28);
        viewsWithIds.put(R.id.notesText, 29);
        viewsWithIds.put(R.id.notes, 30);
        viewsWithIds.put(R.id.collaborationWith, 31);
        viewsWithIds.put(R.id.donateMoreOxygen, 32);
        viewsWithIds.put(R.id.donateDesOne, 33);
        viewsWithIds.put(R.id.donateDesTwo, 34);
        viewsWithIds.put(R.id.donateDesThree, 35);
    }

    /**
     * Bit set of pending work, named bit by bit in the flag map at the end of the class. Starting
     * at -1 marks every bit dirty; the constructor's invalidateAll then narrows it to 0x80.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 36-element array that the private constructor
     * unpacks; slot 0 is cast to the NestedScrollView.
     */
    public DonateFragmentBindingImpl(androidx.databinding.DataBindingComponent masterBindingComponent,
            View root) {
        this(masterBindingComponent, root, mapBindings(masterBindingComponent, root, 36, null, viewsWithIds));
    }

    private DonateFragmentBindingImpl(androidx.databinding.DataBindingComponent masterBindingComponent, View root, Object[] bindingImpls) {
        // The 6 is the local field count: one listener slot for each observable the bind pass
        // registers, slots 0 to 5. The array elements are cast in the order the base constructor
        // declares its view parameters, so a layout change needs both the slot numbers and this
        // order kept in step.
        super(masterBindingComponent, root, 6
            , (android.widget.ImageView) bindingImpls[19]
            , (android.widget.ImageView) bindingImpls[20]
            , (android.widget.ImageView) bindingImpls[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[11]
            , (android.widget.TextView) bindingImpls[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[12]
            , (android.widget.ImageView) bindingImpls[23]
            , (android.widget.ImageView) bindingImpls[22]
            , (android.widget.ImageView) bindingImpls[4]
            , (android.widget.ImageView) bindingImpls[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[21]
            , (android.widget.ImageView) bindingImpls[2]
            , (android.widget.ImageView) bindingImpls[1]
            , (androidx.cardview.widget.CardView) bindingImpls[27]
            , (android.widget.TextView) bindingImpls[33]
            , (android.widget.TextView) bindingImpls[35]
            , (android.widget.TextView) bindingImpls[34]
            , (android.widget.TextView) bindingImpls[16]
            , (android.widget.TextView) bindingImpls[15]
            , (androidx.cardview.widget.CardView) bindingImpls[32]
            , (android.widget.TextView) bindingImpls[9]
            , (android.view.View) bindingImpls[8]
            , (android.view.View) bindingImpls[6]
            , (android.view.View) bindingImpls[7]
            , (android.view.View) bindingImpls[5]
            , (android.widget.TextView) bindingImpls[25]
            , (android.widget.TextView) bindingImpls[26]
            , (android.widget.LinearLayout) bindingImpls[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[24]
            , (androidx.core.widget.NestedScrollView) bindingImpls[0]
            , (android.widget.TextView) bindingImpls[10]
            , (android.widget.TextView) bindingImpls[30]
            , (android.widget.TextView) bindingImpls[29]
            , (android.widget.TextView) bindingImpls[28]
            , (android.widget.ImageView) bindingImpls[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingImpls[17]
            );
        // Clears the tags mapBindings used to find these eleven bound views. setRootTag then
        // attaches this binding to the root view.
        this.imageViewStar.setTag(null);
        this.imageViewRefresh.setTag(null);
        this.imageViewStoreLogo.setTag(null);
        this.imageViewStoreBadge.setTag(null);
        this.textViewBannerTitle.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerEnd.setTag(null);
        this.scrollContent.setTag(null);
        this.textViewAmount.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x80 set. Every mask in executeBindings includes it, so the first pass
        // visits every section even before a view model is set.
        invalidateAll();
    }

    /**
     * ObservableField reports a change of its value with fieldId 0. Any other id returns false, so
     * no rebind is requested. This handler serves listener slot 3, topTierVisible, and marks bit
     * 0x8.
     */
    private boolean onObservableBoolean8Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableBoolean8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 0, midTierVisible, marking bit 0x1; the same fieldId 0 rule applies.
     */
    private boolean onObservableBoolean1Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableBoolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 4, highTierVisible, marking bit 0x10.
     */
    private boolean onObservableBoolean16Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableBoolean16, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 1, lowTierVisible, marking bit 0x2.
     */
    private boolean onObservableBoolean2Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableBoolean2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 5, donorsCount, marking bit 0x20.
     */
    private boolean onObservableString32Changed(androidx.databinding.ObservableField<java.lang.String> ObservableString32, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 2, targetProgress, marking bit 0x4.
     */
    private boolean onObservableString4Changed(androidx.databinding.ObservableField<java.lang.String> ObservableString4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change from listener slot localFieldId to the handler that marks the matching bit.
     * The slot numbers are the ones passed to updateRegistration in executeBindings, so the two
     * must match. Returning true makes the base class request a rebind; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableBoolean1Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onObservableBoolean2Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onObservableString4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onObservableBoolean8Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onObservableBoolean16Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onObservableString32Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }


    /**
     * Lets generic code set the view model by variable id. Any id other than BR.viewModel returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DonateOxygenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x40, which is part of every per-field mask, so the next pass re-reads all six
     * fields from the new model. Passing null makes that pass unregister all six listeners and
     * fall back to GONE tiers and "null" texts.
     */
    @Override
    public void setViewModel(DonateOxygenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs the bits: any pending bits collapse into 0x80, which still forces
     * every section to run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value, including the initial -1, counts as pending work.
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
     * Computes the new values first, section by section, and only then writes them to views. Each
     * section and each view write runs only when its mask matches the snapshot of dirty bits.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the shared bits in one locked step. A field change that arrives while
        // views are being written sets a fresh bit for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        DonateOxygenViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTargetProgressAchieved = null;
        int viewModelLowTierVisibility = 0;
        java.lang.String viewModelDonorsCountUsersDonated = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDonorsCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTargetProgress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTopTierVisible = null;
        int viewModelHighTierVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMidTierVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLowTierVisible = null;
        int viewModelTopTierVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHighTierVisible = null;
        int viewModelMidTierVisibility = 0;
        java.lang.Boolean viewModelMidTierVisibleGet = null;
        java.lang.Boolean viewModelLowTierVisibleGet = null;
        java.lang.String viewModelTargetProgressGet = null;
        java.lang.Boolean viewModelTopTierVisibleGet = null;
        java.lang.Boolean viewModelHighTierVisibleGet = null;
        java.lang.String viewModelDonorsCountGet = null;
        boolean viewModelMidTierVisibleUnboxed = false;
        boolean viewModelLowTierVisibleUnboxed = false;
        boolean viewModelTopTierVisibleUnboxed = false;
        boolean viewModelHighTierVisibleUnboxed = false;

        // 0xff covers bits 0 to 7: the six field bits plus the model and full-rebind bits. Bits 8
        // and up are only ever set inside this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1, so this section runs on a full rebind, a new view model
            // or a midTierVisible change. Every other section follows the same pattern with its
            // own field bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.midTierVisible
                        viewModelMidTierVisible = viewModel.getMidTierVisible();
                    }
                    // Moves listener slot 0 onto the current field, or clears it when that field
                    // is null. A field from a replaced model then no longer triggers rebinds here.
                    updateRegistration(0, viewModelMidTierVisible);


                    // Both the model and the field may be null, leaving the value null. safeUnbox
                    // turns a null Boolean into false, so a missing value maps to View.GONE.
                    if (viewModelMidTierVisible != null) {
                        // read viewModel.midTierVisible.get()
                        viewModelMidTierVisibleGet = viewModelMidTierVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.midTierVisible.get())
                    viewModelMidTierVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMidTierVisibleGet);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMidTierVisibleUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.midTierVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelMidTierVisibility = ((viewModelMidTierVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 is 0x80 | 0x40 | 0x2: lowTierVisible, registered on slot 1, with the same
            // null-to-GONE rule.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lowTierVisible
                        viewModelLowTierVisible = viewModel.getLowTierVisible();
                    }
                    updateRegistration(1, viewModelLowTierVisible);


                    if (viewModelLowTierVisible != null) {
                        // read viewModel.lowTierVisible.get()
                        viewModelLowTierVisibleGet = viewModelLowTierVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lowTierVisible.get())
                    viewModelLowTierVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLowTierVisibleGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelLowTierVisibleUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lowTierVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelLowTierVisibility = ((viewModelLowTierVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc4 adds bit 0x4 for targetProgress, which is registered on slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetProgress
                        viewModelTargetProgress = viewModel.getTargetProgress();
                    }
                    updateRegistration(2, viewModelTargetProgress);


                    // String concatenation turns a null value into "null". For example, "75" gives
                    // "75 %  Achieved" (two spaces before Achieved), and a missing value gives
                    // "null %  Achieved".
                    if (viewModelTargetProgress != null) {
                        // read viewModel.targetProgress.get()
                        viewModelTargetProgressGet = viewModelTargetProgress.get();
                    }


                    // read viewModel.targetProgress.get() + " %  Achieved"
                    viewModelTargetProgressAchieved = viewModelTargetProgressGet + " %  Achieved";
            }
            // 0xc8 adds bit 0x8 for topTierVisible, registered on slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topTierVisible
                        viewModelTopTierVisible = viewModel.getTopTierVisible();
                    }
                    updateRegistration(3, viewModelTopTierVisible);


                    if (viewModelTopTierVisible != null) {
                        // read viewModel.topTierVisible.get()
                        viewModelTopTierVisibleGet = viewModelTopTierVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topTierVisible.get())
                    viewModelTopTierVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopTierVisibleGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelTopTierVisibleUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topTierVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelTopTierVisibility = ((viewModelTopTierVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0 is 0x80 | 0x40 | 0x10: highTierVisible, registered on slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.highTierVisible
                        viewModelHighTierVisible = viewModel.getHighTierVisible();
                    }
                    updateRegistration(4, viewModelHighTierVisible);


                    if (viewModelHighTierVisible != null) {
                        // read viewModel.highTierVisible.get()
                        viewModelHighTierVisibleGet = viewModelHighTierVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.highTierVisible.get())
                    viewModelHighTierVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHighTierVisibleGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelHighTierVisibleUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.highTierVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelHighTierVisibility = ((viewModelHighTierVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0 is 0x80 | 0x40 | 0x20: donorsCount, registered on slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.donorsCount
                        viewModelDonorsCount = viewModel.getDonorsCount();
                    }
                    updateRegistration(5, viewModelDonorsCount);


                    // A value of "120" yields "120  Users Donated"; a null value yields "null
                    // Users Donated".
                    if (viewModelDonorsCount != null) {
                        // read viewModel.donorsCount.get()
                        viewModelDonorsCountGet = viewModelDonorsCount.get();
                    }


                    // read viewModel.donorsCount.get() + "  Users Donated"
                    viewModelDonorsCountUsersDonated = viewModelDonorsCountGet + "  Users Donated";
            }
        }

        // The writes reuse the section masks, so a field change touches only its own views. For
        // example, a highTierVisible change sets 0x10, which matches 0xd0 but none of 0xc8, 0xc1,
        // 0xc2, 0xc4 or 0xe0. Each tier flag drives an image and a divider together.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.imageViewStar.setVisibility(viewModelTopTierVisibility);
            this.dividerTop.setVisibility(viewModelTopTierVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.imageViewRefresh.setVisibility(viewModelHighTierVisibility);
            this.dividerMiddle.setVisibility(viewModelHighTierVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.imageViewStoreLogo.setVisibility(viewModelMidTierVisibility);
            this.dividerBottom.setVisibility(viewModelMidTierVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.imageViewStoreBadge.setVisibility(viewModelLowTierVisibility);
            this.dividerEnd.setVisibility(viewModelLowTierVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The adapter's setText skips the write when the shown text already has the same
            // contents.
            TextViewBindingAdapter.setText(this.textViewBannerTitle, viewModelTargetProgressAchieved);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Runs only when bit 0x20, 0x40 or 0x80 is in the snapshot, so targetProgress changes
            // never rewrite this label.
            TextViewBindingAdapter.setText(this.textViewAmount, viewModelDonorsCountUsersDonated);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.midTierVisible
        flag 1 (0x2L): viewModel.lowTierVisible
        flag 2 (0x4L): viewModel.targetProgress
        flag 3 (0x8L): viewModel.topTierVisible
        flag 4 (0x10L): viewModel.highTierVisible
        flag 5 (0x20L): viewModel.donorsCount
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
        flag 8 (0x100L): viewModel.topTierVisible.get() is false
        flag 9 (0x200L): viewModel.topTierVisible.get() is true
        flag 10 (0x400L): viewModel.highTierVisible.get() is false
        flag 11 (0x800L): viewModel.highTierVisible.get() is true
        flag 12 (0x1000L): viewModel.lowTierVisible.get() is false
        flag 13 (0x2000L): viewModel.lowTierVisible.get() is true
        flag 14 (0x4000L): viewModel.midTierVisible.get() is false
        flag 15 (0x8000L): viewModel.midTierVisible.get() is true
    flag mapping end*/
}
