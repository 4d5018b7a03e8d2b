/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk), which no registry here serves. Umeng
 * analytics here records and sends nothing, so setting it up does nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
