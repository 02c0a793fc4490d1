/*
 * Runs the mobile-number verification step: the user picks a member type, enters a number, passes
 * a reCAPTCHA check and confirms a 4-character OTP. On start the phone-number hint picker is
 * offered, and its choice fills the number field through onActivityResult. A valid number goes
 * through verifyCaptchaAndSendOtp to sendOtp and showOtpDialog. There the OTP is typed in or
 * filled in by an SMS Retriever broadcast receiver, and either way is passed to verifyOtp with
 * this activity as callback. onResult then updates the profile when launched with postLogin, or
 * opens signup with the number; smsReceiver holds the current receiver so a new send or onDestroy
 * can unregister it.
 */
package com.fenlerel.app.activities;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.app.R;
import com.fenlerel.app.receivers.MySMSBroadcastReceiver;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.fenlerel.app.request.ProfileUpdateRequest;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.util.AppUtils;
import app.util.RefreshListener;
import app.util.ResultCallback;

public class MobileNumberValidationActivity extends AbstractPWActivity implements ResultCallback, RefreshListener, View.OnClickListener {

	private String logTag6 = "MobileNumberActivity";
	private TextInputLayout mobileInputLayout;
	/**
	 * Request code matched in onActivityResult to pick out the hint picker's result.
	 */
	private int smsHintRequestCode = 303;

	Dialog otpDialog;
	private MySMSBroadcastReceiver smsReceiver;
	/**
	 * Read from the postLogin intent extra; decides between a profile update and signup in
	 * onResult.
	 */
	boolean postLogin;
	/**
	 * "STUDENT", "NON_STUDENT", or null when no choice is stored yet.
	 */
	String memberType;
	View mobileVerifyLayout, memberTypeLayout;

	private void verifyCaptchaAndSendOtp(final String mobileNo) {
		// Gets a reCAPTCHA token first. Only a non-empty token leads to sendOtp and the OTP
		// dialog; an empty token or a failed check shows an alert whose button does nothing beyond
		// closing it.
		SafetyNet.getClient(this).verifyWithRecaptcha(getResources().getString(R.string.captcha_site_key))
				.addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
					@Override
					public void onSuccess(SafetyNetApi.RecaptchaTokenResponse recaptchaTokenResponse) {
						String userResponseToken = recaptchaTokenResponse.getTokenResult();
						if (!TextUtils.isEmpty(userResponseToken)) {
							trackEvent("BUTTON CLICK", "SEND OTP", "", "",
									"MOBILE NO VALIDATION PAGE", "", "", "", "", "");
							sendOtp(mobileNo, userResponseToken);
							showOtpDialog();
						} else {
							new AlertDialog.Builder(MobileNumberValidationActivity.this).setTitle(R.string.click_send_opt)
									.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();
						}

					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e1) {
				// Skips the alert when stopped is set, since this callback can arrive after the
				// screen is gone.
				if (stopped) return;
				new AlertDialog.Builder(MobileNumberValidationActivity.this).setTitle(R.string.click_send_opt)
						.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
			}
		});
	}


	private void requestPhoneNumberHint() {
		HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
		// The picker's selection comes back to onActivityResult under smsHintRequestCode; if the
		// intent cannot be sent, the error is only logged.
		PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(hintRequest);

		try {
			startIntentSenderForResult(intent.getIntentSender(),
					smsHintRequestCode, null, 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			Log.e(logTag6, e.getMessage(), e);
		}
	}

	private void updateMemberTypeView() {
		AppUtils.setUserPref(this, "member_type", memberType);
		// An empty memberType shows the member-type choice and hides number entry; after picking
		// "STUDENT" the choice layout hides and the number layout shows.
		mobileVerifyLayout.setVisibility(TextUtils.isEmpty(memberType) ? View.GONE : View.VISIBLE);
		memberTypeLayout.setVisibility(TextUtils.isEmpty(memberType) ? View.VISIBLE : View.GONE);
	}

	private void showOtpDialog() {
		if (stopped) return;
		// The dialog is built once and reused on later sends, while the fields below are reset on
		// every call.
		if (otpDialog == null) {
			otpDialog = new Dialog(this);
			otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Not cancelable, so touching outside does not close it; the back key is handled by
			// the listener below, which dismisses the dialog yet still returns false.
			otpDialog.setCancelable(false);
			otpDialog.setContentView(R.layout.dialog_confirm);
			otpDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						otpDialog.dismiss();
					}
					return false;
				}
			});
		}

		final TextInputLayout otpInputLayout = (TextInputLayout) otpDialog.findViewById(R.id.editTextOtp);
		otpInputLayout.getEditText().setText("");

		final ProgressBar progressBar = (ProgressBar) otpDialog.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		View buttonConfirm = otpDialog.findViewById(R.id.buttonConfirm);
		//On click listener of a button to verify the entered otp
		buttonConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String otp = otpInputLayout.getEditText().getText().toString();

				// Exactly 4 characters are required: "123" or "12345" shows the invalid-OTP error,
				// while "1234" goes to verifyOtp.
				if (otp.isEmpty() || otp.length() != 4) {
					otpInputLayout.setErrorEnabled(true);

					otpInputLayout.setError(MobileNumberValidationActivity.this.getResources().getText(R.string.msg_error_invalid_otp));
				} else {
					trackEvent("OTP VERIFY MANUAL", "", "", "",
							"MOBILE NO VALIDATION PAGE", "", "", "", "", "");
					verifyOtp(otpDialog, otp, MobileNumberValidationActivity.this);
				}
			}

		});


		// The bar stays visible while the SMS Retriever waits, and is hidden only if starting the
		// retriever fails.
		progressBar.setVisibility(View.VISIBLE);
		SmsRetriever.getClient(this).startSmsRetriever().addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e1) {
				progressBar.setVisibility(View.GONE);
			}
		});

		// Unregistering the previous receiver before registering a new one keeps a single listener
		// when the OTP is sent again. Both calls use the application context, so they refer to the
		// same registration.
		if (smsReceiver != null) {
			getApplicationContext().unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		MySMSBroadcastReceiver mSmsBroadcastReceiver = new MySMSBroadcastReceiver();
		mSmsBroadcastReceiver.setListener(new MySMSBroadcastReceiver.SmsRetrieveListener() {

			@Override
			public void onOtpReceived(String otp) {
				// An auto-read OTP is shown in the field and verified at once, skipping the
				// confirm button's 4-character check.
				otpInputLayout.getEditText().setText(otp);
				trackEvent("OTP VERIFY AUTO", "", "", "",
						"MOBILE NO VALIDATION PAGE", "", "", "", "", "");
				verifyOtp(otpDialog, otp, MobileNumberValidationActivity.this);
			}

			@Override
			public void onSmsTimeout() {
				Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
			}
		});

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
		getApplicationContext().registerReceiver(mSmsBroadcastReceiver, intentFilter);
		smsReceiver = mSmsBroadcastReceiver;
		otpDialog.show();
	}

	private void goToSignup(String mobileNo) {
		Intent i = new Intent(this, SignupPageActivity.class);
		i.putExtra("phoneNo", mobileNo);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onResult(String mobileNo, String referralCode) {
		// verifyOtp is given this activity as callback. Here a postLogin user gets a profile
		// update with the number and referral code, and everyone else goes to signup.
		if (postLogin) {
			ProfileUpdateRequest updateRequest = new ProfileUpdateRequest();
			updateRequest.phoneNo = mobileNo;
			updateRequest.referralCode = referralCode;
			updateProfile( updateRequest, this);
		} else {
			goToSignup(mobileNo);
		}
	}

	@Override
	public void onRefresh() {
		loadHomePage();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == smsHintRequestCode) {
			if (resultCode == RESULT_OK) {
				Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
				new StringBuilder().append("phone no:").append(credential.getId());
				// The +91 prefix is removed to leave the local number, e.g. "+911234567890"
				// becomes "1234567890".
				mobileInputLayout.getEditText().setText(credential.getId().replace("+91", ""));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_send_otp:
				String mobileNo = mobileInputLayout.getEditText().getText().toString().trim();
				new StringBuilder().append("phone number:  ").append(mobileNo);
				// Invalid input shows an error and stops; only a number accepted by
				// AppUtils.isValidPhone starts the captcha step.
				if (TextUtils.isEmpty(mobileNo) || !AppUtils.isValidPhone(mobileNo)) {
					mobileInputLayout.setErrorEnabled(true);
					mobileInputLayout.setError("Please enter a valid 10 digit Mobile No.");
				} else {
					verifyCaptchaAndSendOtp(mobileNo);
					break;
				}
				break;
			case R.id.link_login_screen:
				trackEvent("BUTTON CLICK", "ALREADY LOGGED IN", "", "",
						"MOBILE NO VALIDATION PAGE", "", "", "", "", "");
				startActivity(new Intent(this, SelectLogRegActivity.class));
				finish();
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				break;
			case R.id.member_student_yes:
				memberType = "STUDENT";
				updateMemberTypeView();
				break;
			case R.id.member_student_no:
				memberType = "NON_STUDENT";
				updateMemberTypeView();
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_mobile_number_validation);
		mobileVerifyLayout =  findViewById(R.id.layout_mobile_no_verify);
		memberTypeLayout = findViewById(R.id.layout_member_type);

		postLogin = getIntent().getBooleanExtra("postLogin", false);
		mobileInputLayout = (TextInputLayout) findViewById(R.id.input_layout_mobile);
		// Prefills the number passed in the phoneNo extra.
		mobileInputLayout.getEditText().setText(getIntent().getStringExtra("phoneNo"));

		// When launched post-login, the link to the login screen is hidden and the headings ask
		// for the mobile number instead.
		if (postLogin) {
			findViewById(R.id.go_to_login_layout).setVisibility(View.GONE);
			((TextView)findViewById(R.id.txt_join_now)).setText(R.string.verify_mobile_number);
			((TextView)findViewById(R.id.txt_join_now_sub_head)).setText(R.string.msg_provide_mobile_no);
		}

		// The stored member type is restored here; updateMemberTypeView writes it back on each
		// choice.
		memberType = AppUtils.getUserPref(this, "member_type", null);

		mobileVerifyLayout.findViewById(R.id.button_send_otp).setOnClickListener(this);
		mobileVerifyLayout.findViewById(R.id.link_login_screen).setOnClickListener(this);
		memberTypeLayout.findViewById(R.id.member_student_yes).setOnClickListener(this);
		memberTypeLayout.findViewById(R.id.member_student_no).setOnClickListener(this);
		// The hint picker is offered every time this screen is created.
		requestPhoneNumberHint();
	}

	@Override
	protected void onDestroy() {
		// The SMS receiver is registered on the application context, which outlives this activity,
		// so it must be unregistered here.
		if (smsReceiver != null) {
			getApplicationContext().unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		// A NullPointerException from super.onDestroy is logged instead of crashing the app.
		try {
			super.onDestroy();
		} catch (NullPointerException e) {
			Log.e(logTag6, "NPE: Bug workaround");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		disableChatWidget();
	}

}
