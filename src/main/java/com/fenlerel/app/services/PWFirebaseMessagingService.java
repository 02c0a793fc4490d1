/*
 * Handles incoming push messages: each goes to CleverTap first, and only messages it does not turn
 * into a notification are handled here. For those, a notification payload's body is broadcast
 * locally with a sound while the app is in the foreground. A data payload becomes a system
 * notification that opens SplashScreen with the message, deep link and a pushNotification flag.
 * Data with an image key takes the image notification path, and all other data takes the text-only
 * path.
 */
package com.fenlerel.app.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.clevertap.android.sdk.pushnotification.fcm.FcmMessageListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenlerel.app.activities.SplashScreen;

import java.util.Map;

import app.util.NotificationUtils;

public class PWFirebaseMessagingService extends FcmMessageListenerService {

    /**
     * Replaced by a new NotificationUtils on each showNotification or showImageNotification call;
     * nothing else in this class reads it.
     */
    private NotificationUtils notificationHelper;

    /**
     * Called when message is received.
     *
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception from CleverTap or the handlers below ends handling of this message at the
        // outer catch.
        try {
            Log.d("PWFirebaseMsgService", "From: " + remoteMessage.getFrom());
            // Let CleverTap handle its own messages first.
            boolean clevertapMsg = new com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler().createNotification(getApplicationContext(), remoteMessage);

            // A true result means CleverTap took the message, so neither payload below is handled
            // by the app.
            if(!clevertapMsg) {
                // Check if message contains a notification payload.
                if (remoteMessage.getNotification() != null) {
                    Log.d("PWFirebaseMsgService", "Notification Body: " + remoteMessage.getNotification().getBody());
                    showNotificationBody(remoteMessage.getNotification().getBody());
                }

                // Check if message contains a data payload.
                if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                    Log.d("PWFirebaseMsgService", "Data Payload: " + remoteMessage.getData().toString());
                    handlePushData(remoteMessage.getData());
                }
            }
        } catch(Exception e) {

        }
    }

    private void handlePushData(Map<String, String> data) {
        Log.d("PWFirebaseMsgService", "push data values: "+data);
        try {
            // Map.get returns null for a missing key, and those nulls are passed on unchanged to
            // the intent and the notification helpers.
            String title = data.get("title");
            String message = data.get("message");
            String imageUrl = data.get("image");
            String timestamp = data.get("timestamp");
            String deepLink = data.get("deepLink");

            Log.d("PWFirebaseMsgService", "title: " + title);
            Log.d("PWFirebaseMsgService", "message: " + message);
            Log.d("PWFirebaseMsgService", "imageUrl: " + imageUrl);
            Log.d("PWFirebaseMsgService", "timestamp: " + timestamp);
            Log.d("PWFirebaseMsgService", "deepLink: " + deepLink);

            Intent resultIntent = new Intent(getApplicationContext(), SplashScreen.class);
            resultIntent.putExtra("message", message);
            resultIntent.putExtra("pushNotification", true);
            resultIntent.putExtra("deepLink", deepLink);

            // TextUtils.isEmpty treats null and "" alike; for example, data holding only title
            // "Sale" and message "50% off" has no image key and gets the text-only notification.
            if (TextUtils.isEmpty(imageUrl)) {
                showNotification(getApplicationContext(), title, message, timestamp, resultIntent);
            } else {
                showImageNotification(getApplicationContext(), title, message, timestamp, resultIntent, imageUrl);
            }
        } catch (Exception e) {
            // Failures here are logged and absorbed, so they never reach the catch in
            // onMessageReceived.
            Log.e("PWFirebaseMsgService", "Exception: " + e.getMessage(), e);
        }
    }

    /**
     * Broadcasts the notification body while the app is in the foreground
     */
    private void showNotificationBody(String body) {
        // When the app is in the background, this method does nothing with the body.
        if (!NotificationUtils.isAppInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", body);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    /**
     * Showing notification with text only
     * */
    private void showNotification(Context context, String title, String message, String timestamp, Intent resultIntent) {
        notificationHelper = new NotificationUtils(context);

        // NEW_TASK lets SplashScreen start from outside an activity, and CLEAR_TASK removes the
        // app's existing task so the splash screen becomes its root. The flags are set before the
        // intent reaches the helper.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        notificationHelper.showNotificationSimple(title, message, timestamp, resultIntent);
    }

    /**
     * Showing notification with text and image
     * */
    private void showImageNotification(Context context, String title, String message, String timestamp, Intent resultIntent, String imageUrl) {
        notificationHelper = new NotificationUtils(context);

        // Same flags as the text-only path, so both notification kinds reopen the app in the same
        // way.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        notificationHelper.showNotification(title, message, timestamp, resultIntent, imageUrl);
    }
}
