/*
 * Holds final references to the views of a sign-up screen: name, email and password fields, a
 * gender spinner, social login buttons, prompt texts and a toolbar. No view model is declared, and
 * the subclass SignupFormBinding binds nothing. Reading inputs or attaching listeners therefore
 * has to go through these fields from outside the binding. The constructor takes every view in one
 * fixed order, and each field is assigned once and never changes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractSignupFormBinding extends ViewDataBinding {
  @NonNull public final TextView addPasswordTextView;
  @NonNull public final TextView agreeToTnc;
  @NonNull public final TextView byJoiningText;
  @NonNull public final TextView changeNoTextView;
  @NonNull public final EditText emailEditText;
  @NonNull public final TextView facebookTextView;
  @NonNull public final LinearLayout fbLoginBtn;
  @NonNull public final Spinner genderSpinner;
  @NonNull public final LinearLayout googleLoginBtn;
  @NonNull public final TextView googleTextView;
  /**
   * A Guideline only positions other views and is never drawn, so this reference is useful only
   * for layout adjustments.
   */
  @NonNull public final Guideline guideLineDash;
  @NonNull public final TextView haveReferralCode;
  @NonNull public final LinearLayout loginEmailParent;
  /**
   * A TextInputLayout, distinct from passwordEditText. Use it for layout-level features such as
   * error or hint display.
   */
  @NonNull public final TextInputLayout loginInputPassword;
  @NonNull public final EditText nameEditText;
  @NonNull public final TextView orText;
  @NonNull public final EditText passwordEditText;
  @NonNull public final TextView provideEmailAddress;
  @NonNull public final TextView provideGender;
  @NonNull public final TextView provideName;
  @NonNull public final TextView providePassword;
  @NonNull public final TextView referralSuccess;
  @NonNull public final TextView signupButton;
  @NonNull public final Toolbar toolbar;

  /**
   * Same-typed views would still compile if their positions were swapped, so this argument order
   * must stay aligned with the caller in SignupFormBinding.
   */
  protected AbstractSignupFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPasswordTextView, TextView agreeToTnc, TextView byJoiningText, TextView changeNoTextView,
      EditText emailEditText, TextView facebookTextView, LinearLayout fbLoginBtn,
      Spinner genderSpinner, LinearLayout googleLoginBtn, TextView googleTextView,
      Guideline guideLineDash, TextView haveReferralCode, LinearLayout loginEmailParent,
      TextInputLayout loginInputPassword, EditText nameEditText, TextView orText,
      EditText passwordEditText, TextView provideEmailAddress, TextView provideGender,
      TextView provideName, TextView providePassword, TextView referralSuccess,
      TextView signupButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPasswordTextView = addPasswordTextView;
    this.agreeToTnc = agreeToTnc;
    this.byJoiningText = byJoiningText;
    this.changeNoTextView = changeNoTextView;
    this.emailEditText = emailEditText;
    this.facebookTextView = facebookTextView;
    this.fbLoginBtn = fbLoginBtn;
    this.genderSpinner = genderSpinner;
    this.googleLoginBtn = googleLoginBtn;
    this.googleTextView = googleTextView;
    this.guideLineDash = guideLineDash;
    this.haveReferralCode = haveReferralCode;
    this.loginEmailParent = loginEmailParent;
    this.loginInputPassword = loginInputPassword;
    this.nameEditText = nameEditText;
    this.orText = orText;
    this.passwordEditText = passwordEditText;
    this.provideEmailAddress = provideEmailAddress;
    this.provideGender = provideGender;
    this.provideName = provideName;
    this.providePassword = providePassword;
    this.referralSuccess = referralSuccess;
    this.signupButton = signupButton;
    this.toolbar = toolbar;
  }
}
