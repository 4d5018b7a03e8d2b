/*
 * Stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push), which no registry here serves.
 * No push server is reached: register gives this device a local device id, made once and kept in
 * the shared preferences "alicloud_push_standin", and reports success at once. Notifications reach
 * the app only through an intent to its AndroidPopupActivity (see that class).
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
        SERVICE.appContext = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService {
        Context appContext;
        private String deviceId;

        @Override
        public void register(Context context, CommonCallback callback) {
            if (appContext == null) {
                callback.onFailed("not_initialized", "PushServiceFactory.init was not called");
                return;
            }
            SharedPreferences prefs = appContext.getSharedPreferences("alicloud_push_standin", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
            callback.onSuccess("registered locally");
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}
