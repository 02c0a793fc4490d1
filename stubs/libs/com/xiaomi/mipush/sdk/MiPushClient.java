// Stand-in for com.xiaomi.mipush.sdk.MiPushClient of the Xiaomi MiPush SDK (not served). There is no Xiaomi push
// service here: registering records the app id, key and region, and no registration id is ever issued.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.android.Region;

public final class MiPushClient {
    private static Region region = Region.Global;
    private static String appId;
    private static String appKey;

    private MiPushClient() {
    }

    public static void setRegion(Region newRegion) {
        region = newRegion;
    }

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static String getRegId(Context context) {
        return null;
    }

    public static String getAppRegion(Context context) {
        return region.name();
    }
}
