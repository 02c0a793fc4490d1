// Stand-in for com.clevertap.android.xps.XiaomiMessageHandler of clevertap-xiaomi-sdk (not served): a MiPush message
// whose content is a CleverTap payload is shown as a CleverTap notification.
package com.clevertap.android.xps;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.Utils;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class XiaomiMessageHandler {

    public boolean createNotification(Context context, MiPushMessage message) {
        if (message == null || message.getContent() == null) {
            return false;
        }
        try {
            Bundle extras = Utils.stringToBundle(message.getContent());
            if (!CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                return false;
            }
            return PushNotificationHandler.getPushNotificationHandler()
                    .onMessageReceived(context, extras, PushConstants.PushType.XPS.toString());
        } catch (Throwable e) {
            return false;
        }
    }
}
