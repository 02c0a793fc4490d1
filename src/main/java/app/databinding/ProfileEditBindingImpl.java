/*
 * Binds an editable profile form to a MyProfileViewModel. Five ObservableField<String> values
 * (name, email, phone, dob, gender) are shown in text views, and three of those views write edits
 * back through InverseBindingListeners. Gender decides which pair of icons is visible, and six
 * click targets call view-model actions. Setters and observable-field callbacks set bits in
 * mDirtyFlags under synchronized(this); executeBindings snapshots and clears the mask, re-reads
 * and re-registers only the dirty fields, and updates only their views. The updateRegistration
 * calls tie local field ids 0 to 4 to the onFieldChange cases.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.MyProfileViewModel;

import com.fenlerel.app.BR;

/**
 * Extends EditProfileBinding, whose view fields and mViewModel this class fills and reads; the
 * listener interface routes the six click wrappers back here by id.
 */
public class ProfileEditBindingImpl extends EditProfileBinding implements com.fenlerel.app.generated.callback.OnClickListener.Listener {

    /**
     * Id-found views take slots 14 to 21 of the 22-slot array; the root and tagged views occupy
     * slots 0 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.fenlerel.app.R.id.constraintLayout, 14);
        sViewsWithIds.put(com.fenlerel.app.R.id.guideline2, 15);
        sViewsWithIds.put(com.fenlerel.app.R.id.tilName, 16);
        sViewsWithIds.put(com.fenlerel.app.R.id.tilEmail, 17);
        sViewsWithIds.put(com.fenlerel.app.R.id.tilMobile, 18);
        sViewsWithIds.put(com.fenlerel.app.R.id.tvDobText, 19);
        sViewsWithIds.put(com.fenlerel.app.R.id.dash, 20);
        sViewsWithIds.put(com.fenlerel.app.R.id.textView29, 21);
    }
    /**
     * Each wrapper carries an id from 1 to 6 chosen in the constructor; the number in the field
     * name does not match the id, for example mCallback7 carries 2.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;

    /**
     * Runs when nameText's text changes. It copies the text into the view model's dob field, the
     * same field executeBindings writes into nameText, which makes that pair two-way. If the view
     * model or the field is null, the edit is dropped.
     */
    private InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String string = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
            MyProfileViewModel viewModel = mViewModel;
            if ((viewModel != null) != false) {
                ObservableField<String> dob = viewModel.getDob();
                if ((dob != null) != false) {
                    dob.set(string);
                }
            }
        }
    };
    /**
     * Copies emailInput's text into the email field, pairing with the 0x62 branch that fills
     * emailInput.
     */
    private InverseBindingListener editMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String string = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            MyProfileViewModel viewModel = mViewModel;
            if ((viewModel != null) != false) {
                ObservableField<String> email = viewModel.getEmail();
                if ((email != null) != false) {
                    email.set(string);
                }
            }
        }
    };
    /**
     * Copies nameInput's text into the name field, pairing with the 0x61 branch.
     */
    private InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String string = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            MyProfileViewModel viewModel = mViewModel;
            if ((viewModel != null) != false) {
                ObservableField<String> name = viewModel.getName();
                if ((name != null) != false) {
                    name.set(string);
                }
            }
        }
    };
    /**
     * Dirty mask guarded by this: 0x1 name, 0x2 email, 0x4 phone, 0x8 dob and 0x10 gender, each
     * set by field changes. 0x20 marks a new view model and 0x40 a full rebind.
     */
    private long mDirtyFlags;

    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots are needed because the highest slot used is 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the registrations 0 to 4 made in executeBindings. The slot
        // numbers passed here decide which view each EditProfileBinding field holds, so they must
        // agree with sViewsWithIds and the layout tags.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[14], (TextView) bindings[20], (Guideline) bindings[15], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[9], (ImageView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[5], (EditText) bindings[3], (TextView) bindings[21], (TextView) bindings[12], (TextView) bindings[13], (TextInputLayout) bindings[17], (TextInputLayout) bindings[18], (TextInputLayout) bindings[16], (TextView) bindings[19], (EditText) bindings[2], (EditText) bindings[1]);
        this.mDirtyFlags = -1;
        this.bankLayout.setTag(null);
        this.bankInfoLayout.setTag(null);
        this.infoIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.editIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.avatarIcon.setTag(null);
        this.nameText.setTag(null);
        // The root is kept only so its tag can be cleared; no binding writes to it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailInput.setTag(null);
        this.saveText.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneText.setTag(null);
        this.nameInput.setTag(null);
        this.setRootTag(root);
        // Ids decide behaviour in _internalCallbackOnClick: 1 and 2 open the date picker, 3 calls
        // selectMale, 4 selectFemale, 5 saveProfile and 6 showChangePassword.
        this.mCallback10 = new com.fenlerel.app.generated.callback.OnClickListener(this, 5);
        this.mCallback8 = new com.fenlerel.app.generated.callback.OnClickListener(this, 1);
        this.mCallback11 = new com.fenlerel.app.generated.callback.OnClickListener(this, 6);
        this.mCallback7 = new com.fenlerel.app.generated.callback.OnClickListener(this, 2);
        this.mCallback9 = new com.fenlerel.app.generated.callback.OnClickListener(this, 3);
        this.mCallback12 = new com.fenlerel.app.generated.callback.OnClickListener(this, 4);
        // Replaces the -1 start with 0x40, so the first pass refreshes every view and attaches the
        // listeners and text watchers.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone suffices because every view mask (0x61, 0x62, 0x64, 0x68, 0x70) includes
            // it.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids are the first arguments of updateRegistration: 0 is name, 1 email, 2
        // phone, 3 dob and 4 gender, whatever the called method is named. Each handler sets that
        // field's bit, and unknown ids return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeGenderField((ObservableField) object, fieldId);
            }
            case 3: {
                return this.onChangeDobField((ObservableField) object, fieldId);
            }
            case 2: {
                return this.onChangeEmailField((ObservableField) object, fieldId);
            }
            case 1: {
                return this.onChangeMobileField((ObservableField) object, fieldId);
            }
            case 0: {
                return this.onChangeNameField((ObservableField) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MyProfileViewModel viewModel) {
        // Bit 0x20 is in all five field masks, so the next pass re-reads every field from the new
        // view model and moves each registration to it. A null view model yields null texts and
        // shows the helpIcon and avatarIcon pair.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Handles local field 2, the phone field: property id 0 sets bit 0x4 and returns true so a
     * rebind follows; any other property id is ignored.
     */
    private boolean onChangeEmailField(final ObservableField<String> name, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, dob: sets 0x8, which refreshes nameText.
     */
    private boolean onChangeDobField(final ObservableField<String> phone, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, gender: sets 0x10, which re-evaluates the icon visibilities.
     */
    private boolean onChangeGenderField(final ObservableField<String> gender, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, email: sets 0x2, which refreshes emailInput.
     */
    private boolean onChangeMobileField(ObservableField<String> mobile, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, name: sets 0x1, which refreshes nameInput.
     */
    private boolean onChangeNameField(ObservableField<String> name, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        switch (n) {
            default: {
                break;
            }
            case 6: {
                MyProfileViewModel mViewModel = this.mViewModel;
                boolean b = false;
                if (mViewModel != null) {
                    b = true;
                }
                if (b) {
                    mViewModel.showChangePassword();
                }
                break;
            }
            case 5: {
                MyProfileViewModel mViewModel2 = this.mViewModel;
                boolean b2 = false;
                if (mViewModel2 != null) {
                    b2 = true;
                }
                if (b2) {
                    mViewModel2.saveProfile();
                }
                break;
            }
            case 4: {
                MyProfileViewModel mViewModel3 = this.mViewModel;
                boolean b3 = false;
                if (mViewModel3 != null) {
                    b3 = true;
                }
                if (b3) {
                    mViewModel3.selectFemale();
                }
                break;
            }
            case 3: {
                MyProfileViewModel mViewModel4 = this.mViewModel;
                boolean b4 = false;
                if (mViewModel4 != null) {
                    b4 = true;
                }
                if (b4) {
                    mViewModel4.selectMale();
                }
                break;
            }
            case 2: {
                MyProfileViewModel mViewModel5 = this.mViewModel;
                boolean b5 = false;
                if (mViewModel5 != null) {
                    b5 = true;
                }
                if (b5) {
                    mViewModel5.showDatePicker();
                }
                break;
            }
            case 1: {
                MyProfileViewModel mViewModel6 = this.mViewModel;
                boolean b6 = false;
                if (mViewModel6 != null) {
                    b6 = true;
                }
                if (b6) {
                    mViewModel6.showDatePicker();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a field change arriving during
            // this pass sets a bit for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyProfileViewModel mViewModel = this.mViewModel;
        String name;
        String email;
        String mobile;
        String dob;
        int notMaleVisibility;
        int maleVisibility;
        // 0x7F covers every field, view-model and full-rebind bit; when none is set, all values
        // stay null and no view is touched.
        if ((0x7FL & mDirtyFlags) != 0x0L) {
            // Example: a name change sets 0x1, so 0x1 & 0x61 is non-zero and this block runs,
            // while the email, phone, dob and gender blocks see zero and leave their views alone.
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                ObservableField<String> nameField;
                if (mViewModel != null) {
                    nameField = mViewModel.getName();
                } else {
                    nameField = null;
                }
                // Registering after the fetch points local field 0 at the current view model's
                // name field, so later changes to it reach onFieldChange case 0.
                this.updateRegistration(0, nameField);
                if (nameField != null) {
                    name = nameField.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                ObservableField<String> emailField;
                if (mViewModel != null) {
                    emailField = mViewModel.getEmail();
                } else {
                    emailField = null;
                }
                this.updateRegistration(1, emailField);
                if (emailField != null) {
                    email = emailField.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                ObservableField<String> mobileField;
                if (mViewModel != null) {
                    mobileField = mViewModel.getPhone();
                } else {
                    mobileField = null;
                }
                // Local field 2 is the phone field, which is why onFieldChange case 2 sets the 0x4
                // bit tested above.
                this.updateRegistration(2, mobileField);
                if (mobileField != null) {
                    mobile = mobileField.get();
                } else {
                    mobile = null;
                }
            } else {
                mobile = null;
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                ObservableField<String> dobField;
                if (mViewModel != null) {
                    dobField = mViewModel.getDob();
                } else {
                    dobField = null;
                }
                this.updateRegistration(3, dobField);
                if (dobField != null) {
                    dob = dobField.get();
                } else {
                    dob = null;
                }
            } else {
                dob = null;
            }
            // Gender is read only when 0x10, 0x20 or 0x40 is set.
            long genderDirty = mDirtyFlags & 0x70L;
            if (genderDirty != 0L) {
                ObservableField<String> genderField;
                if (mViewModel != null) {
                    genderField = mViewModel.getGender();
                } else {
                    genderField = null;
                }
                this.updateRegistration(4, genderField);
                String gender;
                if (genderField != null) {
                    gender = genderField.get();
                } else {
                    gender = null;
                }
                boolean b;
                if (gender != null) {
                    // "male" or "Male" counts as male; null or any other value does not. Example:
                    // "female" gives helpIcon and avatarIcon VISIBLE (0) and editIcon and
                    // closeIcon GONE (8).
                    b = gender.equalsIgnoreCase("MALE");
                } else {
                    b = false;
                }
                if (genderDirty != 0L) {
                    long n2;
                    if (b) {
                        n2 = (mDirtyFlags | 0x100L | 0x400L);
                    } else {
                        n2 = (mDirtyFlags | 0x80L | 0x200L);
                    }
                    mDirtyFlags = n2;
                }
                // the male icons show for "MALE", the other icons for any other value
                notMaleVisibility = (b ? 8 : 0);
                maleVisibility = (b ? 0 : 8);
            } else {
                // These zeros are never applied because the visibility calls are gated by the same
                // 0x70 mask.
                maleVisibility = 0;
                notMaleVisibility = 0;
            }
        } else {
            name = null;
            email = null;
            mobile = null;
            dob = null;
            maleVisibility = 0;
            notMaleVisibility = 0;
        }
        // Listeners and text watchers are attached only on a full rebind and stay in place across
        // later partial passes.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            this.bankLayout.setOnClickListener(this.mCallback9);
            this.bankInfoLayout.setOnClickListener(this.mCallback12);
            this.infoIcon.setOnClickListener(this.mCallback8);
            this.nameText.setOnClickListener(this.mCallback7);
            // These three watchers make nameText, emailInput and nameInput write back; phoneText
            // gets no watcher and only displays.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, this.editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.editMobileandroidTextAttrChanged);
            this.saveText.setOnClickListener(this.mCallback10);
            this.phoneInput.setOnClickListener(this.mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.editNameandroidTextAttrChanged);
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            this.helpIcon.setVisibility(notMaleVisibility);
            this.editIcon.setVisibility(maleVisibility);
            this.closeIcon.setVisibility(maleVisibility);
            this.avatarIcon.setVisibility(notMaleVisibility);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dob);
        }
        // Each text update runs only under its own mask, so an email change leaves the other
        // fields' text as typed.
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            // phoneText shows the phone field, local field 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, mobile);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, name);
        }
    }
}
