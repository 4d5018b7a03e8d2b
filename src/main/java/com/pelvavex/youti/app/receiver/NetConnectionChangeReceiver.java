/*
 * Registered by the base activities for CONNECTIVITY_ACTION. On every connectivity broadcast it
 * reads the current state through NetMonitorUtil and posts a NetworkChangeEvent on EventBus, so
 * subscribers can resend work that was kept while offline.
 */
package com.pelvavex.youti.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pelvavex.youti.app.event.NetworkChangeEvent;
import com.pelvavex.youti.app.utils.NetMonitorUtil;

import org.greenrobot.eventbus.EventBus;

public class NetConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        EventBus.getDefault().post(new NetworkChangeEvent(NetMonitorUtil.isNetworkConnected(context)));
    }
}
