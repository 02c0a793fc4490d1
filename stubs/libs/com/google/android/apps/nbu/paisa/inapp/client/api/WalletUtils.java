/*
 * Stand-in for the Google Pay India in-app client (tez-client-api), which can't be had here.
 */
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.content.Intent;

public final class WalletUtils {

    private WalletUtils() {
    }

    public static String getPaymentDataFromIntent(Intent data) {
        return data == null ? null : data.getStringExtra("paymentData");
    }
}
