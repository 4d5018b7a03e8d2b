package com.pelvavex.youti.app.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.stetho.Stetho;
import com.pelvavex.commonsdk.http.GlobalConfigurationImp;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.itc_wx.coreframework.base.App;
import com.pelvavex.itc_wx.coreframework.base.delegate.AppDelegate;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.sdk19.app.AppLifecycleImpl;
import com.pelvavex.youti.app.bean.UpdateChannelBean;
import com.pelvavex.youti.app.db.GreenDaoManager;
import com.pelvavex.youti.app.interfaces.UpdateChannelIF;

import java.lang.reflect.Method;

/**
 * Holds the application for static access and starts, at process start, the framework (with the
 * course module's AppLifecycle), GreenDao, the exam types, ARouter and Stetho. It also takes the
 * answer of the push channel update.
 */
public class MyApplication extends Application implements App, UpdateChannelIF {

    private static MyApplication instance;
    private static Context mContext;
    public static int refreshFragmentFirst = 0;
    public static int examFragmentFirst = 0;
    public static int flag = 0;

    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mAppDelegate = new AppDelegate(new GlobalConfigurationImp(), new AppLifecycleImpl());
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance and getContext return null until onCreate has run.
        instance = this;
        mContext = getApplicationContext();
        mAppDelegate.onCreate(this);
        //初始化GreenDao
        GreenDaoManager.init();
        ExamTypeHelper.init(this);
        initRouter();
        Stetho.initializeWithDefaults(this);
    }

    /**
     * ARouter finds its route tables (com.alibaba.android.arouter.routes) by scanning the APK's dex
     * files, which a JVM run does not have; they are registered here by name, the way ARouter's
     * Gradle plugin registers them: its own tables, then the app's.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    @Override
    public void onTerminate() {
        mAppDelegate.onTerminate(this);
        super.onTerminate();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
	    return mContext;
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }

    @Override
    public void setUpdateChannelData(UpdateChannelBean updateChannelBean) {
        LogUtils.e("update channel", updateChannelBean);
    }

    @Override
    public void requestError() {
        LogUtils.e("update channel: request failed");
    }
}
