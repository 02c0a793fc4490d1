/*
 * Drives the app's broadcast receivers under Robolectric by sending the intents that a version
 * update, Firebase registration, the Play install referrer and a Xiaomi push deliver. It then
 * checks what each receiver leaves behind: an update dialog on the open screen, a subscribed
 * topic, saved preferences or a posted notification. Every test goes through broadcast, which
 * sends on the application context and then lets AppHost.waitFor settle before any assertion runs.
 * Tests that need a signed-in user call AppHost.signIn first.
 */
package com.fenlerel.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.view.activities.FireBaseNotificationReceiver;
import com.fenlerel.app.view.activities.MyAccountActivityNew;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils;
import standin.ShadowFirebaseMessaging;

/** The manifest's receivers, sent their broadcasts as the system or a push service sends them. */
@RunWith(RobolectricTestRunner.class)
public class SystemReceiversTest {
    @Rule
    public AppHost host = new AppHost();

    private static void broadcast(Intent intent) {
        AppHost.app().sendBroadcast(intent);
        // The condition already holds, so waitFor is used only for whatever settling it does
        // before its check; receivers are dispatched through the main looper, so their effects are
        // not visible straight after sendBroadcast.
        AppHost.waitFor(() -> true);
    }

    private static Intent versionUpdate(int versionCode) {
        // versionChanges is copied into an ArrayList so it matches putExtra(String, Serializable);
        // its two entries show up in the dialog's list of changes.
        return new Intent("com.fenlerel.app.NEW_APP_VERSION_UPDATE").putExtra("versionCode", versionCode)
                .putExtra("versionName", "3.2.0")
                .putExtra("versionChanges", new ArrayList<>(Arrays.asList("Faster store pages", "Gift card orders")));
    }

    /** The texts of the shown dialog that offers an update, or none. */
    private static List<String> updateDialogTexts() {
        // Scans every dialog shown so far in the test, not just the latest, and picks the one
        // whose texts include the update title; an empty list means no such dialog appeared.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<String> texts = AppHost.texts(dialog.getWindow().getDecorView());
            if (texts.contains("New App Version Available")) {
                return texts;
            }
        }
        return Collections.emptyList();
    }

    @Test
    public void aNewerAppVersionShowsTheUpdateDialogOnTheOpenScreen() throws Exception {
        AppHost.signIn(true);
        // Opens an account screen first, so there is a foreground activity for the dialog to
        // appear on.
        Robolectric.buildActivity(MyAccountActivityNew.class).setup();
        broadcast(versionUpdate(120));

        // Joined with newlines so contains can match "New Version :3.2.0", built from the
        // versionName extra, inside a longer text.
        String dialog = String.join("\n", updateDialogTexts());
        assertTrue(dialog.contains("New Version :3.2.0"));
        assertTrue(dialog.contains("Gift card orders"));
    }

    @Test
    public void theSameAppVersionShowsNoDialog() throws Exception {
        AppHost.signIn(true);
        Robolectric.buildActivity(MyAccountActivityNew.class).setup();
        // The test's name treats 107 as the installed version's code, so no update dialog may
        // appear.
        broadcast(versionUpdate(107));
        assertTrue(updateDialogTexts().isEmpty());
    }

    @Test
    public void firebaseRegistrationSubscribesToTheGlobalTopic() {
        // Checked first, so the topic is shown to come from the broadcast.
        assertFalse(ShadowFirebaseMessaging.topics().contains("global"));
        // setClass targets FireBaseNotificationReceiver directly, so only that receiver gets the
        // registrationComplete action.
        broadcast(new Intent("registrationComplete").setClass(AppHost.app(), FireBaseNotificationReceiver.class));
        assertTrue(ShadowFirebaseMessaging.topics().contains("global"));
    }

    @Test
    public void theInstallReferrerSavesItsUtmValues() {
        // The referrer is URL-encoded: utm_medium arrives as store%20banner and must be saved
        // decoded as "store banner".
        broadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=bata&utm_medium=store%20banner&utm_campaign=winter_launch"));
        assertEquals("bata", AppUtils.getAppPref(AppHost.app(), "utm_source", null));
        assertEquals("store banner", AppUtils.getAppPref(AppHost.app(), "utm_medium", null));
        assertEquals("winter_launch", AppUtils.getAppPref(AppHost.app(), "utm_campaign", null));
    }

    @Test
    public void aCleverTapMiPushMessageShowsItsNotification() {
        MiPushMessage message = new MiPushMessage();
        message.setMessageId("mi-1");
        // The content is a CleverTap-style payload with wzrk_pn set to true; its nm value becomes
        // the notification text.
        message.setContent("{\"wzrk_pn\":\"true\",\"wzrk_acct_id\":\"TEST-000-000-000Z\",\"wzrk_pid\":\"ct-1\",\"wzrk_cid\":\"paisawapascustom\","
                + "\"nt\":\"FenleRel\",\"nm\":\"Double rewards on electronics today\"}");
        broadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message", message));

        NotificationManager manager = AppHost.app().getSystemService(NotificationManager.class);
        // The notification is posted after the broadcast returns, so this waits until one exists
        // before reading the first.
        AppHost.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Double rewards on electronics today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
