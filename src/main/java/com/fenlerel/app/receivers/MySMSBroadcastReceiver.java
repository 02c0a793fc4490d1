package com.fenlerel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * BroadcastReceiver for SMS Retriever messages; passes the one-time code
 * or a timeout to the registered listener.
 */

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * While no listener is set, codes and timeouts are dropped.
     */
    private SmsRetrieveListener listener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            final Bundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");


            int statusCode = status.getStatusCode();
            // Status codes other than success and timeout are ignored.
            switch(statusCode) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");

                    // Extract one-time code from the message and pass it to the listener
                    if(listener != null){
                        // Passes characters 4 through 9, six in all: "abcd123456xyz" gives
                        // "123456". A body shorter than 10 characters throws.
                        listener.onOtpReceived(message.substring(4, 10));
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    if(listener != null){
                        listener.onSmsTimeout();
                    }
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setListener(SmsRetrieveListener listener) {
        this.listener = listener;
    }

    public interface SmsRetrieveListener{
        public void onOtpReceived(String message);
        public void onSmsTimeout();
    }
}
