package com.fenlerel.app.receivers;

import android.content.Context;
import android.util.Log;

import com.clevertap.android.xps.XiaomiMessageHandler;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * CleverTap Xiaomi push message receiver class - extends the PushMessageReceiver class
 * Primary entry point to receive the push messages
 */

public class CleverTapXiaomiPushReceiver extends PushMessageReceiver {

    private static final String TAG = "CleverTapXiaomiPu";

    /**
     * Only this callback is overridden; other Xiaomi push callbacks keep PushMessageReceiver
     * behavior.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.i(TAG,"onReceivePassThroughMessage called");

        // A fresh handler per message turns the payload into a notification.
        XiaomiMessageHandler ctXps = new XiaomiMessageHandler();
        ctXps.createNotification(context, miPushMessage);
    }
}
