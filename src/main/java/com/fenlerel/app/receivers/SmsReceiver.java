/*
 * Handles incoming SMS broadcasts. For each message in the raw PDU extras whose sender contains
 * "pwapas" in any letter case, it takes the first four characters of the body as a code and sends
 * it in-process through LocalBroadcastManager under action "otpmgs" with extra "otp". SMS
 * Retriever intents are also recognised, and their status is read.
 */
package com.fenlerel.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();

        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction()) ) {
            final Bundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");


            int statusCode = status.getStatusCode();
            switch(statusCode) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    break;
            }
        }

        try {
            if (bundle != null) {

                // With no "pdus" entry the cast yields null and the loop throws, which the catch
                // below logs.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");

                for (Object aPdusObj : pdusObj) {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj);
                    String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                    String senderNum = phoneNumber;
                    String message = currentMessage.getDisplayMessageBody();

                    // The first message from a sender that does not match returns at once, so
                    // later PDUs in the same broadcast are never examined.
                    if(senderNum.toLowerCase().contains("PWAPAS".toLowerCase())){
                        String otp = extractOtp(message);
                        Intent hhtpIntent = new Intent("otpmgs");
                        hhtpIntent.putExtra("otp",otp);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(hhtpIntent);
                    }else {
                        return;
                    }

                }
            }
        } catch (Exception e) {
            Log.e("SmsReceiver", "Exception: " + e.getMessage());

        }
    }

    /**
     * Assumes the code is the body's first four characters, so "4821 is your code" gives "4821"; a
     * shorter body throws into onReceive's catch.
     */
    private String extractOtp(String message) {
        return message.substring(0, 4);
    }
}
