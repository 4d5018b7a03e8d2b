/*
 * Opens the answer-record or wrong-subject screen only when NetMonitorUtil reports a connection.
 * Otherwise it shows a short toast asking the user to check the network settings and starts
 * nothing.
 */
package com.pelvavex.youti.app.utils;

import android.content.Context;
import android.content.Intent;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.activity.AnswerRecordActivity;
import com.pelvavex.youti.app.activity.MyWrongSubjectActivity;

public class ActiivtyLaunchUtils {

    public static void startAnswerRecordActivity(Context mActivity) {
        Intent intent = new Intent();
        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
            intent.setClass(mActivity, AnswerRecordActivity.class);
            // No FLAG_ACTIVITY_NEW_TASK is added, so an Activity context is expected here.
            mActivity.startActivity(intent);
        } else {
            ToastUtils.showShort("请检查网络设置");
        }

    }

    public static void startMyWrongSubjectActivity(Context mActivity) {
        Intent intent = new Intent();
        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
            intent.setClass(mActivity, MyWrongSubjectActivity.class);
            mActivity.startActivity(intent);

        } else {
            ToastUtils.showShort("请检查网络设置");
        }

    }
}
