// Stand-in for com.google.android.gms.analytics.CampaignTrackingReceiver of play-services-analytics (not served):
// the INSTALL_REFERRER receiver base; Google Analytics itself is not here, so the base takes no action.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
