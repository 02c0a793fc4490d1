/*
 * Final registration step. It takes the email and phone number from the intent and collects name,
 * password and gender. It then sends one register request that also carries the device id, the
 * stored referral code, campaign preferences and member type. On success the returned user is
 * handed to saveUserInfo; failures are reported only by toast or by log.
 */
package com.fenlerel.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.app.R;
import com.fenlerel.app.enums.ErrorCode;
import com.fenlerel.app.model.UserInfo;

import app.api.ApiClient;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupWithEmailActivity extends com.fenlerel.app.activities.AbstractSocialLoginActivity implements View.OnClickListener {
  private String logTag14 = "SignupWithEmailActivity";
  TextInputLayout nameLayout, emailInputLayout, passwordLayout;
  Spinner genderSpinner;
  /**
   * Both come from intent extras in onCreate; the email sent to the server is this value, not the
   * text of the prefilled email field.
   */
  String phoneNo, email;


  /**
   * Both empty checks run before the early return, so a missing name and a missing password are
   * flagged together.
   */
  private void submitRegistration() {
    final String name = nameLayout.getEditText().getText().toString();
    final String password = passwordLayout.getEditText().getText().toString();
    boolean showErrorMsg = false;

    if (TextUtils.isEmpty(name)) {
      nameLayout.setErrorEnabled(true);
      nameLayout.setError(getText(R.string.msg_error_missing_name));
      showErrorMsg = true;
    }

    if (TextUtils.isEmpty(password)) {
      passwordLayout.setErrorEnabled(true);
      passwordLayout.setError(getText(R.string.msg_error_invalid_password));
      showErrorMsg = true;
    }

    // Gender is the spinner's selected item text, upper-cased.
    String mGender = genderSpinner.getSelectedItem().toString().toUpperCase();
    new StringBuilder().append("mGender : ").append(genderSpinner.getSelectedItem());
    if (showErrorMsg){
      return;
    }

    // deviceType falls back to ANDROID; deviceId and the referral code may be null when they were
    // never stored.
    final String deviceId = AppUtils.getUserPref(this, "deviceId", null);
    final String deviceType = AppUtils.getUserPref(this, "deviceType", "ANDROID");
    // Stored by SignupPageActivity after a successful referral; null if none was applied.
    String referralCode = AppUtils.getUserPref(this, "signupReferralCode", null);
    showProgressDialog(getResources().getString(R.string.msg_registering), false);
    ApiClient.INSTANCE.getService()
        .register(referralCode, email, name, phoneNo, password, mGender, deviceType, deviceId,
            AppUtils.getAppPref(this, "utm_source", ""),
            AppUtils.getAppPref(this, "utm_medium", ""),
            AppUtils.getAppPref(this, "utm_campaign", ""),
            AppUtils.getUserPref(this, "member_type", "")
        )
        .enqueue(new Callback<UserInfo>() {
          @Override
          public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
            final UserInfo userInfo = response.body();
            hideProgressDialog();

            // Only a successful response reaches saveUserInfo.
            if (AppUtils.isSuccessfulResponse(response)) {
              Toast.makeText(getApplicationContext(), R.string.msg_register_success, Toast.LENGTH_LONG).show();
              saveUserInfo(response.body());
            } else {

              // Shows the server's error message, or the network message when the body is null.
              Toast.makeText(getApplicationContext(), userInfo == null ? getString(R.string.msg_error_network) : userInfo.errorMessage, Toast.LENGTH_LONG).show();
              // An existing-account error adds a second toast that prompts a login.
              if (userInfo != null && ErrorCode.USER_ALREADY_EXISTS.name().equals(userInfo.errorCode)) {
                Toast.makeText(getApplicationContext(), R.string.msg_login_now, Toast.LENGTH_LONG).show();
              }
            }
          }

          @Override
          public void onFailure(Call<UserInfo> call, Throwable t) {
            Log.e(logTag14, t.getMessage(), t);
            hideProgressDialog();
          }
        });
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.signup_btn: // Btn Signup
        trackEvent("BUTTON CLICK",  "", "", "" ,"SIGN UP WITH EMAIL PAGE","","","", "", "");
        submitRegistration();
        break;
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_signup_with_email);

    email = getIntent().getStringExtra("email");
    phoneNo = getIntent().getStringExtra("phoneNo");
    // The phone number is saved to preferences only when it is non-empty.
    if (!TextUtils.isEmpty(phoneNo)) {
      AppUtils.setUserPref(this, "phoneNo", phoneNo);
    }

    emailInputLayout = (TextInputLayout) findViewById(R.id.user_input_email);
    // Prefills the email field from the intent.
    emailInputLayout.getEditText().setText(email);

    nameLayout = (TextInputLayout) findViewById(R.id.user_input_name);
    passwordLayout = (TextInputLayout) findViewById(R.id.user_input_pass);

    genderSpinner = findViewById(R.id.gender_spinner);

    findViewById(R.id.link_login_screen).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        trackEvent("BUTTON CLICK",  "ALREADY LOGGED IN", "", "" ,"SIGN UP WITH EMAIL PAGE","","","", "", "");
        Intent loginActivity = new Intent(SignupWithEmailActivity.this, SelectLogRegActivity.class);
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginActivity);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      }
    });

    findViewById(R.id.signup_btn).setOnClickListener(this);
  }
}
