/*
 * A login screen that offers either email-and-password sign-in or phone sign-in with a six-digit
 * one-time code, chosen by an intent extra. Both paths first get a SafetyNet reCAPTCHA token. The
 * email path sends the credentials with that token. The phone path requests a code, saves the
 * phone number in user prefs and listens for the code through an SMS Retriever broadcast receiver.
 * The code is either filled in from the SMS or typed into six single-character fields that move
 * focus forward, then verified together with the saved phone number. A 40-second countdown decides
 * when the resend link shows; it is cancelled in onPause and may be restarted in onResume.
 */
package com.fenlerel.app.activities;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fenlerel.app.R;
import com.fenlerel.app.model.UserInfo;
import com.fenlerel.app.receivers.MySMSBroadcastReceiver;
import com.fenlerel.app.res.pojos.ForgotOrChangePassowrdRes;
import com.fenlerel.app.res.pojos.SendOtpRes;

import app.api.ApiClient;

import app.databinding.LoginBinding;

import com.fenlerel.app.request.RequestOptionsBuilder;

import app.util.AppUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginEmailPhoneActivity extends AbstractPWActivity implements View.OnFocusChangeListener,
		View.OnClickListener, TextWatcher {

	public String TAG = "LoginEmailPhoneActivity";

	/**
	 * Read once from the isEmailLogin extra in onCreate (default false, so phone mode); it picks
	 * the visible layout in showLoginMode and the branch taken in submitLogin.
	 */
	boolean emailLogin;
	String email, phoneNumber;
	LoginBinding binding;
	/**
	 * Stays null until the first successful OTP send; onResume only restarts the countdown when
	 * this is non-null.
	 */
	CountDownTimer timer;
	/**
	 * Registered on the application context rather than the activity, so it must be unregistered
	 * explicitly, which registerSmsReceiver and onDestroy do.
	 */
	MySMSBroadcastReceiver smsReceiver;
	/**
	 * With these values the countdown runs 40 ticks of one second each, and every tick shows the
	 * whole seconds left.
	 */
	int timeoutMillis = 40000, tickMillis = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before anything below, since every later step reaches views
		// through it.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_login_email_phone);
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		emailLogin = getIntent().getBooleanExtra("isEmailLogin", false);
		email = getIntent().getStringExtra("email");
		phoneNumber = getIntent().getStringExtra("phoneNo");
		// The label is also set in showLoginMode; setting it here covers the email layout too.
		if (!TextUtils.isEmpty(phoneNumber)) {
			binding.otpSentToTextView.setText("OTP sent to "+phoneNumber);
		}

		applyTypeface();
		setupOtpWatchers();
		setClickListeners();
		// Runs last because in phone mode it calls submitLogin right away, which can reach the
		// network and the SMS receiver; the listeners and watchers above must already be in place.
		showLoginMode(emailLogin);
	}

	public void setClickListeners() {
		binding.loginButtonEmailPass.setOnClickListener(this);
		binding.verifyOtpButton.setOnClickListener(this);
		binding.forgotPasswordTextView.setOnClickListener(this);
		binding.verifyOtpButton.setOnClickListener(this);
		binding.otpResendTextView.setOnClickListener(this);
	}

	/**
	 * Gives the form controls the bundled semibold font. Any exception, such as the asset failing
	 * to load, stops the loop of setTypeface calls and leaves the remaining views with their
	 * default font.
	 */
	public void applyTypeface() {
		try {
			Typeface tf = Typeface.createFromAsset(getAssets(), "prompt_semibold_ttf.ttf");
			binding.addPasswordTextView.setTypeface(tf);
			binding.loginButtonEmailPass.setTypeface(tf);
			binding.emailEditText.setTypeface(tf);
			binding.passwordEditText.setTypeface(tf);
			binding.otpOneEditText.setTypeface(tf);
			binding.otpTwoEditText.setTypeface(tf);
			binding.otpThreeEditText.setTypeface(tf);
			binding.otpFourEditText.setTypeface(tf);
			binding.otpFiveEditText.setTypeface(tf);
			binding.otpSixEditText.setTypeface(tf);
			binding.verifyWithOtpTextView.setTypeface(tf);
			binding.verifyOtpButton.setTypeface(tf);
			binding.otpResendTextView.setTypeface(tf);
			binding.resendOtpTime.setTypeface(tf);
			binding.otpResendInTextView.setTypeface(tf);
			binding.validOtp.setTypeface(tf);
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Needs a typed email; with an empty field it shows a dismiss-only dialog and makes no
	 * request.
	 */
	private void forgotPassword() {
		String email = binding.emailEditText.getText().toString();
		if (TextUtils.isEmpty(email)) {
			new AlertDialog.Builder(this).setCancelable(true)
					.setPositiveButton(R.string.ok,
							(dialog, which) -> dialog.dismiss())
					.setMessage(R.string.msg_error_forgot_pass_no_email)
					.show();
			return;
		}

		showProgressDialog(getString(R.string.loading), true);
		Map<String, String> optionsMap = new RequestOptionsBuilder().toOptionMap(this);
		ApiClient.INSTANCE.getService().forgotPassword(email.toLowerCase().trim(), optionsMap).enqueue(new Callback<ForgotOrChangePassowrdRes>() {
			@Override
			public void onResponse(Call<ForgotOrChangePassowrdRes> call, Response<ForgotOrChangePassowrdRes> response) {
				hideProgressDialog();
				// Success needs both a successful HTTP response as judged by AppUtils and the
				// body's own success flag; failing either falls through to the toast.
				if (AppUtils.isSuccessfulResponse(response) && response.body().success) {
					new AlertDialog.Builder(LoginEmailPhoneActivity.this).setCancelable(true)
							.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
							.setMessage(R.string.msg_forgot_pass_link).show();
				} else {
					ForgotOrChangePassowrdRes body = response.body();
					// Prefers the server's errorMessage and falls back to a generic message only
					// when there is no body.
					Toast.makeText(getApplicationContext(), body == null ? getString(R.string.msg_error_unable_to_complete_action) :
							body.errorMessage, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Call<ForgotOrChangePassowrdRes> call, Throwable t) {
				// A network failure only hides the progress dialog; the user sees no message.
				hideProgressDialog();
			}
		});
	}

	/**
	 * Sends the raw email and password text along with the reCAPTCHA token from submitLogin. The
	 * device id comes from user prefs (null if never stored), and the device type defaults to
	 * "ANDROID".
	 */
	private void loginWithEmail(String token){
		String email = binding.emailEditText.getText().toString(),
				password = binding.passwordEditText.getText().toString();

		showProgressDialog(getResources().getString(R.string.msg_loggin_you_in), false);

		String deviceId = AppUtils.getUserPref(this, "deviceId", null);
		String deviceType = AppUtils.getUserPref(this, "deviceType", "ANDROID");

		ApiClient.INSTANCE.getService().login(email, password, deviceType, deviceId, token).enqueue(new Callback<UserInfo>() {
			@Override
			public void onFailure(Call<UserInfo> call, Throwable t) {
				Log.e(TAG, t.getMessage(), t);
				hideProgressDialog();
				Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
				hideProgressDialog();
				UserInfo userInfo = response.body();
				// A login counts as successful only when the HTTP call succeeded, a body came back
				// and its errorMessage is empty; a 200 response carrying an error message is still
				// a failure.
				if (response.isSuccessful() && userInfo != null && TextUtils.isEmpty(userInfo.errorMessage)) {
					Toast.makeText(getApplicationContext(), R.string.msg_loggin_success, Toast.LENGTH_LONG).show();
					// saveUserInfo is inherited; all post-login handling happens there.
					saveUserInfo(userInfo);

				} else {
					//login failed
					Toast.makeText(getApplicationContext(), userInfo == null ? getString(R.string.msg_error_unable_to_complete_action) :
							userInfo.errorMessage, Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	@Override
	public void onClick(View v) {

		// Each branch forwards to a flow method. Resend sends a new code with no reCAPTCHA token
		// (null) to the phone number from the intent.
		switch (v.getId()) {
			case R.id.otpResend:
				sendOtp(phoneNumber, null, true);
				break;
			case R.id.verifyOtpBtn:

				verifyOtpManual();
				break;
			case R.id.loginBtnEmailPass:
				trackEvent("LOGIN", "LOGIN", "", "", "LOGIN PAGE", "", "", "", "", "");
				submitLogin();
				break;
			case R.id.forgot_password:
				trackEvent("LOGIN", "FORGOT PASSWORD", "", "", "LOGIN PAGE", "", "", "", "", "");
				forgotPassword();
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar's up arrow behaves like the system back button.
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Joins the six single-character fields into one code and only calls verifyOtp when the result
	 * is exactly six characters. For example, fields 1, 2, empty, 4, 5, 6 join to "12456", length
	 * 5, so the error label is shown and nothing is sent.
	 */
	public void verifyOtpManual() {
		// check if all field contains values.
		if (binding.otpOneEditText.getText() == null ||
				binding.otpTwoEditText.getText() == null ||
				binding.otpThreeEditText.getText() == null ||
				binding.otpFourEditText.getText() == null ||
				binding.otpFiveEditText.getText() == null ||
				binding.otpSixEditText.getText() == null) {
			binding.validOtp.setVisibility(View.VISIBLE);
			binding.validOtp.setText(getResources().getText(R.string.msg_error_provide_valid_otp));
			return;
		}
		StringBuilder stringBuilder = new StringBuilder()
				.append(binding.otpOneEditText.getText().toString())
				.append(binding.otpTwoEditText.getText().toString())
				.append(binding.otpThreeEditText.getText().toString())
				.append(binding.otpFourEditText.getText().toString())
				.append(binding.otpFiveEditText.getText().toString())
				.append(binding.otpSixEditText.getText().toString());

		String otp = stringBuilder.toString();
		// The length check alone rejects the empty case too; either way the same error label is
		// reused.
		if (otp.isEmpty() || otp.length() != 6) {
			binding.validOtp.setVisibility(View.VISIBLE);
			binding.validOtp.setText(getResources().getText(R.string.msg_error_provide_valid_otp));
			return;
		}

		trackEvent("OTP VERIFY MANUAL", "", "", "", "MOBILE NO VALIDATION PAGE", "", "", "", "", "");
		verifyOtp(otp, true);
	}

	/**
	 * Uses the phone number that sendOtp saved in user prefs, not the field, so a code can only be
	 * verified after sendOtp has run at least once. Otherwise it shows a missing-number toast and
	 * stops.
	 */
	protected void verifyOtp(String otp, boolean forceLogin) {

		String phoneNo = AppUtils.getUserPref(getApplication(), "phoneNo", null);
		if (phoneNo == null) {
			Toast.makeText(getApplicationContext(), R.string.msg_error_missing_phone_no,
					Toast.LENGTH_LONG).show();
			return;
		}

		showProgressDialog(getResources().getString(R.string.verifying_otp), false);
		Map<String, String> optionsMap = new RequestOptionsBuilder().toOptionMap(this);
		ApiClient.INSTANCE.getService().verifyOtpAndLogin(phoneNo, otp, forceLogin, optionsMap).enqueue(new Callback<UserInfo>() {
			@Override
			public void onFailure(Call<UserInfo> call, Throwable t) {
				hideProgressDialog();
				Log.e(TAG, t.getMessage(), t);
				Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
				hideProgressDialog();
				UserInfo userInfo = response.body();
				// Same success rule as the email login: HTTP success, a body, and an empty
				// errorMessage.
				if (response.isSuccessful() && userInfo != null && TextUtils.isEmpty(userInfo.errorMessage)) {
					Toast.makeText(getApplicationContext(), R.string.msg_loggin_success, Toast.LENGTH_LONG).show();
					saveUserInfo(userInfo);

				} else {
					//login failed
					Toast.makeText(getApplicationContext(), userInfo == null ? getString(R.string.msg_error_unable_to_complete_action) :
							userInfo.errorMessage, Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Starts the SMS Retriever and (re)registers the receiver that hands the received code to the
	 * UI. It does nothing once the inherited stopped flag is set.
	 */
	private void registerSmsReceiver() {
		if (stopped) {
			return;
		}

		// start sms retriever and broadcast receiver

		SmsRetriever.getClient(this).startSmsRetriever().addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				// If the retriever cannot start, the resend link is shown at once so the user is
				// not left waiting.
				setResendVisible(true);
			}
		});
		// Drops any earlier receiver before making a new one, so repeated calls keep only a single
		// registration.
		if (smsReceiver != null) {
			getApplicationContext().unregisterReceiver(smsReceiver);
		}
		smsReceiver = new MySMSBroadcastReceiver();
		smsReceiver.setListener(new MySMSBroadcastReceiver.SmsRetrieveListener() {

			@Override
			public void onOtpReceived(String message) {
				// Fills the boxes first so the user sees the code, then verifies it directly with
				// the same string instead of reading it back from the fields.
				fillOtpFields(message);
				trackEvent("OTP VERIFY AUTO", "", "", "", "MOBILE NO VALIDATION PAGE", "", "", "", "", "");
				verifyOtp(message, true);
			}

			@Override
			public void onSmsTimeout() {
				Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
			}
		});

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
		getApplicationContext().registerReceiver(smsReceiver, intentFilter);

	}

	/**
	 * In email mode it checks the email format and a non-empty password first, highlighting the
	 * bad field and stopping there. Both modes then ask SafetyNet for a reCAPTCHA token with the
	 * site key from resources, and only a non-empty token lets the flow continue.
	 */
	void submitLogin() {

		if (emailLogin) {
			String email = binding.emailEditText.getText().toString(), pass = binding.passwordEditText.getText().toString();
			if (!AppUtils.isValidEmail(email)) {
				binding.emailEditText.setBackgroundResource(R.drawable.login_email_phone_email_selected_bg);
				binding.validEmailId.setVisibility(View.VISIBLE);
				return;
			}

			if (TextUtils.isEmpty(pass)) {
				binding.passwordEditText.setBackgroundResource(R.drawable.login_email_phone_email_selected_bg);
				binding.validPassword.setVisibility(View.VISIBLE);
				return;
			}
		}

		SafetyNet.getClient(this).verifyWithRecaptcha(getResources().getString(R.string.captcha_site_key))
				.addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
					@Override
					public void onSuccess(SafetyNetApi.RecaptchaTokenResponse reCaptchaResponse) {
						String tpsn = reCaptchaResponse.getTokenResult();
						if (!TextUtils.isEmpty(tpsn)) {
							if (emailLogin) {
								loginWithEmail(tpsn);
							} else {
								// The SMS receiver is registered right after the send request is
								// queued, before the server has answered.
								sendOtp(phoneNumber, tpsn, true);
								registerSmsReceiver();
							}
						} else {
							// An empty token and a reCAPTCHA failure show the same titled dialog;
							// its Yes button does nothing beyond the dialog's normal dismissal.
							new AlertDialog.Builder(LoginEmailPhoneActivity.this)
									.setTitle(R.string.click_login)
									.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();
						}
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				// Skips the dialog once the inherited stopped flag is set.
				if (!stopped) {
					new AlertDialog.Builder(LoginEmailPhoneActivity.this)
							.setTitle(R.string.click_login)
							.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
				}
			}
		});
	}

	/**
	 * Hides all three validation labels; it runs on every text change in the email and password
	 * fields.
	 */
	public void hideErrors() {
		binding.validPassword.setVisibility(View.GONE);
		binding.validEmailId.setVisibility(View.GONE);
		binding.validOtp.setVisibility(View.GONE);
	}

	/**
	 * Empties fields two through six only, so the digit just typed into field one stays.
	 */
	public void clearOtpFields() {
		binding.otpTwoEditText.setText("");
		binding.otpThreeEditText.setText("");
		binding.otpFourEditText.setText("");
		binding.otpFiveEditText.setText("");
		binding.otpSixEditText.setText("");
	}

	/**
	 * Wires the auto-advance between OTP boxes. Field one advances in afterTextChanged and also
	 * clears the later fields, so typing into it starts a fresh entry. Fields two to five advance
	 * once they hold one character, and field six has no next field. Together with onFocusChange,
	 * which empties any box that gains focus, each new digit lands in an empty box.
	 */
	public void setupOtpWatchers() {

		binding.otpOneEditText.setOnFocusChangeListener(this);
		binding.otpTwoEditText.setOnFocusChangeListener(this);
		binding.otpThreeEditText.setOnFocusChangeListener(this);
		binding.otpFourEditText.setOnFocusChangeListener(this);
		binding.otpFiveEditText.setOnFocusChangeListener(this);
		binding.otpSixEditText.setOnFocusChangeListener(this);
		binding.emailEditText.setOnFocusChangeListener(this);
		binding.passwordEditText.setOnFocusChangeListener(this);

		binding.emailEditText.addTextChangedListener(this);
		binding.passwordEditText.addTextChangedListener(this);

		binding.otpOneEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// Moving focus to field two before clearing matters: the focus change empties
				// field two, and clearOtpFields then empties fields three to six.
				if (binding.otpOneEditText.getText() != null && binding.otpOneEditText.getText().length() == 1) {
					binding.otpTwoEditText.requestFocus();
					clearOtpFields();
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
			}
		});

		binding.otpTwoEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				if (binding.otpTwoEditText.getText() != null && binding.otpTwoEditText.getText().length() == 1) {
					binding.otpThreeEditText.requestFocus();
				}
			}
		});

		binding.otpThreeEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				if (binding.otpThreeEditText.getText() != null && binding.otpThreeEditText.getText().length() == 1) {
					binding.otpFourEditText.requestFocus();
				}
			}
		});

		binding.otpFourEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				if (binding.otpFourEditText.getText() != null && binding.otpFourEditText.getText().length() == 1) {
					binding.otpFiveEditText.requestFocus();
				}
			}
		});

		binding.otpFiveEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				if (binding.otpFiveEditText.getText() != null && binding.otpFiveEditText.getText().length() == 1) {
					binding.otpSixEditText.requestFocus();
				}
			}
		});

		binding.otpSixEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {

			}
		});

	}

	/**
	 * Writes the code one character per box in order one to six. The order matters: setting box
	 * one clears boxes two to six through its watcher, so they must be filled after it. Codes
	 * shorter than six characters are ignored, and for longer ones only the first six characters
	 * are used.
	 */
	public void fillOtpFields(String otp) {

		if (otp.length() >= 6) {
			binding.otpOneEditText.setText("" + otp.charAt(0));
			binding.otpTwoEditText.setText("" + otp.charAt(1));
			binding.otpThreeEditText.setText("" + otp.charAt(2));
			binding.otpFourEditText.setText("" + otp.charAt(3));
			binding.otpFiveEditText.setText("" + otp.charAt(4));
			binding.otpSixEditText.setText("" + otp.charAt(5));
		}

	}

	/**
	 * Shows one of the two layouts and pre-fills it from the intent extras. In phone mode it also
	 * calls submitLogin at once, so the code is requested as soon as the screen opens.
	 */
	public void showLoginMode(boolean isEmailLogin) {
		if (isEmailLogin) {
			binding.loginEmailParent.setVisibility(View.VISIBLE);
			binding.loginPhoneParent.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(email)) {
				binding.emailEditText.setText(email);
			}
		} else {
			binding.loginEmailParent.setVisibility(View.GONE);
			binding.loginPhoneParent.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(phoneNumber)) {
				binding.otpSentToTextView.setText("OTP sent to "+phoneNumber);
			}
			submitLogin();//auto click login to send otp
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int id = v.getId();
		if (id == R.id.emailEditText || id == R.id.passwordEditText) {
			if (hasFocus) {
				v.setBackgroundResource(R.drawable.login_email_phone_email_selected_bg);
			} else {
				v.setBackgroundResource(R.drawable.login_email_phone_email_bg);
			}
		} else {
			if (hasFocus) {
				v.setBackgroundResource(R.drawable.login_email_phone_otp_bg_selected);
			} else {
				v.setBackgroundResource(R.drawable.login_email_phone_otp_bg);
			}
		}

		// Whichever OTP box holds focus is emptied, so tapping back into a filled box lets the
		// user retype that digit.
		if (binding.otpOneEditText.hasFocus()) {
			binding.otpOneEditText.setText("");
		}
		if (binding.otpTwoEditText.hasFocus()) {
			binding.otpTwoEditText.setText("");
		}
		if (binding.otpThreeEditText.hasFocus()) {
			binding.otpThreeEditText.setText("");
		}
		if (binding.otpFourEditText.hasFocus()) {
			binding.otpFourEditText.setText("");
		}
		if (binding.otpFiveEditText.hasFocus()) {
			binding.otpFiveEditText.setText("");
		}
		if (binding.otpSixEditText.hasFocus()) {
			binding.otpSixEditText.setText("");
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		hideErrors();
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Switches between the resend link and the countdown panel; exactly one of the two is visible.
	 */
	public void setResendVisible(boolean isVisible) {
		if (isVisible) {
			binding.otpResendTextView.setVisibility(View.VISIBLE);
			binding.otpResendingParent.setVisibility(View.GONE);
		} else {
			binding.otpResendTextView.setVisibility(View.GONE);
			binding.otpResendingParent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * start otp resend timer.
	 */
	public void startResendTimer() {
		// A new timer is built on each call, so the countdown always restarts from the full
		// timeout.
		setResendVisible(false);
		timer = new CountDownTimer(timeoutMillis, tickMillis) {

			public void onTick(long millisUntilFinished) {
				// Integer division gives whole seconds, so 25400 ms left shows "25".
				binding.resendOtpTime.setText((millisUntilFinished / tickMillis) + "");
			}

			public void onFinish() {
				setResendVisible(true);
			}

		}.start();
	}

	/**
	 * cancel resend otp timer.
	 */
	public void cancelResendTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * Saves the phone number to user prefs before the request so verifyOtp can read it later. A
	 * reply with an errorMessage shows it and stops the countdown, and a clean reply starts the
	 * countdown. Network failures and non-successful HTTP replies are only logged or ignored, so
	 * the resend controls stay as they were.
	 */
	protected void sendOtp(String phoneNo, String tpsn, boolean forceLogin) {
		Map<String, String> optionsMap = new RequestOptionsBuilder().toOptionMap(this);
		AppUtils.setUserPref(getApplication(), "phoneNo", phoneNo);
		showProgressDialog(getResources().getString(R.string.sending_otp), false);

		ApiClient.INSTANCE.getService().sendOtpForLogin(phoneNo, tpsn, forceLogin, optionsMap)
				.enqueue(new Callback<SendOtpRes>() {
					@Override
					public void onFailure(Call<SendOtpRes> call, Throwable t) {
						hideProgressDialog();
						Log.e(TAG, t.getMessage(), t);
					}

					@Override
					public void onResponse(Call<SendOtpRes> call, Response<SendOtpRes> response) {
						hideProgressDialog();

						if (response.isSuccessful()) {
							Log.i(TAG, "generateOTPLogin " + response.message() + ", " + response.body());
							if (response.body().errorMessage != null) {
								Toast.makeText(getApplicationContext(), response.body().errorMessage, Toast.LENGTH_LONG).show();
								cancelResendTimer();
							} else {
								startResendTimer();
							}
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		disableChatWidget();
		// onPause cancelled any running countdown. If the countdown panel is still visible, a
		// fresh full-length timer starts again, so time spent paused is not deducted.
		if (timer != null && binding.otpResendingParent.getVisibility() == View.VISIBLE) {
			startResendTimer();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		cancelResendTimer();
	}

	@Override
	protected void onDestroy() {
		// Unregisters from the same application context used to register the receiver, and nulls
		// the field so it is not unregistered twice.
		if (smsReceiver != null) {
			getApplicationContext().unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		super.onDestroy();
	}
}
