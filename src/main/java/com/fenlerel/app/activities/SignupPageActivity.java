/*
 * Registration screen that is opened with a phone number in its intent. It checks the entered
 * email and forwards both values to SignupWithEmailActivity, or it starts a social signup. A
 * referral code can be applied first through a dialog. The server checks the code, and on success
 * it is stored in the signupReferralCode user preference, which SignupWithEmailActivity reads when
 * it submits the registration. A link leads back to the login screen.
 */
package com.fenlerel.app.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.app.R;
import com.fenlerel.app.res.pojos.ApplyReferralCodeRes;

import app.api.ApiClient;
import com.fenlerel.app.request.RequestOptionsBuilder;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupPageActivity extends com.fenlerel.app.activities.AbstractSocialLoginActivity implements View.OnClickListener {
  private String logTag13 = "SignupPageActivity";
  TextView referralSuccessText;
  EditText referralCodeBox;
  /**
   * Taken from the phoneNo extra in onCreate and passed on unchanged.
   */
  String phoneNo;
  TextInputLayout emailLayout;

  /**
   * On an invalid email the error is set on the input layout and nothing else happens; a valid one
   * opens the next screen.
   */
  private void submitEmail(){
    String email = emailLayout.getEditText().getText().toString();
    new StringBuilder().append("email :").append(email);
    if (! AppUtils.isValidEmail(email)) {

      emailLayout.setError(getResources().getText(R.string.msg_error_invalid_email));
    } else {
      openSignupWithEmail(email, phoneNo);
    }
  }

  /**
   * Builds the dialog around an inflated EditText; Skip just closes it without a request.
   */
  private void showReferralDialog() {

    final EditText input = (EditText) getLayoutInflater().inflate(R.layout.layout_edit_text, null);

    new AlertDialog.Builder(this).setCancelable(true).setView(input).setTitle(
        R.string.msg_earn_referral_bonus)
        .setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, int which) {
            new StringBuilder().append("referral code : ").append((Object) input.getText());
            // Codes are upper-cased and trimmed, so " ab12 " is sent as "AB12".
            final String referralCode = input.getText().toString().toUpperCase().trim();
            // An empty code shows a toast and sends no request.
            if (TextUtils.isEmpty(referralCode)) {
              Toast.makeText(getApplicationContext()
                  , R.string.msg_error_missing_referral_code, Toast.LENGTH_LONG).show();
            } else {
              // The progress dialog stays up until one of the two callbacks hides it.
              showProgressDialog(getResources().getString(R.string.loading), true);
              ApiClient.INSTANCE.getService()
                  .applyReferralCode(referralCode, new RequestOptionsBuilder().toOptionMap(getApplicationContext()))
                  .enqueue(new Callback<ApplyReferralCodeRes>() {
                    @Override
                    public void onResponse(final Call<ApplyReferralCodeRes> call, final Response<ApplyReferralCodeRes> response) {
                      hideProgressDialog();
                      if (AppUtils.isSuccessfulResponse(response)) {
                        dialog.dismiss();
                        // Hiding the box removes the way to open this dialog again on this screen.
                        referralCodeBox.setVisibility(View.GONE);
                        // The success text is formatted with the currency label followed by the
                        // formatted amount from the response body.
                        String successMessage = String.format(
                            getResources().getString(R.string.msg_success_referral_code),
                            getResources().getString(R.string.rs)
                                + AppUtils.formatVersion(response.body().amount));
                        referralSuccessText.setText(successMessage);
                        referralSuccessText.setVisibility(View.VISIBLE);
                        // Saved so SignupWithEmailActivity sends it with the registration.
                        AppUtils.setUserPref(getApplication(), "signupReferralCode", referralCode);
                      } else {
                        Toast.makeText(getApplicationContext()
                            , R.string.msg_error_invalid_referral_code, Toast.LENGTH_LONG).show();
                      }
                    }

                    @Override
                    public void onFailure(final Call<ApplyReferralCodeRes> call, final Throwable t) {
                      hideProgressDialog();
                      Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
                      dialog.dismiss();
                      Log.e(logTag13, t.getMessage(), t);
                    }
                  });
            }
          }
        }).setNegativeButton(R.string.skip, null).show();
  }

  /**
   * The extras keys email and phoneNo are the ones SignupWithEmailActivity reads in its onCreate.
   */
  private void openSignupWithEmail(String email, String phNo) {
    Intent signupWithPhone = new Intent(this, SignupWithEmailActivity.class);
    signupWithPhone.putExtra("email", email);
    signupWithPhone.putExtra("phoneNo", phNo);
    startActivity(signupWithPhone);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  @Override
  public void onClick(final View view) {
    // Every branch logs an analytics event before acting.
    switch (view.getId()){
      case R.id.signup_button: // Signup
        trackEvent("SIGNUP",  "SIGN UP", "", "",  "REGISTRATION PAGE","","","", "", "");
        submitEmail();
        break;
      case R.id.fb_login_btn: // Facebook Login
        trackEvent("SIGNUP",  "FACEBOOK LOGIN", "", "",  "REGISTRATION PAGE","","","", "", "");
        startFacebookLogin();
        break;
      case R.id.google_login_btn: // Google Login
        trackEvent("SIGNUP",  "GOOGLE LOGIN", "", "",  "REGISTRATION PAGE","","","", "", "");
        startGoogleLogin();
        break;
      case R.id.referral_code_box: // Referral
        trackEvent("SIGNUP",  "REFERRAL CODE", "", "",  "REGISTRATION PAGE","","","", "", "");
        showReferralDialog();
        break;
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_signup_page);
    findViewById(R.id.link_login_screen).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // finish removes this screen, so pressing back on the login screen does not return here.
        Intent loginActivity = new Intent(SignupPageActivity.this, SelectLogRegActivity.class);
        startActivity(loginActivity);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      }
    });
    referralSuccessText = findViewById(R.id.referral_code_success);
    referralCodeBox=findViewById(R.id.referral_code_box);
    referralCodeBox.setOnClickListener(this);
    Bundle extras = getIntent().getExtras();
    phoneNo = extras.getString("phoneNo");
    emailLayout = findViewById(R.id.input_layout_email);
    findViewById(R.id.signup_button).setOnClickListener(this);
    findViewById(R.id.fb_login_btn).setOnClickListener(this);
    findViewById(R.id.google_login_btn).setOnClickListener(this);
    // Device info is saved only when no deviceId preference is stored yet.
    if (TextUtils.isEmpty(AppUtils.getUserPref(this, "deviceId", null))) {
      saveDeviceInfo();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    disableChatWidget();
  }
}
