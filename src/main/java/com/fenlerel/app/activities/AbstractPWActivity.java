/*
 * Shared base for the app's screens: it turns banner taps, deep links and in-app message buttons
 * into API lookups that end by starting a detail activity, and it runs the login, OTP, location
 * and in-app update flows that subclasses start. Most open* methods enqueue a Retrofit call whose
 * callback hides the loading dialog and then navigates. Location flows from
 * requestLocationPermissions through fetchLastLocation and locationLiveData into a background
 * geocode, preferences and a server update, at most once per seven days. Updates flow from
 * initAppUpdate through LiveData to checkAppUpdate, onActivityResult and onStateUpdate, while the
 * stopped flag suppresses dialogs between onStop and onStart.
 */
package com.fenlerel.app.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenlerel.app.PWApplication;
import com.fenlerel.app.R;
import com.fenlerel.app.enums.BannerType;
import com.fenlerel.app.enums.CashbackType;
import com.fenlerel.app.enums.ContextType;
import com.fenlerel.app.model.BannerInfo;
import com.fenlerel.app.model.CashbackOffer;
import com.fenlerel.app.model.DealInfo;
import com.fenlerel.app.model.GetStoreVisitUrlInfo;
import com.fenlerel.app.model.OfferItemInfo;
import com.fenlerel.app.model.StoreInfo;
import com.fenlerel.app.model.UserInfo;
import com.fenlerel.app.res.pojos.GetCollectionProductsRes;
import com.fenlerel.app.res.pojos.GetDealInfoRes;
import com.fenlerel.app.res.pojos.GetOfferInfoRes;
import com.fenlerel.app.res.pojos.GetProductCollectionInfoRes;
import com.fenlerel.app.res.pojos.GetStoreVisitUrlRes;
import com.fenlerel.app.res.pojos.MobileHomePageInfoRes;
import com.fenlerel.app.res.pojos.ProfileInfoRes;
import com.fenlerel.app.res.pojos.RegisterFirebaseTokenRes;
import com.fenlerel.app.res.pojos.SendOtpRes;
import com.fenlerel.app.res.pojos.StoreInfoRes;
import com.fenlerel.app.res.pojos.UpdateProfileRes;
import com.fenlerel.app.res.pojos.UpdateUserLocationRes;
import com.fenlerel.app.res.pojos.VerifyOTPRes;
import com.fenlerel.app.view.activities.GiftCardsCollectionActivity;
import com.fenlerel.app.view.activities.MyAccountActivityNew;
import com.fenlerel.app.view.activities.ReferralActivityNew;
import com.fenlerel.app.view.activities.SpinWheelActivity;
import com.fenlerel.app.view.activities.StoresCollectionActivity;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.res.ActionRegistry;
import actions.ActionType;
import app.api.ApiClient;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import chat.ChatWidget;
import customtabs.CustomTabFallback;
import customtabs.CustomTabActivityHelper;
import com.clevertap.android.sdk.InAppNotificationButtonListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.fenlerel.app.request.ProfileUpdateRequest;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.request.UserLocationRequest;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import app.util.AiosStoreManager;
import app.util.AppUtils;
import app.util.CleverTapHelper;
import app.util.RefreshListener;
import app.util.ResultCallback;
import app.util.StorePreferences;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being a base activity, it is the custom-tab connection callback set in onCreate, the
 * CleverTap in-app button listener set in onCreate, and the install-state listener registered in
 * initAppUpdate.
 */
public class AbstractPWActivity extends AppCompatActivity
		implements CustomTabActivityHelper.ConnectionCallback, InstallStateUpdatedListener,
		InAppNotificationButtonListener {

	/**
	 * Maps each permission name to the request code used when asking for it. It is created lazily
	 * in requestLocationPermissions, and requestPendingPermissions looks every queued permission
	 * up here, so anything added to pendingPermissions needs an entry.
	 */
	protected Map<String, Integer> permissionRequestCodes;
	/**
	 * Built by createReceiver and registered by registerReceivers for two local broadcast actions,
	 * so createReceiver must run first.
	 */
	protected BroadcastReceiver registrationReceiver;
	/**
	 * Created in onCreate; the custom-tab branch of openExternalUrl takes its session, so that
	 * branch relies on onCreate having run.
	 */
	CustomTabActivityHelper customTabsHelper;
	/**
	 * onRequestPermissionsResult finishes the activity when any permission requested under this
	 * code is denied.
	 */
	final int permissionsRequestCode = 202;
	/**
	 * Request code that requestLocationPermissions stores for fine location; its grant result
	 * leads to fetchLastLocation.
	 */
	final int locationRequestCode = 901;
	/**
	 * Created in the constructor, so it is bound to the Looper of the thread that builds the
	 * activity; hideProgressDialog posts dismissals through it.
	 */
	protected Handler handler;
	/**
	 * Last store visit URL from openStoreVisitUrl, after any gaid parameter has been appended.
	 */
	String visitUrl;
	/**
	 * Package that openExternalUrl tries first in its external branch; it is cleared from the
	 * intent when no activity in that package can take it.
	 */
	String browserPackage = "com.android.chrome";

	private final String logTag = AbstractPWActivity.class.getSimpleName();

	/**
	 * Set true in onStop and false in onStart; showAlertDialog and showProgressDialog return early
	 * while it is true.
	 */
	protected boolean stopped = false;
	/**
	 * Set by resolveAddress on a successful geocode. saveAddress reads this field rather than its
	 * argument.
	 */
	Address address;

	/**
	 * Holds null until publishUpdateInfo runs; the observer added in initAppUpdate calls
	 * checkAppUpdate only after a true value arrives.
	 */
	MutableLiveData<Boolean> updateAvailable = new MutableLiveData<>();
	AppUpdateManager appUpdateManager;
	/**
	 * Update info kept only while a flexible update is possible, otherwise null; checkAppUpdate
	 * passes it to the update flow.
	 */
	MutableLiveData<AppUpdateInfo> appUpdateInfo = new MutableLiveData<>();

	/**
	 * Read once when the activity object is built; it keeps the last time the update prompt was
	 * declined and the update info saved before install.
	 */
	StorePreferences appUpdatePrefs = AiosStoreManager.instance.preferences;
	/**
	 * The dialog made by the latest showProgressDialog call; hideProgressDialog dismisses only
	 * this one.
	 */
	AlertDialog loadingDialog;
	/**
	 * The dialog made by the latest showUpdateProgressDialog call; hideUpdateProgressDialog hides
	 * only this one.
	 */
	AlertDialog updateProgressDialog;
	List<Address> addresses;

	/**
	 * Message describing the last failed geocode, also returned by resolveAddress in place of an
	 * Address.
	 */
	String addressError;
	/**
	 * Created in loadAddressFromLocation before the background geocode in resolveAddress reads it.
	 */
	Geocoder geocoder;
	/**
	 * Set true once any location permission needs a rationale; it then makes
	 * requestLocationPermissions show the explanation dialog before asking.
	 */
	protected boolean permissionRationaleShown = false;
	/**
	 * Permissions still to be requested; requestPendingPermissions reads it and looks up each code
	 * in permissionRequestCodes.
	 */
	protected List<String> pendingPermissions = new ArrayList<>();
	/**
	 * Carries the last known location from fetchLastLocation to the observer in
	 * requestLocationPermissions and to resolveAddress.
	 */
	MutableLiveData<Location> locationLiveData = new MutableLiveData<>();
	/**
	 * Created in onCreate; fetchLastLocation uses it without a null check.
	 */
	private FusedLocationProviderClient locationClient;

	public AbstractPWActivity() {
		this.handler = new Handler();
	}

	/**
	 * Sets the info before the flag because setValue notifies active observers at once, and the
	 * updateAvailable observer calls checkAppUpdate, which reads appUpdateInfo. Any other state
	 * clears both, so a later check sees no update.
	 */
	private void publishUpdateInfo(AppUpdateInfo appUpdateInfo) {
		// 2: update available, 0: flexible update type
		if (appUpdateInfo.updateAvailability() == 2 &&
				appUpdateInfo.isUpdateTypeAllowed(0)) {
			this.appUpdateInfo.setValue(appUpdateInfo);
			this.updateAvailable.setValue(true);
		} else {
			this.appUpdateInfo.setValue(null);
			this.updateAvailable.setValue(false);
		}
	}

	/**
	 * Called from checkInstallState so that a screen reopened mid-update shows the matching dialog
	 * again: a finished download asks to install, an ongoing one shows the progress dialog.
	 */
	private void handleInstallStatus(AppUpdateInfo info) {
		// 11: downloaded, 2: downloading
		if (info.installStatus() == 11) {
			showUpdateDownloadedDialog();
		} else if (info.installStatus() == 2) {
			showUpdateProgressDialog();
		}
	}

	/**
	 * resolveActivity returns null when no installed activity matches, so the result is true only
	 * if some app handles this upi: link; openWebPage, openUrlWithType and openPwUrl pass the
	 * result as upiAppsExist.
	 */
	private boolean isUpiAppAvailable() {
		// Probe payment link, only used to check whether any UPI app can handle it
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("upi://pay?pa=paytm-shopsaver@paytm&pn=ShopSaver&tr=TEST123&mc=12345&am=1.00&tn=ShopSaver-OrderId12345"));

		return intent.resolveActivity(getPackageManager()) != null;
	}

	/**
	 * Matches the app's own host or any subdomain, ignoring case, so "M." plus that host matches
	 * too. A string without a scheme, such as a bare path, has no host and gives false.
	 */
	private boolean isAppHost(String url) {
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(Locale.ROOT);
		return host.equals("shopsaver.example") || host.endsWith(".shopsaver.example");
	}

	/**
	 * Uses the application context so the toast stays visible after finish() closes this screen;
	 * loadHomePage calls it on any failed home page request.
	 */
	protected void showServerErrorAndFinish() {
		Toast.makeText(getApplicationContext(), R.string.msg_error_server_not_reachable,
				Toast.LENGTH_LONG).show();
		finish();
	}

	/**
	 * Counterpart of registerListener in initAppUpdate; it does nothing if initAppUpdate never
	 * created the manager.
	 */
	protected void unregisterUpdateListener() {
		if (appUpdateManager != null) {
			appUpdateManager.unregisterListener(this);
		}
	}

	/**
	 * Routes a banner by type to the matching open* method, logging an analytics event first; a
	 * null banner does nothing at all.
	 */
	public void onBannerClick(BannerInfo banner) {
		Log.i(logTag, "bannerInfo " + banner);
		if (banner != null) {
			// String form of the banner position, sent as the analytics value.
			String index = banner.index + "";
			// Only the API-backed types show a loading dialog, because their callbacks call
			// hideProgressDialog; URL and PWURL banners navigate at once, so a dialog shown for
			// them would never be hidden.
			if (!BannerType.URL.equals(banner.type) &&
					!BannerType.PWURL.equals(banner.type))
				showProgressDialog(getResources().getString(R.string.loading), true);

			// A banner with no type is treated as an offer, and an empty id falls back to offerId;
			// the store branch below uses the same fallback for the slug.
			if (banner.type == null || BannerType.OFFER.equals(banner.type)) {
				String offerId = TextUtils.isEmpty(banner.id) ? banner.offerId : banner.id;
				trackEvent("Banner Click", banner.title, offerId, index, "MAIN", "Offer", "", "", "", "");
				openOfferPage(offerId, "HOME-BANNER");
			} else if (BannerType.DEAL.equals(banner.type)) {
				trackEvent("Banner Click", banner.title, banner.id, index, "MAIN", "Deal", "", "", "", "");
				openDealPage(banner.id, "HOME-BANNER");
			} else if (BannerType.DEAL_COLLECTION.equals(banner.type)) {
				trackEvent("Banner Click", banner.title, banner.id, index, "MAIN", "Deal Collection", "", "", "", "");
				openDealCollection(banner.id);
			} else if (BannerType.PRODUCT_COLLECTION.equals(banner.type)) {
				trackEvent("Banner Click", banner.title, banner.id, index, "MAIN", "Product Collection", "", "", "", "");
				openProductCollection(banner.id, "HOME-BANNER");
			} else if (BannerType.STORE.equals(banner.type)) {
				String storeSlug = TextUtils.isEmpty(banner.id) ? banner.offerId : banner.id;
				trackEvent("Banner Click", banner.title, banner.id, index, "MAIN", "Store", "", "", "", "");
				openStorePage(storeSlug);
			} else if (BannerType.URL.equals(banner.type) &&
					!TextUtils.isEmpty(banner.url)) {
				trackEvent("Banner Click", banner.title, banner.id, index, "MAIN", "URL", "", "", "", "");
				// A URL banner goes through the deep-link router, while a PWURL banner below opens
				// in the in-app web view with user parameters appended.
				handleDeepLink(banner.url);
			} else if (BannerType.PWURL.equals(banner.type) &&
					!TextUtils.isEmpty(banner.url)) {
				trackEvent("Banner Click", banner.title, banner.id, index, "MAIN", "URL", "", "", "", "");
				openWebPage(banner.url, banner.title);
			}
			// Runs for every non-null banner, even when no branch matched, such as a URL banner
			// with an empty url.
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

	/**
	 * Needs no network call, since the DealInfo already in hand is passed to DealInfoActivity as
	 * the "deal" extra.
	 */
	public void openDealDetail(DealInfo deal, int position) {
		trackEvent("View Deal Detail", deal.title, "", "", "HOT DEALS", "", deal.storeName, "", "Home Page", "");
		Intent intent = new Intent(this, DealInfoActivity.class);
		intent.putExtra("deal", deal);
		intent.putExtra("clickContext", "DEAL-HOME-PAGE");
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Fills the code into the dialog's OTP field and verifies it against the phone number saved by
	 * sendOtp. The dialog must contain the editTextOtp and opt_verify_msg views; a null dialog
	 * does nothing.
	 */
	protected void verifyOtp(Dialog dialog, String verificationCode, ResultCallback callback) {
		if (dialog != null) {
			TextInputLayout otpTextInputLayout = dialog.findViewById(R.id.editTextOtp);
			otpTextInputLayout.getEditText().setText(verificationCode);
			// Saved by sendOtp, so a code cannot be verified before an OTP was requested on this
			// device.
			String phoneNo = AppUtils.getUserPref(getApplication(),
					"phoneNo", null);
			if (phoneNo == null) {
				dialog.dismiss();
				Toast.makeText(getApplicationContext(), R.string.msg_error_missing_phone_no,
						Toast.LENGTH_LONG).show();
				return;
			}
			((TextView) dialog.findViewById(R.id.opt_verify_msg))
					.setText(getResources().getText(R.string.msg_enter_opt_verifying));

			ApiClient.INSTANCE.getService().verifyOtp(phoneNo, verificationCode)
					.enqueue(new Callback<VerifyOTPRes>() {
						@Override
						public void onResponse(Call<VerifyOTPRes> call, Response<VerifyOTPRes> resp) {
							// A non-2xx response does nothing, so the dialog stays open showing
							// the verifying message.
							if (resp.isSuccessful()) {
								if (resp.body().success) {
									// The number is stored as verified before the callback runs,
									// so the callback can rely on it.
									AppUtils.setUserPref(getApplication(),
											"verifiedPhoneNo", phoneNo);
									// Skipped while the activity is finishing, since its window
									// may already be gone.
									if (!isFinishing()) {
										dialog.dismiss();
									}

									callback.onResult(phoneNo, resp.body().verificationId);

								} else {
									otpTextInputLayout.setErrorEnabled(true);
									otpTextInputLayout.setError(getResources().getText(R.string.msg_error_opt_not_valid));
								}
							}
						}

						@Override
						public void onFailure(Call<VerifyOTPRes> call, Throwable t) {
							Log.e(logTag, t.getMessage(), t);
							Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
						}
					});
		}
	}

	/**
	 * A null categories list is tracked as an empty string; otherwise the list's toString form,
	 * such as "[Food, Travel]", is sent.
	 */
	public void openOfferDetail(OfferItemInfo offerItemInfo, int position) {
		String offerTitle = offerItemInfo.title;
		String storeName = offerItemInfo.storeName;

		List<String> categories = offerItemInfo.categories;
		String catgoriesForAnalytics = categories != null ? categories.toString() : "";
		trackEvent("View Offer Detail", offerTitle, "", "", "HOME-PAGE", "", storeName,
				catgoriesForAnalytics, "", "");
		Intent intent = new Intent(this, OfferFullPageActivity.class);
		intent.putExtra("offerItemInfo", offerItemInfo);
		intent.putExtra("clickContext", "HOME-PAGE");
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * The downloading branch does nothing here; the progress dialog is shown from onActivityResult
	 * and handleInstallStatus instead, and a finished download swaps it for the install prompt.
	 */
	@Override
	public void onStateUpdate(InstallState state) {
		// 11: downloaded, 2: downloading
		if (state.installStatus() == 11) {
			hideUpdateProgressDialog();
			showUpdateDownloadedDialog();
		} else if (state.installStatus() == 2) {

		}
	}

	/**
	 * Unlike openStorePage, this shows its own loading dialog and plays the slide animation; a
	 * failed or unsuccessful response just hides the dialog.
	 */
	public void openStoreDetail(StoreInfo storeInfo, int position) {
		trackEvent("View Store Detail", storeInfo.name, "", "", "TOP STORES", "", "", "", "", "");

		showProgressDialog(getString(R.string.loading), true);
		ApiClient.INSTANCE.getService().getStoreInfo(storeInfo.slug, new RequestOptionsBuilder().toOptionMap(this)).enqueue(new Callback<StoreInfoRes>() {

			@Override
			public void onResponse(Call<StoreInfoRes> call, Response<StoreInfoRes> response) {
				hideProgressDialog();
				if (AppUtils.isSuccessfulResponse(response)) {
					Intent intent = new Intent(AbstractPWActivity.this, StorePageActivity.class);
					intent.putExtra(StorePageActivity.storeInfoKey, response.body());
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			}

			@Override
			public void onFailure(Call<StoreInfoRes> call, Throwable t) {
				hideProgressDialog();
			}
		});
	}

	/**
	 * Appends user parameters with "&" if the URL already has a query, else "?"; a URL ending in
	 * "?a=1" becomes "?a=1&userId=…". Each value is read fresh, and a missing preference is
	 * concatenated as the text "null".
	 */
	public void openWebPage(String url, String title) {
		url = url + (url.contains("?") ? "&" : "?") +
				"userId=" + AppUtils.getUserPref(this, "userId", null) +
				"&authToken=" + AppUtils.getUserPref(this, "authToken", null) +
				"&apkVersionCode=" + 107 +
				"&upiAppsExist=" + isUpiAppAvailable();
		Intent intent = new Intent(this, PWWebActivity.class);
		intent.putExtra("url", url);
		// An empty title falls back to the gift cards label.
		intent.putExtra("title", TextUtils.isEmpty(title) ? getString(R.string.pw_gift_cards) : title);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * An empty login does nothing; otherwise the flag tells the login screen which of the two
	 * extras holds the value.
	 */
	public void openLoginScreen(boolean isEmail, String login) {
		if (!TextUtils.isEmpty(login)) {
			Intent intent = new Intent(this, LoginEmailPhoneActivity.class);
			if (isEmail) {
				intent.putExtra("email", login);
				intent.putExtra("isEmailLogin", true);
			} else {
				intent.putExtra("phoneNo", login);
				intent.putExtra("isEmailLogin", false);
			}
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

	protected void openSearchResults() {
		startActivity(new Intent(this, SearchResultActivity.class));
	}

	/**
	 * Links on the app's own host open in the in-app web view with user parameters appended; any
	 * other host goes to a custom tab through openExternalUrl.
	 */
	public void openUrlWithType(String url, BannerType bannerType) {
		String title = "ShopSaver";
		// Only GIFT_CARD changes the title; every other type keeps the default.
		switch (bannerType) {
			case GIFT_CARD:
				title = getResources().getString(R.string.pw_gift_cards);
				break;
		}
		if (isAppHost(url)) {
			url = url + (url.contains("?") ? "&" : "?") +
					"userId=" + AppUtils.getUserPref(this, "userId", null) +
					"&authToken=" + AppUtils.getUserPref(this, "authToken", null) +
					"&apkVersionCode=" + 107 +
					"&upiAppsExist=" + isUpiAppAvailable();
			Intent intent = new Intent(this, PWWebActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		} else {
			openExternalUrl(false, false, url);
		}
	}

	/**
	 * openApp takes priority over openExternal; with both false the link opens in a custom tab.
	 * openStoreVisitUrl feeds both flags from the server response.
	 */
	public void openExternalUrl(
			boolean openExternal,
			boolean openApp,
			String url) {
		Log.i(logTag, "openExternal " + openExternal + " appEnabled " + openApp + " url " + url);
		if (openApp) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(url)));
		} else if (openExternal) {
			// open this link in the default device browser if Chrome does not exists
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));

			// The intent is first pinned to browserPackage; if no activity in that package can
			// take it, the package is cleared so any handler for the link can open it.
			i.setPackage(browserPackage);
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				i.setPackage(null);
				startActivity(i);
			}
		} else {
			Log.i(logTag, "CustomTabsIntent");

			// Uses the helper's session, which onCreate set up, so a connected provider can be
			// used for the tab.
			CustomTabsIntent.Builder customTabIntentBuilder = new CustomTabsIntent.Builder(customTabsHelper.getSession());

			CustomTabColorSchemeParams defaultColors = new CustomTabColorSchemeParams.Builder().
					setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
					.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary)).build();
			customTabIntentBuilder.setShowTitle(true)
					.setDefaultColorSchemeParams(defaultColors)
					.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
					.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
			CustomTabsIntent intent = customTabIntentBuilder.build();
			try {
				// CustomTabFallback handles the case with no custom-tab provider; a
				// RuntimeException is only logged, leaving the user on the current screen.
				CustomTabActivityHelper.openCustomTab(this, intent, Uri.parse(url), new CustomTabFallback());
			} catch (RuntimeException e) {
				Log.e(logTag, e.getMessage(), e);
			}
		}
	}

	/**
	 * Parameters are added only when both flags are true, and always with "?", unlike openWebPage,
	 * which checks for an existing query.
	 */
	public void openWebViewPage(String url, String title, boolean appendUserPrefs,
	                            boolean isLoggedInUser) {
		Intent intent = new Intent(this, PWWebActivity.class);
		intent.putExtra("url",
				appendUserPrefs && isLoggedInUser ? url + "?userId=" + AppUtils.getUserPref(this,
						"userId", null) +
						"&authToken=" + AppUtils.getUserPref(this,
						"authToken", null) : url);
		// A null title falls back to the app name; an empty one is passed as it is.
		intent.putExtra("title", title == null ? getString(R.string.app_name) : title);
		startActivity(intent);
		// Hides any loading dialog once the web screen has been started.
		hideProgressDialog();
	}

	/**
	 * The dialog's own setCancelable(false) overrides the builder's setCancelable(true), and there
	 * is no other button, so only INSTALL closes it.
	 */
	protected void showUpdateDownloadedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("An Update Downloaded");
		builder.setMessage("Please click INSTALL button to install the update")
				.setCancelable(true)
				.setPositiveButton("INSTALL",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The user has clicked the INSTALL button.
								appUpdatePrefs.saveUpdateInfo();

								// Saving the preference first matters, since completeUpdate hands
								// over to installation and the app is restarted.
								appUpdateManager.completeUpdate();
							}
						});
		Dialog dialog = builder.create();
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Runs on an io thread from loadAddressFromLocation and asks for one address for the last
	 * location. It returns the Address on success or the addressError message on failure, and only
	 * a success changes the address field.
	 */
	protected Object resolveAddress() {
		try {
			addresses = geocoder.getFromLocation(locationLiveData
							.getValue()
							.getLatitude(),
					locationLiveData.getValue().getLongitude(), 1);
			// The geocoder may return null or an empty list when it has no match.
			if (addresses == null || addresses.size() == 0) {
				addressError = "No Address found";
				Log.e(logTag, addressError);
				return addressError;
			} else {

				address = addresses.get(0);
				return address;
			}
		} catch (IOException ioException) {
			// Catch network or other I/O problems.
			addressError = "Service not available";
			Log.e(logTag, addressError, ioException);
			return addressError;
		} catch (IllegalArgumentException illegalArgumentException) {
			// Catch invalid latitude or longitude values.
			addressError = "Invalid latitude and longitude";
			return addressError;
		}
	}

	/**
	 * Acts on the address field rather than its argument, so an error string from resolveAddress
	 * sends nothing while address is still null.
	 */
	protected void saveAddress(Object addressId) {
		if (address != null) {
			UserLocationRequest req = new UserLocationRequest();

			req.latitude = String.valueOf(address.getLatitude());
			req.longitude = String.valueOf(address.getLongitude());
			req.subLocality = (address.getSubLocality());
			req.city = (address.getLocality());
			req.state = (address.getAdminArea());
			req.countryCode = (address.getCountryCode());
			// Coordinates and place names are stored locally right away, but the refresh time only
			// advances in updateUserLocation after the server accepts them.
			AppUtils.setUserPref(this, "latitude", req.latitude);
			AppUtils.setUserPref(this, "longitude", req.longitude);
			AppUtils.setUserPref(this, "city", req.city);
			AppUtils.setUserPref(this, "state", req.state);
			AppUtils.setUserPref(this, "countryCode", req.countryCode);

			updateUserLocation(req);
		} else {

		}
	}

	/**
	 * Both actions go to the same registrationReceiver, whose onReceive tells them apart by
	 * action; unregisterReceivers removes it for both.
	 */
	protected void registerReceivers() {
		// register registration complete receiver
		LocalBroadcastManager.getInstance(this).registerReceiver(
				registrationReceiver,
				new IntentFilter("registrationComplete"));

		// register new push message receiver
		// by doing this, the activity will be notified each time a new message
		// arrives
		LocalBroadcastManager.getInstance(this).registerReceiver(
				registrationReceiver,
				new IntentFilter("pushNotification"));

	}

	/**
	 * Queues fine location and any other permissions already in permissionRequestCodes that are
	 * not yet granted, asks for them, fetches the location if due and granted, and observes
	 * locationLiveData for geocoding.
	 */
	protected void requestLocationPermissions() {
		if (permissionRequestCodes == null) {
			permissionRequestCodes = new HashMap<>();
		}
		permissionRequestCodes.put(Manifest.permission.ACCESS_FINE_LOCATION, locationRequestCode);
		// Takes every key, so any permission placed in the map earlier is checked again too.
		String[] permissions = permissionRequestCodes.keySet().toArray(new String[0]);
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) !=
					PackageManager.PERMISSION_GRANTED) {
				// Permission is not granted
				// Should we show an explanation?
				if (ActivityCompat.shouldShowRequestPermissionRationale(this,
						permission)) {
					// Show an explanation to the user *asynchronously* -- don't block
					// this thread waiting for the user's response! After the user
					// sees the explanation, try again to request the permission.
					permissionRationaleShown = true;
					pendingPermissions.add(permission);

				} else {
					pendingPermissions.add(permission);
				}
			}
		}

		// When a rationale is needed, the request waits until the user taps OK on a dialog that
		// cannot be cancelled.
		if (permissionRationaleShown) {
			AlertDialog.Builder builder =
					new AlertDialog.Builder(this);
			Dialog alertDialog = builder.setTitle("Permissions")
					.setMessage("Location is important .Please allow the same")
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							requestPendingPermissions();
						}
					})
					.show();

		} else {
			requestPendingPermissions();
		}
		// If permission is already granted and the seven-day period has passed, the location is
		// fetched now; otherwise a later grant reaches fetchLastLocation through
		// onRequestPermissionsResult.
		if (shouldRefreshLocation() &&
				ContextCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			fetchLastLocation();
		}
		// Tied to this activity's lifecycle, so updates stop when it is destroyed; each location
		// starts a geocode, and a failing CleverTap push is ignored.
		locationLiveData.observe(this, new Observer<Location>() {
			@Override
			public void onChanged(Location location) {
				loadAddressFromLocation();

				try {
					CleverTapHelper.instance.pushLocation();
				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * Sends one request per pending permission, each with its own code, so
	 * onRequestPermissionsResult sees them separately.
	 */
	protected void requestPendingPermissions() {
		if (permissionRequestCodes == null) {
			return;
		}
		for (String perm : pendingPermissions) {
			int requestCode = permissionRequestCodes.get(perm);
			ActivityCompat.requestPermissions(this,
					new String[]{perm}, requestCode);
		}
	}

	/**
	 * Asks the server for the outbound URL for a store or offer and opens it in the way the
	 * response chooses. A null sourceType is sent as OFFER_COUPONS.
	 */
	protected void openStoreVisitUrl(String storeId, String offerId, ContextType sourceType,
	                                 final String sourceId) {
		GetStoreVisitUrlInfo visitUrlInfo;

		visitUrlInfo = new GetStoreVisitUrlInfo((sourceType == null ? ContextType.OFFER_COUPONS :
				sourceType).name(), sourceId, storeId, offerId, null

		);
		ApiClient.INSTANCE.getService().getStoreVisitUrl(visitUrlInfo.toOptionMap(this))
				.enqueue(new Callback<GetStoreVisitUrlRes>() {
					@Override
					public void onResponse(Call<GetStoreVisitUrlRes> call,
					                       Response<GetStoreVisitUrlRes> response) {
						hideProgressDialog();
						if (response.isSuccessful()) {
							// The server's URL is stored in visitUrl and a saved advertising ID is
							// appended as gaid with "&"; the ID is saved by
							// applyAddressFromContext.
							visitUrl = response.body().url;
							String advertisingId = AppUtils.getUserPref(AbstractPWActivity.this,
									"advertisingId", "");
							if (!TextUtils.isEmpty(advertisingId)) {
								visitUrl = visitUrl + "&gaid=" + advertisingId;
							}
							openExternalUrl(response.body().openExternal,
									response.body().appEnabled, visitUrl);

						} else {
							Toast.makeText(getApplicationContext(),
									R.string.msg_error_network, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(Call<GetStoreVisitUrlRes> call, Throwable t) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Shows a loading dialog and sends the profile update; on success it toasts, stores the phone
	 * number and calls the listener if one is given.
	 */
	protected void updateProfile(ProfileUpdateRequest updateReq, RefreshListener listener) {
		showProgressDialog(getString(R.string.msg_updating_profile), true);
		ApiClient.INSTANCE.getService().updateProfile(updateReq.toOptionMap(this))
				.enqueue(new Callback<UpdateProfileRes>() {
					@Override
					public void onResponse(Call<UpdateProfileRes> call,
					                       Response<UpdateProfileRes> response) {
						hideProgressDialog();
						if (AppUtils.isSuccessfulResponse(response)) {

							Toast.makeText(getApplicationContext(),
									R.string.msg_profile_updated, Toast.LENGTH_LONG).show();
							// The phone number is taken from the request, not the response, so the
							// local value matches what was sent.
							AppUtils.setUserPref(getApplication(),
									"phoneNo", updateReq.phoneNo);
							if (listener != null) {
								listener.onRefresh();
							}

						} else if (response.body() == null) {
							Toast.makeText(getApplicationContext(),
									R.string.msg_error_network, Toast.LENGTH_LONG).show();
						} else {
							showAlertDialog(response.body().errorMessage, null, true);
						}
					}

					@Override
					public void onFailure(Call<UpdateProfileRes> call, Throwable t) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Stores the platform ANDROID_ID and a fixed device type as user preferences.
	 */
	protected void saveDeviceInfo() {
		String android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		AppUtils.setUserPref(this, "deviceId", android_id);
		AppUtils.setUserPref(this, "deviceType",
				"ANDROID");
	}

	/**
	 * True when the last saved address update is at least seven days (604,800,000 ms) old; an
	 * update eight days ago gives true, one six days ago gives false.
	 */
	protected boolean shouldRefreshLocation() {
		long lastUpdateTime = AppUtils.getAddressUpdateTime(this);
		long updatePeriod = TimeUnit.DAYS.toMillis(7);
		return lastUpdateTime <= (System.currentTimeMillis() - updatePeriod);
	}

	/**
	 * Skipped while stopped. The title is always set, and an empty message is left out, so
	 * updateProfile shows only the server error as the title.
	 */
	protected void showAlertDialog(String title, String message, boolean cancelable) {
		if (stopped)
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);
		if (!TextUtils.isEmpty(message)) {
			builder.setMessage(message);
		}

		builder.setCancelable(cancelable)
				.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		Dialog alertDialog = builder.create();
		alertDialog.show();
	}

	protected void showCashbackRates(CashbackType cbType, ArrayList<CashbackOffer> cashbackOffers) {
		StorePageActivity.RewardRatesDialogFragment f = StorePageActivity.RewardRatesDialogFragment.newInstance(cbType, cashbackOffers);
		f.show(getSupportFragmentManager(), "cashbackRatesFragment");
	}

	/**
	 * The button hides the dialog rather than dismissing it, so the dialog object stays attached
	 * to this activity.
	 */
	protected void showBataLoginDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		View layoutView = getLayoutInflater().inflate(R.layout.alert_dialog_login_bata, null);
		dialogBuilder.setView(layoutView);
		final AlertDialog dialog = dialogBuilder.create();
		dialog.setCancelable(false);
		dialog.show();
		View idButtonBata = layoutView.findViewById(R.id.idButtonBata);
		idButtonBata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.hide();

			}
		});
	}

	/**
	 * Each call builds a new non-cancellable dialog and keeps only the latest in
	 * updateProgressDialog.
	 */
	protected void showUpdateProgressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View layoutView = getLayoutInflater().inflate(R.layout.in_appupdate_progress, null);
		builder.setView(layoutView);
		updateProgressDialog = builder.create();
		updateProgressDialog.setCancelable(false);
		updateProgressDialog.show();
	}

	/**
	 * Replaces loadingDialog with a new dialog each time, so after two calls hideProgressDialog
	 * dismisses only the second.
	 */
	public void showProgressDialog(String message, boolean cancelable) {
		if (stopped)
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View layoutView = getLayoutInflater().inflate(R.layout.alert_dialog_progressbar_layout, null);
		((TextView) layoutView.findViewById(R.id.idTextViewMessage)).setText(message);
		builder.setView(layoutView);
		loadingDialog = builder.create();
		loadingDialog.setCancelable(cancelable);
		loadingDialog.show();
	}

	/**
	 * Only a non-empty deepLink value is acted on; it goes through openDeepLinking.
	 */
	@Override
	public void onInAppButtonClick(HashMap<String, String> kvPairs) {
		Log.i(AbstractPWActivity.class.getSimpleName(), "onInAppButtonClick " + kvPairs);
		if (kvPairs != null) {
			if (!TextUtils.isEmpty(kvPairs.get("deepLink"))) {
				openDeepLinking(kvPairs.get("deepLink"));
			}
		}
	}

	/**
	 * A saved userId counts as logged in; without one the selection screen starts and this screen
	 * finishes.
	 */
	protected void checkLoginAndProceed() {
		if (!TextUtils.isEmpty(AppUtils.getUserPref(this, "userId", null))) {
			loadHomePage();
		} else {
			// send user to SelectLogRegActivity
			startActivity(new Intent(this, SelectLogRegActivity.class));
			finish();
		}
	}

	/**
	 * Enables the chat widget only once ActionRegistry is initialized; otherwise it does nothing.
	 */
	public void initChatWidget() {
		if (ActionRegistry.isInitialized()) {
			ChatWidget.setEnabled(true);
		}
	}

	/**
	 * Reads the Play install referrer once per install: the marker preference written by
	 * saveInstallReferrer makes later calls return early, and any exception is ignored.
	 */
	public void fetchInstallReferrer() {
		try {
			// The marker is set only when a non-empty referrer was parsed, so a failed or empty
			// read lets the next call try again.
			if (!TextUtils.isEmpty(AppUtils.getAppPref(this, "googleInstalledReferrerCalled", ""))) {
				return;
			}
			InstallReferrerClient referrerClient;

			referrerClient = InstallReferrerClient.newBuilder(this).build();

			referrerClient.startConnection(new InstallReferrerStateListener() {
				@Override
				public void onInstallReferrerSetupFinished(int responseCode) {
					switch (responseCode) {
						case InstallReferrerClient.InstallReferrerResponse.OK:
							// Connection established.
							Log.i(logTag, "InstallReferrerResponse.OK");
							// The referrer is read while the connection is still open, and the
							// connection is ended after.
							saveInstallReferrer(referrerClient);
							referrerClient.endConnection();

							break;
						case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
							// API not available on the current Play Store app.
							Log.i(logTag, "InstallReferrerResponse.FEATURE_NOT_SUPPORTED");

							referrerClient.endConnection();

							break;
						case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
							// Connection couldn't be established.
							Log.i(logTag, "InstallReferrerResponse.SERVICE_UNAVAILABLE");

							referrerClient.endConnection();

							break;
					}
				}

				@Override
				public void onInstallReferrerServiceDisconnected() {
					Log.i(logTag, "onInstallReferrerServiceDisconnected");
				}
			});
		} catch (Exception e) {

		}
	}

	public void openAllStores() {
		startActivity(new Intent(this, AllStoresPageActivity.class));
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Dismissal is posted to the handler and reads loadingDialog when it runs, not when posted, so
	 * it dismisses whatever dialog is current then; errors from dismiss are ignored.
	 */
	public void hideProgressDialog() {
		if (loadingDialog == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				AppCompatDialog f = loadingDialog;
				try {
					if (f != null) {
						f.dismiss();
					}
				} catch (Throwable e) {
				}
			}
		});
	}

	/**
	 * Looks up the collection through the product collection endpoint and passes its info to
	 * DealsListActivity as "dealCat".
	 */
	public void openDealCollection(final String dealCatSlug) {
		Log.i(logTag, "startDealCollectionPage dealCatSlug " + dealCatSlug);
		ApiClient.INSTANCE.getService().getProductCollectionInfo(dealCatSlug,
				new RequestOptionsBuilder().toOptionMap(this))
				.enqueue(new Callback<GetProductCollectionInfoRes>() {
					@Override
					public void onResponse(Call<GetProductCollectionInfoRes> call,
					                       Response<GetProductCollectionInfoRes> response) {
						hideProgressDialog();
						if (AppUtils.isSuccessfulResponse(response)) {
							Log.i(logTag, "startDealCollectionPage response body " +
									response.body());

							Intent intent = new Intent(AbstractPWActivity.this, DealsListActivity.class);
							intent.putExtra("dealCat", response.body().info);
							startActivity(intent);

						} else {
							Toast.makeText(getApplicationContext(),
									R.string.msg_error_network, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(Call<GetProductCollectionInfoRes> call, Throwable t) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Shows the flexible update prompt at most once a day after a decline. onActivityResult
	 * records the decline time, and this compares it with now minus one day.
	 */
	protected void checkAppUpdate() {
		if (updateAvailable.getValue()) {
			long lastUpdateCheck = appUpdatePrefs.getLastPopupShowTime();

			long updatePeriod = TimeUnit.DAYS.toMillis(1);

			// With a day of 86,400,000 ms, a decline 25 hours ago shows the prompt again, while
			// one 5 hours ago does not.
			if (lastUpdateCheck <= (System.currentTimeMillis() - updatePeriod)) {
				try {
					// 0: flexible update, 555: in-app update request code
					appUpdateManager.startUpdateFlowForResult(appUpdateInfo.getValue(),
							0, this, 555);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Fetches the deal by id and opens DealInfoActivity with the caller's clickContext, which is
	 * how analytics tell banner, notification and deep-link entries apart.
	 */
	public void openDealPage(final String dealId, final String clickContext) {
		Log.i(logTag, "startDealPage dealId " + dealId + " clickContext " + clickContext);
		ApiClient.INSTANCE.getService().getDealInfo(dealId,
				new RequestOptionsBuilder().toOptionMap(this))
				.enqueue(new Callback<GetDealInfoRes>() {
					@Override
					public void onResponse(Call<GetDealInfoRes> call,
					                       Response<GetDealInfoRes> response) {

						hideProgressDialog();
						if (response.isSuccessful()) {
							Intent intent = new Intent(AbstractPWActivity.this, DealInfoActivity.class);
							intent.putExtra("deal", response.body().deal);
							intent.putExtra("clickContext", clickContext);

							startActivity(intent);

						} else {
							Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(Call<GetDealInfoRes> call, Throwable t) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Null args starts the activity with no extras.
	 */
	public void openActivity(Class<?> cls, Bundle args) {
		Intent i = new Intent(this, cls);
		if (args != null) {
			i.putExtras(args);
		}
		startActivity(i);
	}

	public void handleDeepLink(String deepLinkUri) {
		Log.i(logTag, "deepLinkUri " + deepLinkUri);

		String val = TextUtils.substring(deepLinkUri, deepLinkUri.indexOf("://") + 3, deepLinkUri.length());

		// On Android File.separator is "/", so this splits the path segments.
		String[] arr = val.split(File.separator);
		String path = arr[0].trim();
		switch (path) {
			case "deal":
				openDealPage(arr[1].trim(), "NOTIFICATION");
				break;
			case "deals":
				openDealCollection(arr[1].trim());
				break;
			case "contest":
				openActivity(RaceActivity.class, null);
				break;
			case "dealCollection":
				openDealCollection(arr[1].trim());
				break;
			case "productCollection":
				openProductCollection(arr[1].trim(), "NOTIFICATION");
				break;
			case "offer":
				openOfferPage(arr[1].trim(), "NOTIFICATION");
				break;
			case "giftCardPage":
				openGiftCards("Now Buy Gift Cards on ShopSaver");
				break;
			case "race":
				openActivity(RaceActivity.class, null);
				break;
			case "raceWinner":
				openActivity(RaceWinnersList.class, null);
				break;
			case "store":
				openStorePage(arr[1].trim());
				break;
			case "pwurl":
				// Keeps everything after the last "pwurl/", so an embedded URL survives with its
				// own slashes; only links on the app's own host get user parameters.
				String pwUrl = deepLinkUri.substring(deepLinkUri.lastIndexOf("pwurl/") + 6).trim();
				if (isAppHost(pwUrl)) {
					openPwUrl(pwUrl);
				} else {
					openExternalUrl(false, false, pwUrl);
				}
				break;
			case "myAccount":
				openActivity(MyAccountActivityNew.class, null);
				break;
			// An unknown first segment, such as a host, treats the whole link as a URL.
			default:
				if (isAppHost(deepLinkUri)) {
					openPwUrl(deepLinkUri);
				} else {
					openExternalUrl(false, false, deepLinkUri);
				}
				break;

		}
	}

	/**
	 * Sends no SMS hash.
	 */
	protected void requestOtp(String mobileNo) {
		sendOtp(mobileNo, null);
	}

	/**
	 * The number is saved before the request so verifyOtp can read it later; a server error
	 * message is shown as a toast and failures are only logged.
	 */
	protected void sendOtp(String mobileNo, String smsHash) {
		AppUtils.setUserPref(getApplication(), "phoneNo", mobileNo);
		ApiClient.INSTANCE.getService().sendOtpWithCaptcha(mobileNo, smsHash).enqueue(new Callback<SendOtpRes>() {
			@Override
			public void onResponse(Call<SendOtpRes> call, Response<SendOtpRes> response) {
				if (response.isSuccessful()) {
					if (response.body().errorMessage != null) {
						Toast.makeText(
								getApplicationContext(),
								response.body().errorMessage,
								Toast.LENGTH_LONG
						).show();
					}
				}
			}

			@Override
			public void onFailure(Call<SendOtpRes> call, Throwable t) {
				Log.e(logTag, t.getMessage(), t);
			}
		});
	}

	/**
	 * Empty input does nothing; otherwise it opens the in-app web view with the same parameters as
	 * openWebPage and a fixed title.
	 */
	public void openPwUrl(String pUrl) {
		if (TextUtils.isEmpty(pUrl)) {
			return;
		}
		String url = pUrl + (pUrl.contains("?") ? "&" : "?") +
				"userId=" + AppUtils.getUserPref(this, "userId", null) +
				"&authToken=" + AppUtils.getUserPref(this, "authToken", null) +
				"&apkVersionCode=" + 107 +
				"&upiAppsExist=" + isUpiAppAvailable();
		Intent intent = new Intent(this, PWWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", "ShopSaver");
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Despite its name, it reads the advertising ID on an io thread and stores it as the
	 * advertisingId preference on the main thread; any error is ignored, leaving the preference
	 * unchanged.
	 */
	public void applyAddressFromContext(final Context context) {
		Observable.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(String advertId) {

						AppUtils.setUserPref(context, "advertisingId", advertId);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	public void openGiftCards(String title) {
		Intent intent = new Intent(this, GiftCardsCollectionActivity.class);
		intent.putExtra("title", title);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Returns early unless seven days have passed since the last saved update. Otherwise it
	 * creates the geocoder, geocodes on an io thread and saves the result on the main thread.
	 */
	protected void loadAddressFromLocation() {
		if (!shouldRefreshLocation()) {
			return;
		}
		geocoder = new Geocoder(this, Locale.getDefault());
		final AbstractPWActivity activity = AbstractPWActivity.this;
		io.reactivex.Single.fromCallable(() -> activity.fetchAddress())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(address -> activity.applyAddress(address));
	}

	/**
	 * A missing phone number first goes through the profile check, which calls back here once a
	 * number is stored. With a number, the home page data is loaded and any failure finishes this
	 * screen.
	 */
	protected void loadHomePage() {
		if (TextUtils.isEmpty(AppUtils.getUserPref(this, "phoneNo", null))) {
			fetchProfileAndCheckPhone();
		} else {
			Map<String, String> requestParams = new RequestOptionsBuilder().toOptionMap(this);
			ApiClient.INSTANCE.getService().getHomePageInfo(requestParams).enqueue(new Callback<MobileHomePageInfoRes>() {
				@Override
				public void onResponse(Call<MobileHomePageInfoRes> call, final Response<MobileHomePageInfoRes> response) {

					if (response.isSuccessful()) {
						Log.i(logTag, "MobileHomePageInfoRes homePageItems " + response.body().homePageDetailInfo.homePageItems);
						openHomePage(response.body());
					} else {
						showServerErrorAndFinish();
					}
				}

				@Override
				public void onFailure(Call<MobileHomePageInfoRes> call, Throwable t) {
					showServerErrorAndFinish();
				}
			});
		}
	}

	/**
	 * Handles the result of the update flow started in checkAppUpdate with code 555.
	 */
	@Override
	protected void onActivityResult(int requestCode,
	                                int resultCode,
	                                Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// 555: in-app update request code
		if (requestCode == 555) {

			// An accepted update is downloading, so the progress dialog stays until onStateUpdate
			// reports the download finished.
			if (resultCode == Activity.RESULT_OK) {
				showUpdateProgressDialog();

			} else if (resultCode == Activity.RESULT_CANCELED) {
				// A decline stores the time that checkAppUpdate compares with, so the prompt is
				// not shown again for a day.
				appUpdatePrefs.saveLastPopupShowTime();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper must exist before any custom-tab link is opened from openExternalUrl.
		customTabsHelper = new CustomTabActivityHelper();
		customTabsHelper.setConnectionCallback(this
		);

		if (locationClient == null) {
			locationClient = LocationServices.getFusedLocationProviderClient(this);
		}

		// Makes this activity receive CleverTap in-app button clicks through onInAppButtonClick.
		CleverTapAPI.getDefaultInstance(this).setInAppNotificationButtonListener(this);
	}

	/**
	 * For the location code it fetches the location if fine location is now granted; for the
	 * general code any denial, or an empty result, toasts and finishes.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String[] permissions,
	                                       int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case locationRequestCode: {

				// Checks the current permission state rather than grantResults, so the location is
				// fetched once the permission is held, whatever the other results say.
				if (grantResults.length > 0
						&& ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
						== PackageManager.PERMISSION_GRANTED) {
					fetchLastLocation();
				}
			}
			break;

			case permissionsRequestCode: {
				String msg;
				if (grantResults.length > 0) {
					// The loop does not stop at the first denial, so each denied permission toasts
					// and calls finish again.
					for (int perm : grantResults) {
						if (perm != PackageManager.PERMISSION_GRANTED) {
							msg = "Please allow all requested permissions";
							Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
							finish();
						}
					}
				} else {
					msg = "";
					Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
					finish();
				}
				break;

			}
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Cleared on start so dialogs can be shown again.
		stopped = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
		// Hides the update progress dialog so it does not stay attached while the screen is not
		// visible.
		hideUpdateProgressDialog();
	}

	/**
	 * Starts the home screen as the root of a new task, clearing the existing task, so Back does
	 * not return here. An incoming deep link is forwarded, and a matching action link replaces it.
	 */
	protected void openHomePage(MobileHomePageInfoRes pageInfo) {
		Intent intent = new Intent(this, HomePageActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("home_page_res", pageInfo);
		String deepLinkUri = getIntent().getStringExtra("deepLink");

		if (!TextUtils.isEmpty(deepLinkUri)) {
			intent.putExtra("deepLink", deepLinkUri);
		}
		String actionId = getIntent().getStringExtra("actionId");

		// For example, actionId "actionIdTwoCT" with a non-empty actionTwoLinkCT extra forwards
		// that link as deepLink; an unknown id or an empty link keeps the earlier value.
		if (!TextUtils.isEmpty(actionId)) {
			String actionIdOneCT = getIntent().getStringExtra("actionOneLinkCT");
			String actionIdTwoCT = getIntent().getStringExtra("actionTwoLinkCT");
			String actionIdThreeCT = getIntent().getStringExtra("actionThreeLinkCT");
			if (actionId.equals("actionIdOneCT") && !TextUtils.isEmpty(actionIdOneCT)) {
				intent.putExtra("deepLink", actionIdOneCT);
			} else if (actionId.equals("actionIdTwoCT") && !TextUtils.isEmpty(actionIdTwoCT)) {
				intent.putExtra("deepLink", actionIdTwoCT);
			} else if (actionId.equals("actionIdThreeCT") && !TextUtils.isEmpty(actionIdThreeCT)) {
				intent.putExtra("deepLink", actionIdThreeCT);
			}
		}
		startActivity(intent);
		finish();
	}

	/**
	 * Handles web links on the app's www host by path pattern and passes every other link to
	 * handleDeepLink. Any exception is logged and swallowed, so a malformed link does nothing.
	 */
	public void openDeepLinking(String deepLinkUri) {
		try {
			String val = TextUtils.substring(deepLinkUri, deepLinkUri.indexOf("://") + 3, deepLinkUri.length());

			String[] arr = val.split(File.separator);
			// Built only for the log line below.
			String temp = arr == null ? "" : arr.length > 1 ? arr[0] + " " + arr[1] : arr[0];

			String msg = "val " + temp;
			Log.i(logTag, msg);

			// arr[0] is the text between "://" and the first "/", so only links to the www host
			// take this branch.
			if (arr != null && arr.length > 0 && arr[0].equalsIgnoreCase("www.shopsaver.example")) {
				int lastIndexOf = 0;
				// Holds the index of "?" when there is a query, else 0, so each slug below ends at
				// the query or at the end of the link.
				if (deepLinkUri.contains("?"))
					lastIndexOf = deepLinkUri.indexOf("?");
				String message2 = "handleDeeplinking " + deepLinkUri + " End Index " + lastIndexOf;
				Log.i(logTag, message2);

				if (deepLinkUri.contains("/deals/d-")) {
					String dealUrl = "";
					// The slug is the text after the last "-". For example, a path ending in
					// "/deals/d-summer-sale-42" gives dealUrl "summer-sale-42" and dealSlug "42".
					if (lastIndexOf == 0) dealUrl = deepLinkUri.substring(deepLinkUri.indexOf("/deals/d-") + 9);
					else
						dealUrl = deepLinkUri.substring(deepLinkUri.indexOf("/deals/d-") + 9, lastIndexOf);
					String dealSlug = dealUrl.substring(dealUrl.lastIndexOf('-') + 1).trim();
					openDealPage(dealSlug, "DEEPLINK");
				} else if (deepLinkUri.contains("/spin-and-win")) {
					openSpinWheel();
				} else if (deepLinkUri.contains("/deal-details/")) {
					int deal_details = "/deal-details/".length() + deepLinkUri.indexOf("/deal-details/");
					String slug = "";
					if (lastIndexOf == 0) slug = deepLinkUri.substring(deal_details);
					else
						slug = deepLinkUri.substring(deal_details, lastIndexOf);

					openDealPage(slug, "DEEPLINK");
				} else if (deepLinkUri.contains("product-collection/")) {
					int prdCollectionIndex = "product-collection/".length() + deepLinkUri.indexOf("product-collection/");
					String prdSlug = "";
					if (lastIndexOf == 0) prdSlug = deepLinkUri.substring(prdCollectionIndex);
					else
						prdSlug = deepLinkUri.substring(prdCollectionIndex, lastIndexOf);
					msg = "Product Collection slug " + prdSlug;
					Log.i(logTag, msg);
					openProductCollection(prdSlug, "DEEPLINK");
				} else if (deepLinkUri.contains("/deals/")) {
					int length = "/deals/".length();
					int deal_details = length + deepLinkUri.indexOf("/deals/");
					String slug = "";
					if (lastIndexOf == 0) slug = deepLinkUri.substring(deal_details);
					else
						slug = deepLinkUri.substring(deal_details, lastIndexOf);
					openDealCollection(slug);
				} else if (deepLinkUri.contains("-coupons") || deepLinkUri.contains("-offers") ||
						deepLinkUri.contains("-deals") || deepLinkUri.contains("-promo-codes")) {
					int handlingIndex = "www.shopsaver.example/".length() + deepLinkUri.indexOf("www.shopsaver.example/");
					String path = "";
					if (lastIndexOf == 0) path = deepLinkUri.substring(handlingIndex);
					else
						path = deepLinkUri.substring(handlingIndex, lastIndexOf);

					msg = "store path " + path;

					Log.i(logTag, msg);
					// The store slug is the text before the first "-"; for example "acme-coupons"
					// gives "acme".
					String[] storeSlugArr = path.split("-");
					if (storeSlugArr != null && storeSlugArr.length > 0) {
						msg = "store slug " + storeSlugArr[0];
						Log.i(logTag, msg);
						openStorePage(storeSlugArr[0]);
					}

				} else if (deepLinkUri.contains("/account")) {
					openMyAccount();
				} else {
					handleDeepLink(deepLinkUri);
				}
			} else {
				handleDeepLink(deepLinkUri);
			}
		} catch (Exception e) {
			Log.i(logTag, e.getMessage());
		}

	}

	/**
	 * Stores the session and profile as user preferences, then registers the messaging token.
	 * loadHomePage runs whether or not the token could be fetched.
	 */
	protected void saveUserInfo(UserInfo userInfo) {
		AppUtils.setUserPref(this, "userId", userInfo.id);
		AppUtils.setUserPref(this, "authToken", userInfo.sessionKey);
		AppUtils.setUserPref(this, "name", userInfo.name);
		AppUtils.setUserPref(this, "email", userInfo.email);
		AppUtils.setUserPref(this, "phoneNo", userInfo.phoneNo);
		AppUtils.setUserPref(this, "gender", userInfo.gender);
		AppUtils.setUserPref(this, "pic", userInfo.pic);
		AppUtils.setUserPref(this, "referralCode", userInfo.referralCode);
		AppUtils.setUserPref(this, "isVerifiedEmail",
				String.valueOf(userInfo.isVerifiedEmail));

		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(Task<String> task) {
						if (!task.isSuccessful()) {
							Log.w(logTag, "getInstanceId failed", task.getException());
							loadHomePage();
							return;
						}

						// Get new Instance ID token
						String token = task.getResult();
						Log.i(logTag, "Firebase token received");
						// The token mapping result is ignored; the user info and token go to
						// CleverTap whatever the server answers.
						ApiClient.INSTANCE.getService().mapFirebaseToken(token,
								new RequestOptionsBuilder().toOptionMap(AbstractPWActivity.this))
								.enqueue(new Callback<RegisterFirebaseTokenRes>() {
									@Override
									public void onResponse(Call<RegisterFirebaseTokenRes> call, Response<RegisterFirebaseTokenRes> response) {
									}

									@Override
									public void onFailure(Call<RegisterFirebaseTokenRes> call, Throwable t) {
									}
								});
						final CleverTapHelper cleverTapHelper = CleverTapHelper.instance;
						cleverTapHelper.pushUserInfo(userInfo);
						cleverTapHelper.pushFcmToken(token);
						loadHomePage();

					}
				});
	}

	/**
	 * Splits a referrer of the form "a=1&b=2" into pairs, URL-decodes each side, stores every pair
	 * as an app preference, then writes the marker checked by fetchInstallReferrer.
	 */
	public void saveInstallReferrer(InstallReferrerClient referrerClient) {
		try {
			final ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
			if (referrerDetails != null) {
				final String referrerUrl = referrerDetails.getInstallReferrer();
				Log.i(logTag, "referrerUrl " + referrerUrl);
				if (!TextUtils.isEmpty(referrerUrl)) {
					Map<String, String> referrerInfoMap = new HashMap<>();
					String[] splitReferrerString = referrerUrl.split("&");

					for (String referrerString : splitReferrerString) {
						String[] keyValue = referrerString.split("=");
						// A pair without "=" throws here; the outer catch swallows it, so later
						// pairs and the marker are not saved.
						String key = java.net.URLDecoder.decode(keyValue[0], "UTF-8");

						referrerInfoMap.put(key, URLDecoder.decode(keyValue[1], "UTF-8"));
						AppUtils.setAppPref(this, key, referrerInfoMap.get(key));
					}
					String message = "referrer: " + referrerInfoMap;
					AppUtils.setAppPref(this, "googleInstalledReferrerCalled", "CALLED");
				}
			}
		} catch (Exception e) {

		}
	}

	public void openMobileNumberValidation(String phoneNo) {
		Intent intent = new Intent(this, MobileNumberValidationActivity.class);
		if (phoneNo != null) {
			intent.putExtra("phoneNo", phoneNo);
		}

		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Hides rather than dismisses, so showUpdateProgressDialog later builds a new dialog rather
	 * than reusing this one.
	 */
	protected void hideUpdateProgressDialog() {
		if (updateProgressDialog != null) {
			updateProgressDialog.hide();
		}
	}

	public void openMyAccount() {
		startActivity(new Intent(this, com.fenlerel.app.view.activities.MyAccountActivityNew.class));
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Switches off the CHAT action only once the registry is initialized; a failure is printed and
	 * ignored.
	 */
	public void disableChatWidget() {
		if (ActionRegistry.isInitialized()) {
			try {
				ActionRegistry.Companion.setActionEnabled(ActionType.CHAT, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Creates the manager once, publishes the current update info, listens for install state and
	 * calls checkAppUpdate whenever updateAvailable turns true.
	 */
	protected void initAppUpdate() {
		if (appUpdateManager == null) {
			appUpdateManager = AppUpdateManagerFactory.create(this);
		}
		final AbstractPWActivity activity = this;

		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(AppUpdateInfo appUpdateInfo) {
				activity.publishUpdateInfo(appUpdateInfo);
			}
		});
		// Registers this activity for install state updates; unregisterUpdateListener removes it.
		appUpdateManager.registerListener(this);
		updateAvailable.observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean) {
					checkAppUpdate();
				}
			}
		});
	}

	/**
	 * Does nothing until initAppUpdate has created the manager; otherwise it re-reads install
	 * status and shows the matching dialog.
	 */
	protected void checkInstallState() {
		if (appUpdateManager == null) {
			return;
		}
		final AbstractPWActivity activity = this;
		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(AppUpdateInfo appUpdateInfo) {
				activity.handleInstallStatus(appUpdateInfo);
			}
		});
	}

	public void openReferral() {
		startActivity(new Intent(this, ReferralActivityNew.class));
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	public void openSpinWheel() {
		startActivity(new Intent(this, SpinWheelActivity.class));
		overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}

	public boolean isValidEmail(String email) {
		String ePattern = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
		java.util.regex.Pattern p = Pattern.compile(ePattern);
		java.util.regex.Matcher m = p.matcher(email);
		return m.matches();
	}

	public void openStorePage(String storeSlug) {
		Log.i(logTag, "startStorePage slug " + storeSlug);
		ApiClient.INSTANCE.getService().getStoreInfo(storeSlug,
				new RequestOptionsBuilder().toOptionMap(this))
				.enqueue(new Callback<StoreInfoRes>() {
					@Override
					public void onResponse(Call<StoreInfoRes> call,
					                       Response<StoreInfoRes> response) {
						Log.i(logTag, "startStorePage  " + response);
						hideProgressDialog();
						if (AppUtils.isSuccessfulResponse(response)) {
							Intent intent = new Intent(AbstractPWActivity.this, StorePageActivity.class);
							intent.putExtra(StorePageActivity.storeInfoKey, response.body());
							startActivity(intent);

						} else {
							Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(Call<StoreInfoRes> call, Throwable t) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Exactly ten ASCII digits; a number with a "+" prefix, spaces or eleven digits fails.
	 */
	public boolean isValidPhone(String phone) {
		Pattern ptrn = Pattern.compile("^[0-9]{10}$");
		java.util.regex.Matcher match = ptrn.matcher(phone);
		return match.matches();
	}

	public void openStoresCollection(String slugOrCategory, String title) {
		Intent intent = new Intent(this, StoresCollectionActivity.class);
		intent.putExtra("slug", slugOrCategory);
		intent.putExtra("title", title);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Runs on the main thread as the subscriber of loadAddressFromLocation.
	 */
	private void applyAddress(Object address) throws Exception {
		saveAddress(address);
	}

	/**
	 * Runs on an io thread as the callable of loadAddressFromLocation.
	 */
	private Object fetchAddress() throws Exception {
		return resolveAddress();
	}

	protected void unregisterReceivers() {
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(registrationReceiver);
	}

	/**
	 * Sends the location and, only on a successful response, stores the time that
	 * shouldRefreshLocation checks; failures leave the time unchanged, so the next refresh is
	 * still due.
	 */
	protected void updateUserLocation(
			UserLocationRequest req) {

		ApiClient.INSTANCE.getService().updateUserLocation(req.toOptionMap(this))
				.enqueue(new Callback<UpdateUserLocationRes>() {
					@Override
					public void onResponse(Call<UpdateUserLocationRes> call,
					                       Response<UpdateUserLocationRes> response) {
						if (AppUtils.isSuccessfulResponse(response)) {
							AppUtils.updateAddressUpdateTime(AbstractPWActivity.this);
						}
					}

					@Override
					public void onFailure(Call<UpdateUserLocationRes> call, Throwable t) {
					}
				});
	}

	/**
	 * Sends the messaging token to the storeFirebaseToken endpoint and CleverTap without the login
	 * chain in saveUserInfo; a failed token fetch is only logged.
	 */
	protected void registerFcmToken() {
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(Task<String> task) {
						if (!task.isSuccessful()) {
							Log.w(logTag, "getInstanceId failed", task.getException());
							return;
						}

						// Get new Instance ID token
						String token = task.getResult();
						ApiClient.INSTANCE.getService().storeFirebaseToken(token,
								new RequestOptionsBuilder().toOptionMap(getApplicationContext()))
								.enqueue(new Callback<RegisterFirebaseTokenRes>() {
									@Override
									public void onResponse(Call<RegisterFirebaseTokenRes> call, Response<RegisterFirebaseTokenRes> response) {
										if (response.isSuccessful()) {
										}
									}

									@Override
									public void onFailure(Call<RegisterFirebaseTokenRes> call, Throwable t) {
									}
								});
						CleverTapHelper.instance.pushFcmToken(token);
					}
				});
	}

	/**
	 * The registration broadcast subscribes to the "global" topic; the push branch only reads the
	 * message.
	 */
	protected void createReceiver() {
		registrationReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if ("registrationComplete".equals(intent.getAction())) {


					FirebaseMessaging.getInstance().subscribeToTopic("global");

				} else if (intent.getAction().equals("pushNotification")) {
					// new push notification is received
					String message = intent.getStringExtra("message");


				}
			}
		};
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the context with ViewPump so its interceptors apply to every view this activity
		// inflates.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	protected void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * A stored phone number lets loadHomePage continue; otherwise the user is sent to phone
	 * validation with postLogin set, and a network failure does nothing.
	 */
	protected void fetchProfileAndCheckPhone() {
		ApiClient.INSTANCE.getService().getProfileInfo(new RequestOptionsBuilder().toOptionMap(this))
				.enqueue(new Callback<ProfileInfoRes>() {
					@Override
					public void onResponse(Call<ProfileInfoRes> call, final Response<ProfileInfoRes> response) {
						if (AppUtils.isSuccessfulResponse(response) &&
								!TextUtils.isEmpty(response.body().phoneNo)) {
							AppUtils.setUserPref(getApplication(),
									"phoneNo", response.body().phoneNo);
							loadHomePage();


						} else {
							Intent intent = new Intent(AbstractPWActivity.this,
									MobileNumberValidationActivity.class);
							intent.putExtra("postLogin", true);

							startActivity(intent);
						}

					}

					@Override
					public void onFailure(Call<ProfileInfoRes> call, Throwable t) {
					}
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The lint check is suppressed because both callers in this class check the fine location
	 * permission first. A null last location is ignored, so no geocode starts.
	 */
	@SuppressLint("MissingPermission")
	protected void fetchLastLocation() {

		locationClient.getLastLocation()
				.addOnSuccessListener(this, new OnSuccessListener<Location>() {
					@Override
					public void onSuccess(Location location) {
						if (null != location) {
							locationLiveData.setValue(location);
						}
					}
				});
	}

	/**
	 * A null offer or unsuccessful response only hides the loading dialog, with no error message.
	 */
	public void openOfferPage(final String offerId, final String clickContext) {

		ApiClient.INSTANCE.getService().getOfferInfo(offerId,
				new RequestOptionsBuilder().toOptionMap(this))
				.enqueue(new Callback<GetOfferInfoRes>() {
					@Override
					public void onResponse(Call<GetOfferInfoRes> call,
					                       Response<GetOfferInfoRes> response) {
						hideProgressDialog();
						if (response.isSuccessful()) {
							if (response.body().offer != null) {
								Intent intent = new Intent(AbstractPWActivity.this, OfferFullPageActivity.class);
								intent.putExtra("offerItemInfo", response.body().offer);
								intent.putExtra("clickContext", clickContext);
								startActivity(intent);
							}

						}
					}

					@Override
					public void onFailure(Call<GetOfferInfoRes> call, Throwable t) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Passes the products, icon, slug and click context to ProductCollectionActivity; an
	 * unsuccessful response only hides the dialog.
	 */
	public void openProductCollection(final String slug, final String clickContext) {
		ApiClient.INSTANCE.getService().getCollectionProducts(slug,
				new RequestOptionsBuilder().toOptionMap(this))
				.enqueue(new Callback<GetCollectionProductsRes>() {
					@Override
					public void onResponse(Call<GetCollectionProductsRes> call,
					                       Response<GetCollectionProductsRes> response) {
						hideProgressDialog();
						Log.i(logTag, "startProductCollectionPage response " + response);
						if (response.isSuccessful()) {

							Intent intent = new Intent(AbstractPWActivity.this, ProductCollectionActivity.class);
							intent.putExtra("products", response.body().products);
							intent.putExtra("icon", response.body().icon);
							intent.putExtra("slug", slug);
							intent.putExtra("clickContext", clickContext);

							startActivity(intent);

						}
					}

					@Override
					public void onFailure(Call<GetCollectionProductsRes> call, Throwable t) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which
	 * becomes false.
	 */
	protected boolean isPackageInstalled(String packagename, PackageManager packageManager) {
		boolean installed = false;
		try {
			packageManager.getPackageInfo(packagename, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Passes all ten positional strings unchanged to the application tracker; callers fill unused
	 * slots with empty strings.
	 */
	public void trackEvent(String category,
	                       String action,
	                       String label,
	                       String value, String section, String label2, String label3, String label4, String label5, String label6) {
		PWApplication.getInstance().trackEventWithoutChannel(category, action, label, value, section, label2, label3, label4, label5, label6);

	}

}
