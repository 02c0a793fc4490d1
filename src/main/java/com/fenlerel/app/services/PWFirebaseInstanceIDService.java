/*
 * Takes each new Firebase Cloud Messaging token, sends it to the app server via a Retrofit call
 * and to CleverTap, then broadcasts a local "registrationComplete" intent with the token. The
 * server call is enqueued, so the CleverTap push and the broadcast go out without waiting for its
 * reply.
 */
package com.fenlerel.app.services;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.fenlerel.app.res.pojos.RegisterFirebaseTokenRes;

import app.api.ApiClient;

import com.fenlerel.app.request.RequestOptionsBuilder;

import app.util.CleverTapHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PWFirebaseInstanceIDService extends FirebaseMessagingService {

    /**
     * Send the token to app server.
     *
     * @param token new token.
     */
    private void sendRegistrationToServer(final String token) {
        // Null or empty tokens stop here, so neither the server nor CleverTap receives them;
        // onNewToken still sends its broadcast.
        if(TextUtils.isEmpty(token)) {
            return;
        }
        // Request options are built from the application context rather than the service, and the
        // call runs asynchronously through enqueue.
        ApiClient.INSTANCE.getService().storeFirebaseToken(token, new RequestOptionsBuilder().toOptionMap(getApplicationContext()))
                .enqueue(new Callback<RegisterFirebaseTokenRes>() {
                    @Override
                    public void onFailure(Call<RegisterFirebaseTokenRes> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<RegisterFirebaseTokenRes> call, Response<RegisterFirebaseTokenRes> r) {
                        r.isSuccessful();
                    }
                });

        // Runs straight after enqueuing, so CleverTap gets the token whether or not the server
        // call later succeeds.
        CleverTapHelper.instance.pushFcmToken(token);

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendRegistrationToServer(token);
        // Notify UI that registration has completed, so the progress indicator can be hidden.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        // The local broadcast stays inside this app; receivers registered for
        // "registrationComplete" read the token from the "token" extra.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
