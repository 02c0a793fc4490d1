/*
 * Splits the install referrer extra into name=value pairs, URL-decodes both halves as UTF-8 and
 * saves each pair as an app preference.
 */
package com.fenlerel.app.receivers;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.net.URLDecoder;
import java.util.HashMap;

import app.util.AppUtils;

public class InstallReferrerReceiver extends CampaignTrackingReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Store each decoded referrer parameter as an app preference
        HashMap<String, String> referrerMap = new HashMap<>();

        try {
            if (intent.hasExtra("referrer")) {
                final String referrer = intent.getStringExtra("referrer");
                // Example: "utm_source=a%20b&utm_medium=c" stores utm_source as "a b" and
                // utm_medium as "c".
                String[] nameValuePairs = referrer.split("&");
                for (String nameValuePair : nameValuePairs) {
                    String[] pair = nameValuePair.split("=");

                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    // Any exception, such as a pair without '=', silently ends the loop; pairs
                    // saved earlier stay, and a repeated key overwrites the earlier preference.
                    referrerMap.put(key, URLDecoder.decode(pair[1], "UTF-8"));
                    AppUtils.setAppPref(context, key, referrerMap.get(key));
                }
            }
        } catch (Exception e) {
        }
    }
}
