/*
 * Data-source contract for the splash screen: fetch the splash data as a string through
 * GetSplashDataCallback, and report the user's city. Both calls take an Activity and an ILifecycle
 * that the request is tied to.
 */
package com.pelvavex.youti.app.mvp.splashpager;

import android.app.Activity;

import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;

/**
 * Description  开屏数据层接口
 */

public interface SplashSource {
    void requestSplashData(String prams,GetSplashDataCallback callback,Activity context,
                           ILifecycle iLifecycle);
    void uploadCityInfo(String cityId,String cityName,Activity activity,ILifecycle iLifecycle);

    interface GetSplashDataCallback {
        void  onSuccess(String result);
        void  onError();
    }
}
