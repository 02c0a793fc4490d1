/*
 * Binds an account screen to a MyAccountViewModel: four observable string fields of the model feed
 * four text views, and nine clickable views forward taps to model methods. All state lives in one
 * bit set: 0x1 to 0x8 mark the email, pending rewards, app name and approved rewards fields, 0x10
 * marks a new view model and 0x20 a full invalidation. Setters and field-change callbacks only set
 * bits and request a rebind. executeBindings then takes the bits, re-reads and re-registers only
 * the affected fields, and writes the texts. Click listeners are created once and read the current
 * view model at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.fenlerel.app.BR;
import com.fenlerel.app.R;
import de.hdodenhof.circleimageview.CircleImageView;
import app.viewmodel.MyAccountViewModel;

public class ProfileBinding extends ProfileFragmentBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Supplies slots 14 to 45 for views located by resource id, while slots 0 to 13 are the views
     * whose tags the constructor clears. Each slot number is the index the constructor reads from
     * the bindings array, so changing a number here changes which object is cast for that view.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.topPortion, 14);
        VIEW_IDS.put(R.id.profilePic, 15);
        VIEW_IDS.put(R.id.textView3, 16);
        VIEW_IDS.put(R.id.textView4, 17);
        VIEW_IDS.put(R.id.textView7, 18);
        VIEW_IDS.put(R.id.guideline1, 19);
        VIEW_IDS.put(R.id.guideline2, 20);
        VIEW_IDS.put(R.id.textView44, 21);
        VIEW_IDS.put(R.id.textView9, 22);
        VIEW_IDS.put(R.id.textView8, 23);
        VIEW_IDS.put(R.id.imageViewProfile, 24);
        VIEW_IDS.put(R.id.textView13, 25);
        VIEW_IDS.put(R.id.textView29, 26);
        VIEW_IDS.put(R.id.imageView10, 27);
        VIEW_IDS.put(R.id.textView30, 28);
        VIEW_IDS.put(R.id.textView14, 29);
        VIEW_IDS.put(R.id.imageView4, 30);
        VIEW_IDS.put(R.id.textView15, 31);
        VIEW_IDS.put(R.id.textView18, 32);
        VIEW_IDS.put(R.id.imageView6, 33);
        VIEW_IDS.put(R.id.textView19, 34);
        VIEW_IDS.put(R.id.textView21, 35);
        VIEW_IDS.put(R.id.imageView7, 36);
        VIEW_IDS.put(R.id.textView22, 37);
        VIEW_IDS.put(R.id.textView23, 38);
        VIEW_IDS.put(R.id.imageView8, 39);
        VIEW_IDS.put(R.id.textView24, 40);
        VIEW_IDS.put(R.id.textView25, 41);
        VIEW_IDS.put(R.id.imageView9, 42);
        VIEW_IDS.put(R.id.textView27, 43);
        VIEW_IDS.put(R.id.textView28, 44);
        VIEW_IDS.put(R.id.imageViewFaq, 45);
    }

    /**
     * Final and built once per binding, so the same listener objects are reattached on every full
     * invalidation. Which view gets which listener is decided in executeBindings, not by these
     * field names.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener fourthClickListener;
    private final View.OnClickListener fifthClickListener;
    private final View.OnClickListener sixthClickListener;
    private final View.OnClickListener seventhClickListener;
    private final View.OnClickListener eighthClickListener;
    private final View.OnClickListener ninthClickListener;
    // local fields
    private long dirtyFlags = -1;

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 sizes the bindings array to hold slots 0 through 45, the highest index that VIEW_IDS
        // or the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, null, VIEW_IDS));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base is the number of observable slots, matching registration
        // indexes 0 to 3 in executeBindings and the cases in onFieldChange. Every cast below takes
        // a fixed index, so the array contents and the base constructor's parameter order must
        // agree.
        super(bindingComponent, root, 4
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[11]
                , (Guideline) bindings[19]
                , (Guideline) bindings[20]
                , (ImageView) bindings[27]
                , (ImageView) bindings[30]
                , (ImageView) bindings[33]
                , (ImageView) bindings[36]
                , (ImageView) bindings[39]
                , (ImageView) bindings[42]
                , (ImageView) bindings[45]
                , (ImageView) bindings[24]
                , (NestedScrollView) bindings[0]
                , (CircleImageView) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[25]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[34]
                , (TextView) bindings[2]
                , (TextView) bindings[35]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[26]
                , (TextView) bindings[16]
                , (TextView) bindings[28]
                , (TextView) bindings[17]
                , (TextView) bindings[21]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (ConstraintLayout) bindings[14]
        );
        // Only the views in slots 0 to 13 get their tags cleared; the id-mapped views from
        // VIEW_IDS are left as they are.
        this.userNameText.setTag(null);
        this.profileCard.setTag(null);
        this.walletCard.setTag(null);
        this.paymentsCard.setTag(null);
        this.referralCard.setTag(null);
        this.kycCard.setTag(null);
        this.bankCard.setTag(null);
        this.settingsCard.setTag(null);
        this.logoutCard.setTag(null);
        this.scrollView.setTag(null);
        this.phoneText.setTag(null);
        this.referralTitleText.setTag(null);
        this.termsText.setTag(null);
        this.privacyText.setTag(null);
        setRootTag(root);
        // The second argument is the source id that reaches _internalCallbackOnClick, and it does
        // not follow field order: first carries 1, second 9, third 4, fourth 2, fifth 6, sixth 5,
        // seventh 7, eighth 3 and ninth 8. For example, bankCard gets fourthClickListener, whose
        // id 2 calls openRedeem.
        this.firstClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        this.secondClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 9);
        this.thirdClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 4);
        this.fourthClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 2);
        this.fifthClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 6);
        this.sixthClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 5);
        this.seventhClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 7);
        this.eighthClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 3);
        this.ninthClickListener = new com.fenlerel.app.generated.callback.OnClickListener(this, 8);
        // Leaves only bit 0x20 set, so the first bind pass reads every field and attaches all nine
        // listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is email, 1 pending
        // rewards, 2 app name and 3 approved rewards. Any other slot returns false, so the caller
        // learns that nothing was marked.
        switch (localFieldId) {
            case 0:
                return onChangeModelField0((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelField1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelField2((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelField3((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelField0(ObservableField<String> object, int fieldId) {
        // Only fieldId 0 marks the slot dirty. The four handlers differ only in their bit (0x1,
        // 0x2, 0x4, 0x8), and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelField1(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelField2(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelField3(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown variableId leaves the binding untouched and returns false. A matching id is
        // cast, so a value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyAccountViewModel ViewModel) {
        // The model is stored before the lock, then bit 0x10 is set. That bit is in all four field
        // masks, so the next pass re-reads and re-registers every field of the new model. When the
        // model is null, the pass sets the email and app name texts to null and both rewards texts
        // to "Rs.null".
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them. 0x20 is in every mask, so it alone
            // triggers every text update plus the listener wiring.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, which includes the initial -1 before invalidateAll runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a change that arrives mid-pass as a
        // set bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelEmail = null;
        String viewModelEmailGet = null;
        java.lang.String viewModelPendingRewardsField = null;
        ObservableField<String> viewModelAppName = null;
        java.lang.String viewModelAppNameGet = null;
        ObservableField<String> viewModelApprovedRewards = null;
        java.lang.String viewModelApprovedRewardsField = null;
        MyAccountViewModel viewModel = this.mViewModel;
        java.lang.String viewModelApprovedRewardsFieldGet = null;
        java.lang.String viewModelEmailJavaLangString = null;
        ObservableField<String> viewModelPendingRewards = null;
        java.lang.String viewModelPendingRewardsFieldGet = null;

        // 0x3f covers all six bits, so this outer test skips the reads only when nothing is dirty.
        // Each inner mask is one field bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.email
                viewModelEmail = viewModel != null ? viewModel.getEmail() : null;
                // Registering slot 0 with the current observable moves the change listener onto
                // it, so a replaced field no longer triggers slot 0 updates from its old object.
                updateRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }


                // read viewModel.email.get()
                viewModelEmailJavaLangString = viewModelEmailGet;
            }
            // String concatenation turns a null into the text "null": a field value of "150" gives
            // "Rs.150", but a missing model or a field holding null gives "Rs.null".
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.pendingRewards
                viewModelPendingRewards = viewModel != null ? viewModel.getPendingRewards() : null;
                updateRegistration(1, viewModelPendingRewards);

                if (viewModelPendingRewards != null) {
                    // read viewModel.pendingRewards.get()
                    viewModelPendingRewardsField = viewModelPendingRewards.get();
                }


                // read ("Rs.") + (viewModel.pendingRewards.get())
                viewModelPendingRewardsFieldGet = ("Rs.") + (viewModelPendingRewardsField);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.appName
                viewModelAppName = viewModel != null ? viewModel.getAppName() : null;
                updateRegistration(2, viewModelAppName);

                if (viewModelAppName != null) {
                    // read viewModel.appName.get()
                    viewModelAppNameGet = viewModelAppName.get();
                }
            }
            // Same pattern for slot 3 with bit 0x8, producing the prefixed approved rewards text.
            if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.approvedRewards
                viewModelApprovedRewards = viewModel != null ? viewModel.getApprovedRewards() : null;
                updateRegistration(3, viewModelApprovedRewards);

                if (viewModelApprovedRewards != null) {
                    // read viewModel.approvedRewards.get()
                    viewModelApprovedRewardsField = viewModelApprovedRewards.get();
                }


                // read ("Rs.") + (viewModel.approvedRewards.get())
                viewModelApprovedRewardsFieldGet = ("Rs.") + (viewModelApprovedRewardsField);
            }
        }
        // Listeners depend on no model value, because each reads mViewModel only when tapped. They
        // are therefore attached only on a full invalidation and not when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.userNameText.setOnClickListener(this.firstClickListener);
            this.profileCard.setOnClickListener(this.thirdClickListener);
            this.walletCard.setOnClickListener(this.fifthClickListener);
            this.paymentsCard.setOnClickListener(this.secondClickListener);
            this.referralCard.setOnClickListener(this.eighthClickListener);
            this.kycCard.setOnClickListener(this.ninthClickListener);
            this.bankCard.setOnClickListener(this.fourthClickListener);
            this.settingsCard.setOnClickListener(this.sixthClickListener);
            this.logoutCard.setOnClickListener(this.seventhClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Each text is written only under its own mask, so an email change (0x1) rewrites
            // referralTitleText alone. Here the app name value goes to phoneText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelAppNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralTitleText, viewModelEmailJavaLangString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsText, viewModelPendingRewardsFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacyText, viewModelApprovedRewardsFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id each listener was built with. Every case reads mViewModel at tap time
        // and does nothing when it is null, so taps before setViewModel are dropped. An id with no
        // case is ignored.
        switch (sourceId) {
            case 2: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openRedeem();
                }
                break;
            }
            case 8: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openFaq();
                }
                break;
            }
            case 4: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openMyProfile();
                }
                break;
            }
            case 9: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openGiftCardOrders();
                }
                break;
            }
            case 6: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openClickHistory();
                }
                break;
            }
            case 5: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openCashbackHistory();
                }
                break;
            }
            case 7: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openRedeemHistory();
                }
                break;
            }
            case 3: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openReferral();
                }
                break;
            }
            case 1: {
                // viewModel
                MyAccountViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 comes from userNameText's listener and only calls noOp.
                    viewModel.noOp();
                }
                break;
            }
        }
    }

}
