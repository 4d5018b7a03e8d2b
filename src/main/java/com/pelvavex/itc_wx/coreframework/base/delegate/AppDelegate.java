/*
 * Gives the application one place to forward its start and end to. attachBaseContext and
 * onTerminate pass straight on to each AppLifecycle. onCreate first builds the HTTP settings from
 * the configuration and the AppComponent from them, and only then runs the lifecycles, so the
 * component already exists while they start. Until onCreate has run, getAppComponent returns null.
 */
package com.pelvavex.itc_wx.coreframework.base.delegate;

import android.app.Application;
import android.content.Context;

import com.pelvavex.itc_wx.core.global.GlobalConfiguration;
import com.pelvavex.itc_wx.coreframework.base.App;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.itc_wx.coreframework.di.module.GlobalConfigModule;

/**
 * What the application hands its start and end to: builds the AppComponent from the configuration
 * and runs the modules' AppLifecycles.
 */
public class AppDelegate implements App {

    private final GlobalConfiguration mConfiguration;
    private final AppLifecycle[] mLifecycles;
    private AppComponent mAppComponent;

    public AppDelegate(GlobalConfiguration configuration, AppLifecycle... lifecycles) {
        mConfiguration = configuration;
        mLifecycles = lifecycles;
    }

    public void attachBaseContext(Context base) {
        // Lifecycles run in the order they were passed to the constructor, here and in the other
        // two hooks.
        for (AppLifecycle lifecycle : mLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    public void onCreate(Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        mConfiguration.applyOptions(application, builder);
        // Set before the loop below, so a lifecycle's onCreate that asks for the component finds
        // it built.
        mAppComponent = new AppComponent(builder.build());
        for (AppLifecycle lifecycle : mLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    public void onTerminate(Application application) {
        for (AppLifecycle lifecycle : mLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
