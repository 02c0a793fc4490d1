/*
 * Stand-in for Google Play services' SafetyNet reCAPTCHA (play-services-safetynet), which needs Play services on a
 * device and can't run here. It answers as a device does once the user has passed the check: with a token.
 */
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
