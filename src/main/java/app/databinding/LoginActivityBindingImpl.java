/*
 * Concrete login-screen binding that finds its views once and hands them to LoginActivityBinding.
 * The public constructor has ViewDataBinding.mapBindings walk the root view tree, using VIEW_IDS
 * to put each view that has an id into a fixed array slot, and the private constructor casts those
 * slots into the superclass fields. The layout declares no variables or observables, so the
 * dirty-flag cycle of invalidateAll, executeBindings and hasPendingBindings only records and then
 * clears a single pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlerel.app.R;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    /**
     * Maps each layout id to its slot in the bindings array; slots run from 1 to 26 because slot 0
     * holds the root, which gives the count of 27 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.bannersParent, 2);
        VIEW_IDS.put(R.id.viewPager, 3);
        VIEW_IDS.put(R.id.banner_slider_count_dots, 4);
        VIEW_IDS.put(R.id.loginBtn, 5);
        VIEW_IDS.put(R.id.guideLineForBts, 6);
        VIEW_IDS.put(R.id.joinUsBtn, 7);
        VIEW_IDS.put(R.id.transparency, 8);
        VIEW_IDS.put(R.id.bottomSheet, 9);
        VIEW_IDS.put(R.id.loginViewParent, 10);
        VIEW_IDS.put(R.id.welcomeBackTextView, 11);
        VIEW_IDS.put(R.id.emailOrPhoneLoginEditText, 12);
        VIEW_IDS.put(R.id.validEmailOrPhoneNumber, 13);
        VIEW_IDS.put(R.id.emailOrPhoneLoginBtn, 14);
        VIEW_IDS.put(R.id.guideLineDash, 15);
        VIEW_IDS.put(R.id.orText, 16);
        VIEW_IDS.put(R.id.google_login_btn, 17);
        VIEW_IDS.put(R.id.googleTextView, 18);
        VIEW_IDS.put(R.id.fb_login_btn, 19);
        VIEW_IDS.put(R.id.facebookTextView, 20);
        VIEW_IDS.put(R.id.joinUsViewParent, 21);
        VIEW_IDS.put(R.id.joinUsTextView, 22);
        VIEW_IDS.put(R.id.earnCbTextView, 23);
        VIEW_IDS.put(R.id.mobileNoRegEditText, 24);
        VIEW_IDS.put(R.id.validPhoneNumber, 25);
        VIEW_IDS.put(R.id.registerBtn, 26);
    }
    /**
     * The layout's root view, taken from slot 0 and kept here because the superclass has no field
     * for it.
     */
    private final CoordinatorLayout coordinatorRoot;

    // -1 marks everything dirty until the first rebind
    private long mDirtyFlags = -1L;

    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, VIEW_IDS));
    }

    /**
     * Setting the flag to 1 makes hasPendingBindings report true until the scheduled rebind clears
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * No view state depends on variables here, so running the bindings only resets the flag under
     * the same lock that invalidateAll uses.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Reports false for every id because this layout declares no variables; the value passed in is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Each cast must match the view class found at that slot; a view of a different type fails
     * with ClassCastException when the binding is built.
     */
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (EditText) bindings[12]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (Guideline) bindings[15]
            , (Guideline) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (EditText) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[26]
            , (Toolbar) bindings[1]
            , (View) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[25]
            , (ViewPager2) bindings[3]
            , (TextView) bindings[11]
            );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the plain tag on the root view so no tag read during mapping is left on it.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only after every field has been assigned.
        invalidateAll();
    }
}
