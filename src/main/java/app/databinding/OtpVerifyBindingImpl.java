/*
 * Connects the OTP entry layout's views to SignupBinding without binding any data. No variables
 * are accepted, and executeBindings only clears the dirty flags. The constructor maps 18 slots
 * (the root plus the 17 id entries) and passes them to the SignupBinding constructor, including
 * the toolbar, six EditTexts, the resend views and the verify text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlerel.app.R;

public class OtpVerifyBindingImpl extends SignupBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and has no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loginPhoneParent, 2);
        sViewsWithIds.put(R.id.verifyWithOtpTextView, 3);
        sViewsWithIds.put(R.id.otpSentToTextView, 4);
        sViewsWithIds.put(R.id.optsParent, 5);
        sViewsWithIds.put(R.id.otpOne, 6);
        sViewsWithIds.put(R.id.otpTwo, 7);
        sViewsWithIds.put(R.id.otpThree, 8);
        sViewsWithIds.put(R.id.otpFour, 9);
        sViewsWithIds.put(R.id.otpFive, 10);
        sViewsWithIds.put(R.id.otpSix, 11);
        sViewsWithIds.put(R.id.validOtp, 12);
        sViewsWithIds.put(R.id.otpResend, 13);
        sViewsWithIds.put(R.id.otpResendingParent, 14);
        sViewsWithIds.put(R.id.otpResendInTextView, 15);
        sViewsWithIds.put(R.id.resendOtpTime, 16);
        sViewsWithIds.put(R.id.verifyOtpBtn, 17);
    }
    private final android.widget.LinearLayout rootLayout;

    public OtpVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private OtpVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the SignupBinding constructor, not slot order; for example slot 10
        // (otpFive) is passed third, so the id map and these casts must be changed together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the views are mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so every id is rejected and the value is ignored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
