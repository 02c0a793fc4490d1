/*
 * Collects a name, email, password and gender from a user who arrived with a phone number in the
 * launching intent, and sends them to the registration API along with stored device, referral and
 * campaign preferences. onCreate binds the layout, reads the "phoneNo" extra, then sets up fonts,
 * focus and text listeners, click listeners and the policy link text. Clicks go to the inherited
 * social logins, to back navigation, to the referral dialog or to submitRegistration. A referral
 * code the server accepts is stored as the "signupReferralCode" user preference, and
 * submitRegistration reads that preference, so a code must be applied before signing up to be
 * sent. Gaining focus or typing hides the validation hints that a failed submit shows.
 */
package com.fenlerel.app.activities;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.api.ApiClient;
import com.fenlerel.app.R;
import com.fenlerel.app.enums.ErrorCode;
import com.fenlerel.app.model.UserInfo;
import com.fenlerel.app.res.pojos.AbstractResPojo;
import com.fenlerel.app.res.pojos.ApplyReferralCodeRes;
import app.databinding.AbstractSignupFormBinding;
import com.fenlerel.app.request.RequestOptionsBuilder;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationDetailsActivity extends AbstractSocialLoginActivity implements View.OnFocusChangeListener, TextWatcher, View.OnClickListener {
   public String logTag = "RegistrationDetailsActivity";
   /**
    * Assigned in onCreate by setContentView; every other method dereferences it, so none may run
    * before that point.
    */
   AbstractSignupFormBinding binding;
   /**
    * Read from the "phoneNo" intent extra; shown in the header text and passed unchanged to the
    * register call.
    */
   String phoneNumber;

   /**
    * Shows a cancellable dialog whose view is one inflated EditText. Apply validates the code and
    * sends it to the server, and Skip has no listener.
    */
   private void showReferralCodeDialog() {
      EditText input = (EditText) this.getLayoutInflater().inflate(R.layout.layout_edit_text, null);
      (new AlertDialog.Builder(this)).setCancelable(true).setView(input).setTitle(R.string.msg_earn_referral_bonus).setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(final DialogInterface dialogInterface, int which) {
            String tag = RegistrationDetailsActivity.this.logTag;
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("referral code : ");
            logMessage.append(input.getText());
            // Normalises the input, so " ab12 " becomes "AB12"; this value is the one sent to the
            // server and later saved.
            String referralText = input.getText().toString().toUpperCase().trim();
            // Input made only of spaces is empty after trim, so it gets the missing-code toast and
            // no request is sent.
            if(TextUtils.isEmpty(referralText)) {
               Toast.makeText(RegistrationDetailsActivity.this.getApplicationContext(), R.string.msg_error_missing_referral_code, Toast.LENGTH_LONG).show();
            } else {
               // The progress dialog opens before the asynchronous call, and both callbacks close
               // it first.
               RegistrationDetailsActivity.this.showProgressDialog(RegistrationDetailsActivity.this.getResources().getString(R.string.loading), true);
               ApiClient.INSTANCE.getService().applyReferralCode(referralText, (new RequestOptionsBuilder()).toOptionMap(RegistrationDetailsActivity.this.getApplicationContext())).enqueue(new Callback<ApplyReferralCodeRes>() {
                  @Override
                  public void onFailure(Call<ApplyReferralCodeRes> call, Throwable t) {
                     RegistrationDetailsActivity.this.hideProgressDialog();
                     Toast.makeText(RegistrationDetailsActivity.this.getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
                     dialogInterface.dismiss();
                     Log.e(RegistrationDetailsActivity.this.logTag, t.getMessage(), t);
                  }

                  @Override
                  public void onResponse(Call<ApplyReferralCodeRes> call, Response<ApplyReferralCodeRes> response) {
                     RegistrationDetailsActivity.this.hideProgressDialog();
                     // On success the "have referral code" link is hidden, so no second code can
                     // be entered from this screen, and the bonus message replaces it.
                     if(AppUtils.isSuccessfulResponse(response)) {
                        dialogInterface.dismiss();
                        RegistrationDetailsActivity.this.binding.haveReferralCode.setVisibility(View.GONE);
                        StringBuilder amountText = new StringBuilder();
                        amountText.append(RegistrationDetailsActivity.this.getResources().getString(R.string.rs));
                        // The amount text is the currency string resource followed by the response
                        // amount formatted by AppUtils.formatVersion.
                        amountText.append(AppUtils.formatVersion(response.body().amount));
                        String message = String.format(RegistrationDetailsActivity.this.getResources().getString(R.string.msg_success_referral_code), new Object[]{amountText.toString()});
                        RegistrationDetailsActivity.this.binding.referralSuccess.setText(message);
                        RegistrationDetailsActivity.this.binding.referralSuccess.setVisibility(View.VISIBLE);
                        // Persisting the code here is what makes the later register request
                        // include it.
                        AppUtils.setUserPref(RegistrationDetailsActivity.this.getApplication(), "signupReferralCode", referralText);
                     } else {
                        // Any response that AppUtils.isSuccessfulResponse rejects, server errors
                        // included, is reported as an invalid code.
                        Toast.makeText(RegistrationDetailsActivity.this.getApplicationContext(), R.string.msg_error_invalid_referral_code, Toast.LENGTH_LONG).show();
                     }
                  }
               });
            }
         }
      }).setNegativeButton(R.string.skip, null).show();
   }

   /**
    * Checks the three text fields and shows the hint for each empty one; the register request is
    * sent only when all three are filled.
    */
   private void submitRegistration() {
      byte hasError = 0;
      String name = binding.nameEditText.getText().toString();
      String email = binding.emailEditText.getText().toString();
      String password = binding.passwordEditText.getText().toString();
      // hasError and hasError1 carry one running flag: each check copies the current value and
      // sets it to 1 if its field is empty. For example, with only the name empty, hasError1
      // becomes 1, is copied into hasError, and is copied back, so the request is skipped.
      byte hasError1 = hasError;
      if(TextUtils.isEmpty(name)) {
         binding.provideName.setVisibility(View.VISIBLE);
         hasError1 = 1;
      }

      hasError = hasError1;
      if(TextUtils.isEmpty(email)) {
         binding.provideEmailAddress.setVisibility(View.VISIBLE);
         hasError = 1;
      }

      hasError1 = hasError;
      if(TextUtils.isEmpty(password)) {
         binding.providePassword.setVisibility(View.VISIBLE);
         hasError1 = 1;
      }

      // Gender is the upper-cased string of the spinner's selected item and is not part of the
      // empty-field checks.
      String mGender = binding.genderSpinner.getSelectedItem().toString().toUpperCase();
      StringBuilder genderLog = new StringBuilder();
      genderLog.append("mGender : ");
      genderLog.append(binding.genderSpinner.getSelectedItem());
      if(hasError1 == 0) {
         // deviceId defaults to null, deviceType to "ANDROID", and the referral code is null
         // unless the dialog stored one.
         String deviceId = AppUtils.getUserPref(this, "deviceId", null);
         String deviceType = AppUtils.getUserPref(this, "deviceType", "ANDROID");
         String referralCode = AppUtils.getUserPref(this, "signupReferralCode", null);
         this.showProgressDialog(this.getResources().getString(R.string.msg_registering), false);
         // The utm values come from app preferences and member_type from user preferences, each
         // defaulting to an empty string.
         ApiClient.INSTANCE.getService().register(referralCode, email, name, this.phoneNumber, password, mGender, deviceType, deviceId, AppUtils.getAppPref(this, "utm_source", ""), AppUtils.getAppPref(this, "utm_medium", ""), AppUtils.getAppPref(this, "utm_campaign", ""), AppUtils.getUserPref(this, "member_type", "")).enqueue(new Callback<UserInfo>() {
            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
               // On a transport failure the error is only logged and the progress dialog closed;
               // no message is shown.
               Log.e(RegistrationDetailsActivity.this.logTag, t.getMessage(), t);
               RegistrationDetailsActivity.this.hideProgressDialog();
            }

            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
               // The body is read before the success check so that the error branch can use its
               // errorMessage and errorCode. A null body falls back to the generic network
               // message.
               AbstractResPojo pojo = response.body();
               RegistrationDetailsActivity.this.hideProgressDialog();
               if (AppUtils.isSuccessfulResponse(response)) {
                  Toast.makeText(RegistrationDetailsActivity.this.getApplicationContext(), R.string.msg_register_success, Toast.LENGTH_LONG).show();
                  // The returned UserInfo goes to the inherited saveUserInfo.
                  RegistrationDetailsActivity.this.saveUserInfo(response.body());
               } else {
                  String errorMessage;
                  if (pojo == null) {
                     errorMessage = RegistrationDetailsActivity.this.getString(R.string.msg_error_network);
                  } else {
                     errorMessage = pojo.errorMessage;
                  }

                  Toast.makeText(RegistrationDetailsActivity.this.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                  // The error code is compared to the enum constant's name; an existing account
                  // gets a second toast prompting the user to log in.
                  if (pojo != null && ErrorCode.USER_ALREADY_EXISTS.name().equals(pojo.errorCode)) {
                     Toast.makeText(RegistrationDetailsActivity.this.getApplicationContext(), R.string.msg_login_now, Toast.LENGTH_LONG).show();
                  }
               }

            }
         });
      }

   }

   /**
    * Hides all four hints. It runs on every focus gain and every text change, so a hint stays
    * visible only until the user next interacts.
    */
   public void hideErrorMessages() {
      binding.provideName.setVisibility(View.GONE);
      binding.provideEmailAddress.setVisibility(View.GONE);
      binding.providePassword.setVisibility(View.GONE);
      binding.provideGender.setVisibility(View.GONE);
   }

   /**
    * The activity itself serves as the focus listener and the text watcher for all three input
    * fields.
    */
   public void addFocusListeners() {
      binding.nameEditText.setOnFocusChangeListener(this);
      binding.emailEditText.setOnFocusChangeListener(this);
      binding.passwordEditText.setOnFocusChangeListener(this);
      binding.nameEditText.addTextChangedListener(this);
      binding.emailEditText.addTextChangedListener(this);
      binding.passwordEditText.addTextChangedListener(this);
   }

   /**
    * Loads the font from assets and applies it to the labels, fields and buttons. Any exception is
    * swallowed, and views not reached before it keep their default typeface.
    */
   public void applyTypeface() {
      try {
         Typeface typeface = Typeface.createFromAsset(this.getAssets(), "prompt_semibold_ttf.ttf");
         this.binding.addPasswordTextView.setTypeface(typeface);
         this.binding.changeNoTextView.setTypeface(typeface);
         this.binding.nameEditText.setTypeface(typeface);
         this.binding.emailEditText.setTypeface(typeface);
         this.binding.passwordEditText.setTypeface(typeface);
         this.binding.signupButton.setTypeface(typeface);
         this.binding.orText.setTypeface(typeface);
         this.binding.googleTextView.setTypeface(typeface);
         this.binding.agreeToTnc.setTypeface(typeface);
         this.binding.facebookTextView.setTypeface(typeface);
         this.binding.provideName.setTypeface(typeface);
         this.binding.provideEmailAddress.setTypeface(typeface);
         this.binding.providePassword.setTypeface(typeface);
         this.binding.provideGender.setTypeface(typeface);
         this.binding.haveReferralCode.setTypeface(typeface);
         this.binding.referralSuccess.setTypeface(typeface);
      } catch (Exception ignored) {
      }

   }

   public void setClickListeners() {
      this.binding.googleLoginBtn.setOnClickListener(this);
      this.binding.fbLoginBtn.setOnClickListener(this);
      this.binding.signupButton.setOnClickListener(this);
      this.binding.changeNoTextView.setOnClickListener(this);
      this.binding.haveReferralCode.setOnClickListener(this);
   }

   /**
    * Html.fromHtml turns the string resource's markup into styled text, and LinkMovementMethod
    * makes its links clickable.
    */
   public void setPrivacyPolicyText() {
      this.binding.agreeToTnc.setText(Html.fromHtml(this.getResources().getString(R.string.by_joining_privacy_policy)));
      this.binding.agreeToTnc.setMovementMethod(LinkMovementMethod.getInstance());
   }

   @Override
   public void onClick(View view) {
      // Routes by view id among the five views wired in setClickListeners. Every branch except
      // changing the number first records a tracking event tagged "REGISTRATION PAGE".
      switch(view.getId()) {
         case R.id.changeNoTextView:
            // Changing the number returns to the previous screen through the back action.
            this.onBackPressed();
            break;
         case R.id.fb_login_btn:
            this.trackEvent("SIGNUP", "FACEBOOK LOGIN", "", "", "REGISTRATION PAGE", "", "", "", "", "");
            this.startFacebookLogin();
            break;
         case R.id.google_login_btn:
            this.trackEvent("SIGNUP", "GOOGLE LOGIN", "", "", "REGISTRATION PAGE", "", "", "", "", "");
            this.startGoogleLogin();
            break;
         case R.id.haveReferralCode:
            this.trackEvent("SIGNUP", "REFERRAL CODE", "", "", "REGISTRATION PAGE", "", "", "", "", "");
            this.showReferralCodeDialog();
            break;
         case R.id.signup_button:
            this.trackEvent("SIGNUP", "SIGN UP", "", "", "REGISTRATION PAGE", "", "", "", "", "");
            this.submitRegistration();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_details);
      phoneNumber = this.getIntent().getStringExtra("phoneNo");
      // A missing or empty phone extra triggers back navigation.
      if(TextUtils.isEmpty(phoneNumber)) {
         onBackPressed();
      }
      binding.addPasswordTextView.setText("Your Mobile Number " + phoneNumber);
      // These setup calls all use binding, so they must follow setContentView.
      applyTypeface();
      addFocusListeners();
      setClickListeners();
      setPrivacyPolicyText();

   }

   @Override
   public void onFocusChange(View view, boolean focus) {
      if(focus) {
         // The focused field gets the selected background, and losing focus restores the normal
         // one.
         view.setBackgroundResource(R.drawable.login_email_phone_email_selected_bg);
         this.hideErrorMessages();
      } else {
         view.setBackgroundResource(R.drawable.login_email_phone_email_bg);
      }
   }

   @Override
   public void afterTextChanged(Editable arg0) {
   }

   @Override
   public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Only this callback acts: any edit in the three fields clears the hints.
      this.hideErrorMessages();
   }
}
