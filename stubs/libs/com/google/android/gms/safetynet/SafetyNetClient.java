/*
 * Stand-in for Google Play services' SafetyNet client (play-services-safetynet): see SafetyNet.
 */
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class SafetyNetClient {

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        // The token is built locally from the site key and a random UUID, not issued by reCAPTCHA.
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(siteKey + ":" + UUID.randomUUID()));
    }
}
