package com.pelvavex.youti.app.app;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.Stetho;
import com.pelvavex.youti.app.control.GreenDaoManager;

/**
 * Holds the application context for static access and sets up GreenDao and Stetho at process
 * start.
 */
public class MyApplication extends Application {

    private static Context mContext;
    public static int refreshFragmentFirst = 0;
    public static int examFragmentFirst = 0;
    public static int flag = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored rather than the Application itself. getContext returns
        // null until onCreate has run.
        mContext = getApplicationContext();
        //初始化GreenDao
        GreenDaoManager.getInstance();
        Stetho.initializeWithDefaults(this);
    }

    public static Context getContext() {
	    return mContext;
    }
}
