// Stand-in for com.xiaomi.mipush.sdk.PushMessageReceiver of the Xiaomi MiPush SDK (not served): the broadcast that
// carries a MiPushMessage (extra "key_message") is handed to onReceivePassThroughMessage.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String KEY_MESSAGE = "key_message";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        if (message instanceof MiPushMessage) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
