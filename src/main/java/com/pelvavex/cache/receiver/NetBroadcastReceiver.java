/*
 * The network rule of the video cache, registered by DownloadingActivity while it is shown: when the
 * connection turns to mobile data and the setting "wifiDownloadVideo" (SettingActivity's switch for
 * downloads over the carrier network) is off, every download is paused.
 */
package com.pelvavex.cache.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.cache.widget.ToastUtil;
import com.pelvavex.downloadvideo.event.DownAllPausEvent;

import org.greenrobot.eventbus.EventBus;

public class NetBroadcastReceiver extends BroadcastReceiver {

    public static final String NET_CHANGE_ACTION = ConnectivityManager.CONNECTIVITY_ACTION;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isMobileData() && !SPStaticUtils.getBoolean("wifiDownloadVideo", false)) {
            EventBus.getDefault().post(new DownAllPausEvent());
            new ToastUtil("当前为移动网络，已暂停缓存");
        }
    }
}
