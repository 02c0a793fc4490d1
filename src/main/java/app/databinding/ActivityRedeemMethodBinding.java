/*
 * Connects a RedeemViewModel to the redeem-method layout: three boolean observable fields each
 * show or hide one view, and two click listeners pass taps to the view model. emptyFlag drives
 * emptyText, methodFlag drives methodLayout and giftCardFlag drives giftCardRecycler; each view is
 * VISIBLE when its flag is true and GONE when it is false or null. mDirtyFlags keeps one bit per
 * field (0x1, 0x2, 0x4), 0x8 for a new view model and 0x10 for a full invalidate, and
 * executeBindings redoes only the views whose bits are set. Clicks go through
 * _internalCallbackOnClick, which reads the current view model when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.BR;
import com.fenlerel.app.R;

import app.viewmodel.RedeemViewModel;

public class ActivityRedeemMethodBinding extends RedeemBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * These are views with ids but no bound expressions. mapBindings puts them at indices 6 to 13,
     * after the six tagged views at 0 to 5, which makes the 14 slots requested below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerLayout, 6);
        sViewsWithIds.put(R.id.bannerPager, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.methodBackground, 9);
        sViewsWithIds.put(R.id.methodIcon, 10);
        sViewsWithIds.put(R.id.tncText, 11);
        sViewsWithIds.put(R.id.tnc_amazon, 12);
        sViewsWithIds.put(R.id.paymentRecycler, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id, 1 or 2, that _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityRedeemMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityRedeemMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed fields are emptyFlag in slot 0, methodFlag in slot 1 and giftCardFlag in
        // slot 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.addAccountText.setTag(null);
        this.emptyText.setTag(null);
        this.giftCardRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.methodLayout.setTag(null);
        this.redeemText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.fenlerel.app.generated.callback.OnClickListener(this, 2);
        // The callbacks exist before this first full invalidate, so the 0x10 pass has them ready
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every update, including attaching the click listeners.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((RedeemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RedeemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes all three field blocks reread their field from the new view model. The
            // click listeners are not reattached, because they look up mViewModel when tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration call for that field in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyFlag((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMethodFlag((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelGiftCardFlag((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyFlag(ObservableField<java.lang.Boolean> ViewModelEmptyFlag, int fieldId) {
        // Only BR._all, the id that a set on ObservableField reports, marks this field's bit;
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMethodFlag(ObservableField<java.lang.Boolean> ViewModelMethodFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGiftCardFlag(ObservableField<java.lang.Boolean> ViewModelGiftCardFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together keeps any change made during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Boolean> viewModelEmptyFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyFlagGet = false;
        int viewModelEmptyFlagViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.Boolean> viewModelMethodFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMethodFlagGet = false;
        int viewModelMethodFlagViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.Boolean> viewModelGiftCardFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGiftCardFlagGet = false;
        int viewModelGiftCardFlagViewVISIBLEViewGONE = 0;
        RedeemViewModel viewModel = mViewModel;

        // 0x1f covers every bit; each block below then tests its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the emptyFlag bit 0x1 plus the view-model bit 0x8 and the full bit 0x10, and
            // the masks 0x1a and 0x1c do the same for methodFlag and giftCardFlag. For example, a
            // set on giftCardFlag alone gives 0x4, so only the 0x1c blocks run and the other two
            // views keep their state.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyFlag
                        viewModelEmptyFlag = viewModel.getEmptyFlag();
                    }
                    // A null view model registers null in slot 0, which drops the listener on the
                    // previous emptyFlag.
                    updateRegistration(0, viewModelEmptyFlag);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyFlag.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyFlagGet = ViewDataBinding.safeUnbox(viewModelEmptyFlag != null ? viewModelEmptyFlag.get() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyFlag.get()) ? View.VISIBLE : View.GONE
                    viewModelEmptyFlagViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.methodFlag
                        viewModelMethodFlag = viewModel.getMethodFlag();
                    }
                    updateRegistration(1, viewModelMethodFlag);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.methodFlag.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMethodFlagGet = ViewDataBinding.safeUnbox(viewModelMethodFlag != null ? viewModelMethodFlag.get() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.methodFlag.get()) ? View.VISIBLE : View.GONE
                    viewModelMethodFlagViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMethodFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.giftCardFlag
                        viewModelGiftCardFlag = viewModel.getGiftCardFlag();
                    }
                    updateRegistration(2, viewModelGiftCardFlag);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.giftCardFlag.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGiftCardFlagGet = ViewDataBinding.safeUnbox(viewModelGiftCardFlag != null ? viewModelGiftCardFlag.get() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.giftCardFlag.get()) ? View.VISIBLE : View.GONE
                    viewModelGiftCardFlagViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGiftCardFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.addAccountText.setOnClickListener(mCallback1);
            this.redeemText.setOnClickListener(mCallback2);
        }
        // This runs on the same mask as the block that computed the value, so emptyText changes
        // only after its own field changes, a new view model or a full pass.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.emptyText.setVisibility(viewModelEmptyFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.methodLayout.setVisibility(viewModelMethodFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.giftCardRecycler.setVisibility(viewModelGiftCardFlagViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor: 1 is the add-account
        // text and 2 is the redeem text.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                RedeemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showAddAccountDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                RedeemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same rule as case 1: the tap is dropped when no view model is set.
                if (viewModelJavaLangObjectNull) {


                    viewModel.redeemSelectedPayment();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyFlag
        flag 1 (0x2L): viewModel.methodFlag
        flag 2 (0x4L): viewModel.giftCardFlag
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
