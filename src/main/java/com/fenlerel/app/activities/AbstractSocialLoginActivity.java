/* startFacebookLogin and startGoogleLogin hand /auth.social a stand-in code in place of the Facebook and Google sign-in SDKs. */
package com.fenlerel.app.activities;

import android.util.Log;
import android.widget.Toast;

import com.fenlerel.app.R;
import com.fenlerel.app.model.UserInfo;

import app.api.ApiClient;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbstractSocialLoginActivity extends AbstractPWActivity {

	private final String logTag = AbstractSocialLoginActivity.class.getSimpleName();

	/**
	 * Queues a FACEBOOK login with the facebook_sign_in_code resource and returns at once; the
	 * outcome arrives in socialLogin's callback.
	 */
	public void startFacebookLogin() {
		socialLogin("FACEBOOK", getString(R.string.facebook_sign_in_code));
	}

	public void startGoogleLogin() {
		socialLogin("GOOGLE", getString(R.string.google_sign_in_code));
	}

	/**
	 * Returns the inherited isValidEmail result unchanged.
	 */
	public boolean isValidEmailAddress(String email) {
		return isValidEmail(email);
	}

	public boolean isValidPhoneNumber(String phoneNo) {
		return isValidPhone(phoneNo);
	}

	protected void socialLogin(String source, String socialCode) {
		// Both onResponse and onFailure hide this dialog, so every outcome dismisses it.
		showProgressDialog(getResources().getString(R.string.msg_loggin_you_in), false);
		// Arguments are positional and must follow the socialAuth declaration; unset user prefs
		// send null, deviceType falls back to ANDROID, and the utm values and member_type fall
		// back to empty strings.
		ApiClient.INSTANCE.getService().socialAuth(
				AppUtils.getUserPref(this, "signupReferralCode", null),
				AppUtils.getUserPref(this, "phoneNo", null),
				source, socialCode, "json",
				AppUtils.getUserPref(this, "deviceType", "ANDROID"),
				AppUtils.getUserPref(this, "deviceId", null),
				AppUtils.getAppPref(this, "utm_source", ""),
				AppUtils.getAppPref(this, "utm_medium", ""),
				AppUtils.getAppPref(this, "utm_campaign", ""),
				AppUtils.getUserPref(this, "member_type", ""))
				.enqueue(new Callback<UserInfo>() {
					@Override
					public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
						hideProgressDialog();
						// Null for error replies, hence the test in the else branch.
						UserInfo userInfo = response.body();
						// On success the body is passed to saveUserInfo.
						if (AppUtils.isSuccessfulResponse(response)) {
							Toast.makeText(getApplicationContext(), R.string.msg_loggin_success, Toast.LENGTH_LONG).show();
							saveUserInfo(userInfo);
						} else {
							// Falls back to a generic message when no body was parsed.
							Toast.makeText(getApplicationContext(), userInfo == null ? getString(R.string.msg_error_unable_to_complete_action) :
									userInfo.errorMessage, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(Call<UserInfo> call, Throwable t) {
						// Runs when no response arrived, such as a network error; the stack trace
						// is logged.
						Log.e(logTag, t.getMessage(), t);
						hideProgressDialog();
						Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
					}
				});
	}
}
