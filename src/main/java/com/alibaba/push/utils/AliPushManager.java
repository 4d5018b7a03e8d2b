/*
 * Sets up the push SDK and turns push payloads into MessageBean objects for the dispatcher.
 * initCloudChannel creates the notification channel, initializes the SDK and registers the device,
 * then reports the device id through InitCallBack. The two messageToJson overloads build a
 * MessageBean, either from an extras map already split into keys or from a JSON extras string. The
 * device id can be stored in static shared preferences under one fixed key and read back. The
 * single instance is reached through getInstance.
 */
package com.alibaba.push.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.alibaba.push.entity.AliPushExtraMapBean;
import com.alibaba.push.entity.MessageBean;
import com.alibaba.push.entity.MessageContentBean;
import com.alibaba.push.interfaces.InitCallBack;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import java.util.Map;

public class AliPushManager {
    /**
     * Returns the one instance, which is created the first time Holder is initialized, that is, on
     * the first call.
     */
    public static AliPushManager getInstance() {
        return AliPushManager.Holder.aliPushManager;
    }
    /**
     * The channel is created first so it already exists when registration starts delivering
     * notifications, and the SDK is initialized before its service is fetched and registered.
     */
    public void initCloudChannel(final Context applicationContext, final InitCallBack initCallBack) {
        //设置通知渠道
        createNotificationChannel(applicationContext);

        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(final String response) {
                //阿里云推送的获取的deviceId
                final String deviceId = pushService.getDeviceId();
                initCallBack.onSuccess(deviceId,response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // The SDK's error code and description pass through unchanged.
                initCallBack.onFailed(errorCode,errorMessage);
            }
        });
    }

    /**
     * 创建消息通道
     * @param applicationContext
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(Context applicationContext) {
        // 通知渠道的id
        String id = "channel_push";
        // 用户可以看到的通知渠道的名字.
        CharSequence name = "消息推送";
        // 用户可以看到的通知渠道的描述
        String description = "消息推送";
        // Channels exist only from API 26 (O). On older devices nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With high importance, notifications on this channel can appear as heads-up pop-ups.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationManager  notificationManager = (NotificationManager)applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            // The values alternate wait and vibrate times in milliseconds, starting with a 100 ms
            // wait. The whole pattern lasts 100+200+300+400+500+400+300+200+400 = 2800 ms.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // 最后在notificationmanager中创建该通知渠道
            if (notificationManager != null) {
                // Calling this again with the same id "channel_push" does not add a second
                // channel.
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * Copies ten known keys out of the extras map into a MessageContentBean, leaving absent keys
     * as null. messageMap itself must be non-null, or the first get throws.
     */
    public MessageBean messageToJson(String title,String description, Map<String,String> messageMap){
        MessageBean messageBean = new MessageBean();
        messageBean.setTitle(title);
        messageBean.setDescription(description);
        MessageContentBean messageContentBean = new MessageContentBean();
        messageContentBean.setApp_open_type(messageMap.get("app_open_type"));
        messageContentBean.setChannelType(messageMap.get("channelType"));
        messageContentBean.setCourse_id(messageMap.get("course_id"));
        messageContentBean.setEnd_time(messageMap.get("end_time"));
        messageContentBean.setInteract(messageMap.get("interact"));
        messageContentBean.setLesson_id(messageMap.get("lesson_id"));
        messageContentBean.setMessageType(messageMap.get("messageType"));
        messageContentBean.setCurrentDate(messageMap.get("currentDate"));
        messageContentBean.setStart_time(messageMap.get("start_time"));
        messageContentBean.setUrl(messageMap.get("url"));
        messageBean.setCustom_content(messageContentBean);
        return messageBean;
    }

    /**
     * Parses in two steps: the extras string is read as AliPushExtraMapBean, and then its
     * custom_content value is read again as JSON into MessageContentBean. Keys that do not match a
     * field name are ignored by Gson.
     */
    public MessageBean messageToJson(String title, String description, String extraMap){

        MessageBean messageBean = new MessageBean();
        messageBean.setTitle(title);
        messageBean.setDescription(description);
        AliPushExtraMapBean aliPushExtraMapBean = GsonUtils.fromJson(extraMap,AliPushExtraMapBean.class);
        MessageContentBean     messageContentBean= GsonUtils.fromJson(aliPushExtraMapBean.getCustom_content(),MessageContentBean.class);
        messageBean.setCustom_content(messageContentBean);
        return messageBean;
    }

    /**
     * Reads back the value setDeviceId stored under "Ali_deviceId".
     */
    public static String getDeviceId() {

        return SPStaticUtils.getString("Ali_deviceId");
    }

    public static void setDeviceId(String deviceId) {
        SPStaticUtils.put("Ali_deviceId",deviceId);
    }

    /**
     * The JVM initializes this nested class only once and only when getInstance first touches it,
     * so a single AliPushManager is built lazily.
     */
    private static class Holder {
        private static final AliPushManager aliPushManager = new AliPushManager();
    }
}
