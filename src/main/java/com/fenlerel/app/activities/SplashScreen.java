/*
 * Shows a full-screen splash for one second, meanwhile fetching the install referrer and logging a
 * notification-click event when launched from a push, then hands off to checkLoginAndProceed.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.fenlerel.app.R;

import app.util.AppUtils;

public class SplashScreen extends AbstractPWActivity {

	/**
	 * Delay in milliseconds before checkLoginAndProceed runs.
	 */
	private static int SPLASH_DELAY_MS = 1000;
	private String logTag15 = "SplashScreen";


	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash_screen);

		fetchInstallReferrer();
		if (getIntent().getBooleanExtra("pushNotification", false)) {
			// The user id is sent with a "u:" prefix, or "pre-login" when no userId is stored.
			trackEvent("NOTIFICATION CLICK",  "","",  "", "","u:" + AppUtils.getUserPref(this, "userId", "pre-login"),"","","","");
		}

		// Handler() binds to the current thread's looper, so the delayed callback runs on the
		// thread that ran onCreate.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			  checkLoginAndProceed();
			}
		}, SPLASH_DELAY_MS);
	}

  @Override protected void onResume() {
    super.onResume();
    disableChatWidget();
  }
}
