/*
 * Declares the base binding for the login screen, exposing each named view of that layout as a
 * public final field so activity code can reach the toolbar, pager, input fields, buttons and
 * validation labels without lookups. The protected constructor takes the views by position after
 * the standard binding arguments and stores each one, and the implementation subclass supplies
 * them from its mapped view array. No layout variables or view model are declared here, so this
 * class carries view references only.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class LoginActivityBinding extends ViewDataBinding  {

    /**
     * Fields are final and assigned only in the constructor, so each field always refers to the
     * view passed in at construction.
     */
    public final LinearLayout bannerSliderCountDots;
    public final ConstraintLayout bannersParent;
    public final LinearLayout bottomSheet;
    public final TextView earnCbTextView;
    public final TextView emailOrPhoneLoginBtn;
    public final EditText emailOrPhoneLoginEditText;
    public final TextView facebookTextView;
    public final LinearLayout fbLoginBtn;
    public final LinearLayout googleLoginBtn;
    public final TextView googleTextView;
    public final Guideline guideLineDash;
    public final Guideline guideLineForBts;
    public final TextView joinUsBtn;
    public final TextView joinUsTextView;
    public final LinearLayout joinUsViewParent;
    public final TextView loginBtn;
    public final LinearLayout loginViewParent;
    public final EditText mobileNoRegEditText;
    public final TextView orText;
    public final TextView registerBtn;
    public final Toolbar toolbar;
    /**
     * Typed as plain View, so only View methods such as visibility changes can be used on it
     * without a cast.
     */
    public final View transparency;
    public final TextView validEmailOrPhoneNumber;
    public final TextView validPhoneNumber;
    public final ViewPager2 viewPager;
    public final TextView welcomeBackTextView;

    /**
     * The argument list follows field declaration order, not layout order, so a subclass must
     * match it position by position; several neighbouring arguments share a type, so a mismatch
     * compiles silently.
     */
    protected LoginActivityBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bannerSliderCountDots
        , ConstraintLayout bannersParent
        , LinearLayout bottomSheet
        , TextView earnCbTextView
        , TextView emailOrPhoneLoginBtn
        , EditText emailOrPhoneLoginEditText
        , TextView facebookTextView
        , LinearLayout fbLoginBtn
        , LinearLayout googleLoginBtn
        , TextView googleTextView
        , Guideline guideLineDash
        , Guideline guideLineForBts
        , TextView joinUsBtn
        , TextView joinUsTextView
        , LinearLayout joinUsViewParent
        , TextView loginBtn
        , LinearLayout loginViewParent
        , EditText mobileNoRegEditText
        , TextView orText
        , TextView registerBtn
        , Toolbar toolbar
        , View transparency
        , TextView validEmailOrPhoneNumber
        , TextView validPhoneNumber
        , ViewPager2 viewPager
        , TextView welcomeBackTextView
    ) {
        // localFieldCount goes to ViewDataBinding before any field is set, because a Java
        // constructor must call its superclass first.
        super(bindingComponent, root, localFieldCount);
        this.bannerSliderCountDots = bannerSliderCountDots;
        this.bannersParent = bannersParent;
        this.bottomSheet = bottomSheet;
        this.earnCbTextView = earnCbTextView;
        this.emailOrPhoneLoginBtn = emailOrPhoneLoginBtn;
        this.emailOrPhoneLoginEditText = emailOrPhoneLoginEditText;
        this.facebookTextView = facebookTextView;
        this.fbLoginBtn = fbLoginBtn;
        this.googleLoginBtn = googleLoginBtn;
        this.googleTextView = googleTextView;
        this.guideLineDash = guideLineDash;
        this.guideLineForBts = guideLineForBts;
        this.joinUsBtn = joinUsBtn;
        this.joinUsTextView = joinUsTextView;
        this.joinUsViewParent = joinUsViewParent;
        this.loginBtn = loginBtn;
        this.loginViewParent = loginViewParent;
        this.mobileNoRegEditText = mobileNoRegEditText;
        this.orText = orText;
        this.registerBtn = registerBtn;
        this.toolbar = toolbar;
        this.transparency = transparency;
        this.validEmailOrPhoneNumber = validEmailOrPhoneNumber;
        this.validPhoneNumber = validPhoneNumber;
        this.viewPager = viewPager;
        this.welcomeBackTextView = welcomeBackTextView;
    }
}
