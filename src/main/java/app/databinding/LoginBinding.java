/*
 * Abstract binding for the login screen that holds final references to 27 views from its layout.
 * They cover an email-and-password group, six separate one-time-code boxes with resend controls, a
 * toolbar and several validation text views. It declares no layout variables and no inflate
 * helpers. A subclass constructor supplies every view once, and callers then read the public
 * fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
  public final TextView addPasswordTextView;

  /**
   * The email and password text come from these two EditTexts, each wrapped by one of the
   * TextInputLayout fields below.
   */
  public final EditText emailEditText;

  public final TextView forgotPasswordTextView;

  public final TextView loginButtonEmailPass;

  public final LinearLayout loginEmailParent;

  public final TextInputLayout loginInputEmail;

  public final TextInputLayout loginInputPassword;

  public final LinearLayout loginPhoneParent;

  public final LinearLayout optsParent;

  /**
   * The code boxes are declared in alphabetical order (Five, Four, One, Six, Three, Two), not
   * digit order. Code that joins their text should go by name, not by field position.
   */
  public final EditText otpFiveEditText;

  public final EditText otpFourEditText;

  public final EditText otpOneEditText;

  public final TextView otpResendTextView;

  public final TextView otpResendInTextView;

  public final LinearLayout otpResendingParent;

  public final TextView otpSentToTextView;

  public final EditText otpSixEditText;

  public final EditText otpThreeEditText;

  public final EditText otpTwoEditText;

  public final EditText passwordEditText;

  public final TextView resendOtpTime;

  public final Toolbar toolbar;

  public final TextView validEmailId;

  /**
   * validEmailId, validOtp and validPassword are plain TextViews, separate from the
   * TextInputLayout wrappers.
   */
  public final TextView validOtp;

  public final TextView validPassword;

  public final TextView verifyOtpButton;

  public final TextView verifyWithOtpTextView;

  /**
   * Parameters are positional and sorted by name, matching the field order. A subclass must pass
   * each view in exactly this sequence, because swapping two views of the same type still compiles
   * but wires the wrong widget.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPasswordTextView, EditText emailEditText, TextView forgotPasswordTextView,
      TextView loginButtonEmailPass, LinearLayout loginEmailParent,
      TextInputLayout loginInputEmail, TextInputLayout loginInputPassword,
      LinearLayout loginPhoneParent, LinearLayout optsParent, EditText otpFiveEditText,
      EditText otpFourEditText, EditText otpOneEditText, TextView otpResendTextView,
      TextView otpResendInTextView, LinearLayout otpResendingParent, TextView otpSentToTextView,
      EditText otpSixEditText, EditText otpThreeEditText, EditText otpTwoEditText,
      EditText passwordEditText, TextView resendOtpTime, Toolbar toolbar, TextView validEmailId,
      TextView validOtp, TextView validPassword, TextView verifyOtpButton,
      TextView verifyWithOtpTextView) {
    // localFieldCount tells the base class how many observable slots to reserve; LoginBindingImpl
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPasswordTextView = addPasswordTextView;
    this.emailEditText = emailEditText;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.loginButtonEmailPass = loginButtonEmailPass;
    this.loginEmailParent = loginEmailParent;
    this.loginInputEmail = loginInputEmail;
    this.loginInputPassword = loginInputPassword;
    this.loginPhoneParent = loginPhoneParent;
    this.optsParent = optsParent;
    this.otpFiveEditText = otpFiveEditText;
    this.otpFourEditText = otpFourEditText;
    this.otpOneEditText = otpOneEditText;
    this.otpResendTextView = otpResendTextView;
    this.otpResendInTextView = otpResendInTextView;
    this.otpResendingParent = otpResendingParent;
    this.otpSentToTextView = otpSentToTextView;
    this.otpSixEditText = otpSixEditText;
    this.otpThreeEditText = otpThreeEditText;
    this.otpTwoEditText = otpTwoEditText;
    this.passwordEditText = passwordEditText;
    this.resendOtpTime = resendOtpTime;
    this.toolbar = toolbar;
    this.validEmailId = validEmailId;
    this.validOtp = validOtp;
    this.validPassword = validPassword;
    this.verifyOtpButton = verifyOtpButton;
    this.verifyWithOtpTextView = verifyWithOtpTextView;
  }
}
