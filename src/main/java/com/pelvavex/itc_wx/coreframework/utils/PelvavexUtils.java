package com.pelvavex.itc_wx.coreframework.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.itc_wx.coreframework.base.App;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;

public class PelvavexUtils {

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /** Starts from the top activity, or from the application in a new task when there is none. */
    public static void startActivity(Intent intent) {
        ActivityUtils.startActivity(intent);
    }

    public static void exitApp() {
        ActivityUtils.finishAllActivities();
        Process.killProcess(Process.myPid());
    }
}
