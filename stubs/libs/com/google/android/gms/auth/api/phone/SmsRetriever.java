/*
 * Stand-in for Google Play services' SMS Retriever (play-services-auth-api-phone), which needs Play services on a
 * device and can't run here. The retriever starts at once, as on a device; the SMS that carries the code then
 * arrives as the SMS_RETRIEVED broadcast, sent by whatever plays the phone network.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
