/*
 * Stand-in for the Google Pay India in-app client (tez-client-api), which can't be had here.
 * The payment service answers "not ready to pay": isReadyToPay's Task resolves false.
 */
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.NoSuchAlgorithmException;

public class PaymentsClient {

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(Context context, String isReadyToPayRequestJson)
            throws NoSuchAlgorithmException {
        return Tasks.forResult(false);
    }

    /**
     * Opens nothing, unlike the real Google Pay client.
     */
    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode)
            throws NoSuchAlgorithmException {
    }
}
