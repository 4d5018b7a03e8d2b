package com.pelvavex.itc_wx.coreframework.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * A module's hooks into the application's start and end, run by AppDelegate.
 */
public interface AppLifecycle {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
