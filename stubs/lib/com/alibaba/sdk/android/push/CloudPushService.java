/*
 * Stand-in for Alibaba Cloud Push's CloudPushService: registers this device for push.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    /** The device id given at registration, or null before it. */
    String getDeviceId();
}
