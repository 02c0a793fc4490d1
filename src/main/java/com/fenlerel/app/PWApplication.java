/*
 * Sets up app-wide services when the process starts and gives the rest of the app analytics
 * helpers. onCreate runs in a fixed order: the CleverTap lifecycle hook, Dagger injection through
 * super.onCreate, Firebase and Crashlytics, the Calligraphy font interceptor, Branch, the security
 * provider and a TLSv1.2 context, the static instance, notification channels, the Firebase
 * Analytics handle, the chat SDK and Xiaomi push registration. trackEvent sends the same non-empty
 * fields to both Firebase Analytics and CleverTap, and the shorter helpers forward into it. Those
 * helpers depend on onCreate having assigned the analytics field.
 */
package com.fenlerel.app;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import chat.ChatSdk;

import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.xiaomi.channel.commonutils.android.Region;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.di.DaggerAppComponent;

import androidx.multidex.MultiDex;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.branch.referral.Branch;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.net.ssl.SSLContext;

/**
 * Application class
 */
public class PWApplication extends DaggerApplication {
    /**
     * Process-wide reference to this application object, written once in onCreate.
     */
    private static PWApplication instance;
    /**
     * Assigned late in onCreate. trackEvent and trackScreen dereference it, so calling them before
     * that point throws NullPointerException.
     */
    private FirebaseAnalytics analytics;

    /**
     * initialize push channels
     */
    private void createNotificationChannels() {
        // Channels exist only from Android O (API 26); on older versions nothing is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = "ShopRewards";
            String description = "General Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Posts to this channel must use this same id. Creating a channel whose id already
            // exists adds no duplicate, so this runs on every launch without piling up channels.
            NotificationChannel mChannel = new NotificationChannel("fenlerel", name, importance);
            mChannel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);

            // A second channel, at maximum importance, is created through CleverTap. Any exception
            // from it is swallowed so startup continues, and the channel registered above stays in
            // place.
            try {
                CleverTapAPI.createNotificationChannel(getApplicationContext(), "paisawapascustom", "ShopRewards Custom",
                        "Customised Notification for you", NotificationManager.IMPORTANCE_MAX, true);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Runs base-context setup once the context is attached
     * @param dest
     */
    @Override
    protected void attachBaseContext(final Context dest) {
        super.attachBaseContext(dest);
        // Installed right after the base context is attached, so classes in secondary dex files
        // can load before onCreate. On API 21 and above the platform loads them itself.
        MultiDex.install(this);
    }

    /**
     * Registers Xiaomi push and passes its token to CleverTap
     */
    public void registerXiaomiPush() {
        // The region is set before registerPush so registration uses it.
        MiPushClient.setRegion(Region.India);
        MiPushClient.registerPush(this, getResources().getString(R.string.xiaomi_app_id), getResources().getString(R.string.xiaomi_app_key));

        // The id and region are whatever the push client holds at this moment. They reach
        // CleverTap only when its default instance is non-null.
        String token = MiPushClient.getRegId(this);
        String region = MiPushClient.getAppRegion(this);
        CleverTapAPI clevertapInstance = CleverTapAPI.getDefaultInstance(this);
        if (clevertapInstance != null) {
            clevertapInstance.pushXiaomiRegistrationId(token, region, true);
        }
    }

    /**
     * Track event in Firebase Analytics and CleverTap; empty values are skipped
     */
    public void trackEvent(String toLog, String title, String id, String position, String location, String type, String store, String category, String reference, String date, String channel) {
        // A null or empty event name sends nothing to either service.
        if (TextUtils.isEmpty(toLog)) {
            // Do not log anything
            return;
        }

        // cValues feeds CleverTap and the Bundle feeds Firebase. Each check below adds a field to
        // both under the same key, so both services receive identical properties. Example:
        // trackEvent("open", "Deals", null, "", …) with the rest empty sends only Title=Deals.
        HashMap<String, Object> cValues = new HashMap<>();
        Bundle theProvidedBundle = new Bundle();

        if (!TextUtils.isEmpty(title)) {
            theProvidedBundle.putString("Title", title);
            cValues.put("Title", title);
        }
        if (!TextUtils.isEmpty(id)) {
            theProvidedBundle.putString("Id", id);
            cValues.put("Id", id);
        }
        if (!TextUtils.isEmpty(position)) {
            theProvidedBundle.putString("Position", position);
            cValues.put("Position", position);
        }
        if (!TextUtils.isEmpty(location)) {
            theProvidedBundle.putString("Location", location);
            cValues.put("Location", location);
        }
        if (!TextUtils.isEmpty(type)) {
            theProvidedBundle.putString("Type", type);
            cValues.put("Type", type);
        }
        if (!TextUtils.isEmpty(store)) {
            theProvidedBundle.putString("Store", store);
            cValues.put("Store", store);
        }
        if (!TextUtils.isEmpty(category)) {
            theProvidedBundle.putString("Category", category);
            cValues.put("Category", category);
        }
        if (!TextUtils.isEmpty(reference)) {
            theProvidedBundle.putString("Reference", reference);
            cValues.put("Reference", reference);
        }
        if (!TextUtils.isEmpty(date)) {
            theProvidedBundle.putString("Date", date);
            cValues.put("Date", date);
        }
        if (!TextUtils.isEmpty(channel)) {
            theProvidedBundle.putString("Channel", channel);
            cValues.put("Channel", channel);
        }
        // Both services receive the event under the same name, toLog.
        analytics.logEvent(toLog, theProvidedBundle);
        CleverTapAPI.getDefaultInstance(this).pushEvent(toLog, cValues);
    }

    /**
     * screen track
     * @param mActivity
     * @param screenName
     */
    public void trackScreen(Activity mActivity, String screenName) {
        // Logs Firebase's standard screen-view event carrying only the screen-name parameter.
        Bundle theProvidedBundle = new Bundle();
        theProvidedBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, theProvidedBundle);
    }

    /** onCreate tasks Branch.getAutoInstance(this) **/
    @Override
    public void onCreate() {
        // Registered before super.onCreate, which in DaggerApplication performs injection, so
        // CleverTap's activity callbacks are in place before anything else runs.
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        // Init Firebase
        FirebaseApp.initializeApp(this);
        // Crash collection is switched on explicitly at every launch.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Initializing calligraphy
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Quicksand-Light.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build())
        ).build());

        // Initializing Branch
        Branch.getAutoInstance(this);

        // Update security provider
        try {
            // Updates the security provider through Google Play services. If Play services is
            // missing or needs repair, the exception is printed and startup carries on.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            /*Added tls protocol*/
            SSLContext sslContext;
            // init with three nulls uses the default key managers, trust managers and random
            // source. A missing protocol or failed init lands in the same catch as the provider
            // errors.
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        instance = this;

        //setup template
        CleverTapAPI.setNotificationHandler(new PushTemplateNotificationHandler());
        createNotificationChannels();

        //Obtain the FirebaseAnalytics instance
        analytics = FirebaseAnalytics.getInstance(this);

        //Initialize zoho chat sdk on launch
        ChatSdk.init(this, getResources().getString(R.string.app_key_zoho_chat), getResources().getString(R.string.access_key_zoho_chat));

        // Mi push Code
        registerXiaomiPush();
    }

    /**
     * application Context get
     * @return {@link PWApplication} instance
     */
    public static synchronized PWApplication getInstance() {
        // Returns the object saved in onCreate, or null before onCreate has reached that
        // assignment.
        return instance;
    }

    /**
     * Builds the application injector
     * @return
     */
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this to obtain the injector for this application, which the
        // generated DaggerAppComponent builder creates around this instance.
        return DaggerAppComponent.builder().create(this);
    }

    public void logEventPlaceholder(String eventpushNotification, String s, String objectId) {

    }

    /**
     * Arguments are forwarded by position. The first becomes the event name, the next nine fill
     * title through date in order, and channel is always passed empty, so trackEvent omits it.
     */
    public void trackEventWithoutChannel(String sectionLoadMore, String s, String title, String s1, String value, String orderId, String channel,
                                       String channelsource, String source, String viewName) {
        // Pass empty string to channel
        trackEvent(sectionLoadMore, s, title, s1, value, orderId, channel, channelsource, source, viewName, "");
    }

    /**
     * Sends eventView with only the Channel property, because every other argument is empty and
     * trackEvent drops empty fields. An empty s1 sends the event with no properties.
     */
    public void logEventWithChannel(String eventView, String s1) {
        trackEvent(eventView, "", "", "", "", "", "", "", "", "", s1);
    }
}
