/*
 * Concrete login binding. It finds the root LinearLayout and 27 child views in one pass and hands
 * them to LoginBinding. setVariable accepts no variables, onFieldChange observes nothing, and
 * executeBindings only clears the dirty flags. Once built, the binding serves only as a holder of
 * view references.
 */
package app.databinding;

import android.view.View;

public class LoginBindingImpl extends LoginBinding {

    /**
     * Assigns slots 1 to 27 in layout order. Several ids differ from the fields they end up in:
     * forgot_password fills forgotPasswordTextView, loginBtnEmailPass fills loginButtonEmailPass
     * and otpResend fills otpResendTextView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerel.app.R.id.toolbar, 1);
        sViewsWithIds.put(com.fenlerel.app.R.id.loginEmailParent, 2);
        sViewsWithIds.put(com.fenlerel.app.R.id.addPasswordTextView, 3);
        sViewsWithIds.put(com.fenlerel.app.R.id.login_input_email, 4);
        sViewsWithIds.put(com.fenlerel.app.R.id.emailEditText, 5);
        sViewsWithIds.put(com.fenlerel.app.R.id.validEmailId, 6);
        sViewsWithIds.put(com.fenlerel.app.R.id.login_input_password, 7);
        sViewsWithIds.put(com.fenlerel.app.R.id.passwordEditText, 8);
        sViewsWithIds.put(com.fenlerel.app.R.id.forgot_password, 9);
        sViewsWithIds.put(com.fenlerel.app.R.id.validPassword, 10);
        sViewsWithIds.put(com.fenlerel.app.R.id.loginBtnEmailPass, 11);
        sViewsWithIds.put(com.fenlerel.app.R.id.loginPhoneParent, 12);
        sViewsWithIds.put(com.fenlerel.app.R.id.verifyWithOtpTextView, 13);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpSentToTextView, 14);
        sViewsWithIds.put(com.fenlerel.app.R.id.optsParent, 15);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpOne, 16);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpTwo, 17);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpThree, 18);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpFour, 19);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpFive, 20);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpSix, 21);
        sViewsWithIds.put(com.fenlerel.app.R.id.validOtp, 22);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpResend, 23);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpResendingParent, 24);
        sViewsWithIds.put(com.fenlerel.app.R.id.otpResendInTextView, 25);
        sViewsWithIds.put(com.fenlerel.app.R.id.resendOtpTime, 26);
        sViewsWithIds.put(com.fenlerel.app.R.id.verifyOtpBtn, 27);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits are set at construction, so the binding counts as pending before its first pass;
     * invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 slots: slot 0 for the root plus the 27 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow LoginBinding's alphabetical parameter order, so slot numbers jump
        // around. For example, otpOneEditText receives bindings[16] (the otpOne id), while the
        // argument before it, otpFourEditText, receives bindings[19]. A view whose type does not
        // match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root. Its layout tag served only to recognise it during mapping, so it is
        // cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass. That pass only resets mDirtyFlags to zero,
        // after which hasPendingBindings returns false.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no layout variables, so every id is rejected and false is returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever arrives to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
