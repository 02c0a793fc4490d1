/*
 * Binds a 25-view sign-up layout without any variables or observable data. The constructor locates
 * the views, hands them to AbstractSignupFormBinding and triggers one initial pass. setVariable
 * accepts no id and onFieldChange always returns false, so only invalidateAll sets mDirtyFlags,
 * and executeBindings merely clears it. The binding thus acts as a typed holder of views and
 * updates nothing itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerel.app.R;

public class SignupFormBinding extends AbstractSignupFormBinding {

    /**
     * Ids map to slots 1 to 24; slot 0, the root NestedScrollView, is found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loginEmailParent, 2);
        sViewsWithIds.put(R.id.addPasswordTextView, 3);
        sViewsWithIds.put(R.id.changeNoTextView, 4);
        sViewsWithIds.put(R.id.nameEditText, 5);
        sViewsWithIds.put(R.id.provideName, 6);
        sViewsWithIds.put(R.id.emailEditText, 7);
        sViewsWithIds.put(R.id.provideEmailAddress, 8);
        sViewsWithIds.put(R.id.login_input_password, 9);
        sViewsWithIds.put(R.id.passwordEditText, 10);
        sViewsWithIds.put(R.id.providePassword, 11);
        sViewsWithIds.put(R.id.gender_spinner, 12);
        sViewsWithIds.put(R.id.provideGender, 13);
        sViewsWithIds.put(R.id.haveReferralCode, 14);
        sViewsWithIds.put(R.id.referralSuccess, 15);
        sViewsWithIds.put(R.id.signup_button, 16);
        sViewsWithIds.put(R.id.guideLineDash, 17);
        sViewsWithIds.put(R.id.orText, 18);
        sViewsWithIds.put(R.id.google_login_btn, 19);
        sViewsWithIds.put(R.id.googleTextView, 20);
        sViewsWithIds.put(R.id.fb_login_btn, 21);
        sViewsWithIds.put(R.id.facebookTextView, 22);
        sViewsWithIds.put(R.id.byJoiningText, 23);
        sViewsWithIds.put(R.id.agreeToTnc, 24);
    }

    @NonNull
    private final NestedScrollView rootScroll;
    private long mDirtyFlags = -1L;

    public SignupFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size for slots 0 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private SignupFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, consistent with onFieldChange never requesting a rebind. The cast
        // at each position must use the matching view's slot; for example, the gender spinner is
        // slot 12, the value assigned to R.id.gender_spinner.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root comes from slot 0, and its tag is cleared once mapping is done.
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses, and it means one pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted, so setting any variable on this binding reports failure to
        // the caller.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only clears the flag, which makes
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
