/*
 * Stand-in for the Google Pay India in-app client (tez-client-api), which can't be had here.
 */
package com.google.android.apps.nbu.paisa.inapp.client.api;

public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient() {
        return new PaymentsClient();
    }
}
