// Stand-in for com.xiaomi.channel.commonutils.android.Region of the Xiaomi MiPush SDK (not served): the push regions.
package com.xiaomi.channel.commonutils.android;

public enum Region {
    China, Global, Europe, Russia, India
}
