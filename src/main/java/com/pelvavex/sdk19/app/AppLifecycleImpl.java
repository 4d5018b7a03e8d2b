/*
 * Hooks the course plugin into application startup. attachBaseContext registers PluginCourse with
 * the shared Plugin registry, and onCreate then runs PluginCourse's own setup, which initializes
 * the course SDK.
 */
package com.pelvavex.sdk19.app;

import android.app.Application;
import android.content.Context;

import com.pelvavex.commonsdk.core.Plugin;
import com.pelvavex.itc_wx.coreframework.base.delegate.AppLifecycle;

public class AppLifecycleImpl implements AppLifecycle {
    @Override
    public void attachBaseContext(Context base) {

        Plugin.getInstance().dependency(PluginCourse.getInstance());

    }

    @Override
    public void onCreate(Application application) {

        PluginCourse.getInstance().onCreate();

    }

    @Override
    public void onTerminate(Application application) {

    }
}
