// Stand-in for com.clevertap.android.pushtemplates.PushTemplateNotificationHandler of CleverTap push-templates
// (not served): a push-template message is rendered as CleverTap's standard notification.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.interfaces.NotificationHandler;
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer;
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil;

/**
 * Every message is drawn with CleverTap's core renderer here, unlike the library, which uses its
 * template renderer for push-template payloads.
 */
public class PushTemplateNotificationHandler implements NotificationHandler {

    @Override
    public boolean onMessageReceived(Context applicationContext, Bundle message, String pushType) {
        CleverTapAPI cleverTapAPI = CleverTapAPI.getGlobalInstance(applicationContext,
                PushNotificationUtil.getAccountIdFromNotificationBundle(message));
        if (cleverTapAPI == null) {
            return false;
        }
        cleverTapAPI.renderPushNotification(new CoreNotificationRenderer(), applicationContext, message);
        return true;
    }

    @Override
    public boolean onNewToken(Context applicationContext, String token, String pushType) {
        return true;
    }
}
