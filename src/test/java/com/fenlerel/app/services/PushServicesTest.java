/*
 * Feeds Firebase messages and tokens straight into the app's messaging services, built by
 * Robolectric, and checks the outcome. A data push becomes a notification that reopens the app. A
 * notification push becomes a local pushNotification broadcast, but only while the app is in the
 * foreground. A new token is sent to the API and announced as registrationComplete.
 * localBroadcasts must be called before the push it is meant to catch, because it only collects
 * from the moment it registers.
 */
package com.fenlerel.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.activities.HomePageActivity;
import com.fenlerel.app.activities.SplashScreen;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.ShadowFirebaseMessaging;

/** A push from Firebase becomes a notification or an in-app broadcast; a new token goes to the API. */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {
    @Rule
    public AppHost host = new AppHost();

    /**
     * keysAndValues alternates keys and values and is read two at a time, so push("title", "T",
     * "message", "M") gives a bundle with two string entries; an odd count makes keysAndValues[i +
     * 1] throw ArrayIndexOutOfBoundsException.
     */
    private static void push(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Each push gets a newly created service, and onMessageReceived is called directly, as
        // Firebase would call it on delivery.
        Robolectric.buildService(PWFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
        // A condition that already holds, used only for the settling waitFor does, so any
        // notification or broadcast has been posted before the test looks.
        AppHost.waitFor(() -> true);
    }

    private static List<Notification> notifications() {
        // Every notification the shadow NotificationManager has recorded during this test.
        return shadowOf(AppHost.app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** What the app's local broadcasts of this action carry, from now on. */
    private static List<Intent> localBroadcasts(String action) {
        // The list fills as broadcasts arrive, and the receiver is never unregistered, so it keeps
        // collecting until the test ends.
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(AppHost.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    private static void appInBackground() {
        String pkg = AppHost.app().getPackageName();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 1, new String[]{pkg});
        // A single process entry for the app's package with IMPORTANCE_CACHED, so code that
        // inspects the running processes sees the app as not in the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(AppHost.app().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void aDataPushShowsANotificationThatOpensTheAppAtItsLink() {
        push("title", "Weekend sale", "message", "Extra 10% cashback at ShopKart",
                "timestamp", "2026-12-10 18:30:00", "deepLink", "https://www.shopsaver.example/spin-and-win");

        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        // The channel is fixed, while title and text come from the data keys; the content intent
        // must target SplashScreen, with pushNotification set and deepLink carried as an extra.
        assertEquals("fenlerel", shown.getChannelId());
        assertEquals("Weekend sale", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Extra 10% cashback at ShopKart", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads back the intent the PendingIntent was built from.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("pushNotification", false));
        assertEquals("https://www.shopsaver.example/spin-and-win", open.getStringExtra("deepLink"));
    }

    @Test
    public void aDataPushWithoutMessageShowsNothing() {
        // An empty message value is enough to suppress the notification, even though a title is
        // present.
        push("title", "Weekend sale", "message", "");
        assertEquals(0, notifications().size());
    }

    @Test
    public void aNotificationPushReachesTheOpenAppAsABroadcastOnly() {
        List<Intent> received = localBroadcasts("pushNotification");
        // The gcm.n.* keys, with gcm.n.e set to 1, make the RemoteMessage carry a notification
        // part rather than data only; its body becomes the broadcast's message extra, and no
        // notification is posted.
        push("gcm.n.e", "1", "gcm.n.title", "Cashback confirmed", "gcm.n.body", "Your cashback of 120 is confirmed");

        assertEquals(1, received.size());
        assertEquals("Your cashback of 120 is confirmed", received.get(0).getStringExtra("message"));
        assertEquals(0, notifications().size());
    }

    @Test
    public void aNotificationPushIsNotBroadcastWhileTheAppIsInTheBackground() {
        // Marked cached before the push, so the same kind of notification push that reached the
        // open app in the previous test is not broadcast here.
        appInBackground();
        List<Intent> received = localBroadcasts("pushNotification");
        push("gcm.n.e", "1", "gcm.n.body", "Your cashback of 120 is confirmed");
        assertEquals(0, received.size());
    }

    @Test
    public void aNewTokenIsStoredThroughTheApiAndAnnounced() throws Exception {
        AppHost.signIn(true);
        List<Intent> announced = localBroadcasts("registrationComplete");
        // onNewToken is called directly; the token must reach the API's store and also be
        // broadcast as registrationComplete with a token extra.
        Robolectric.buildService(PWFirebaseInstanceIDService.class).create().get().onNewToken("fcm-new-token-1");

        // The API call completes asynchronously, so this polls until the rule's api reports that
        // it holds the token.
        AppHost.waitFor(() -> host.api.hasFirebaseToken("fcm-new-token-1"));
        assertEquals(1, announced.size());
        assertEquals("fcm-new-token-1", announced.get(0).getStringExtra("token"));
    }

    @Test
    public void theOpenHomePageSubscribesToTheGlobalTopicOnRegistration() throws Exception {
        AppHost.signIn(true);
        Robolectric.buildActivity(HomePageActivity.class).setup();
        // Opening the home page alone does not subscribe; the subscription must follow the
        // new-token event while the page is open.
        assertFalse(ShadowFirebaseMessaging.topics().contains("global"));
        Robolectric.buildService(PWFirebaseInstanceIDService.class).create().get().onNewToken("fcm-new-token-2");
        AppHost.waitFor(() -> ShadowFirebaseMessaging.topics().contains("global"));
    }
}
