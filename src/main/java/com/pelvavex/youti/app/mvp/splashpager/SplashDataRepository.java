/*
 * Network data source for the splash screen. requestSplashData posts an ad request and hands the
 * body string or a failure to a GetSplashDataCallback. uploadCityInfo reports the user's city only
 * when it differs from the one last saved in shared preferences. Both requests are bound to the
 * given ILifecycle, so they stop with it.
 */
package com.pelvavex.youti.app.mvp.splashpager;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.Constant;
import com.pelvavex.youti.app.utils.Constants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/*单独创建一个类来请求真正的网络数据*/
public class SplashDataRepository implements SplashSource {

    @Override
    public void requestSplashData(String prams, final GetSplashDataCallback callback, Activity activity, ILifecycle lifecycle) {
        FormBody.Builder parms = new FormBody.Builder();
        parms.add("app_id", Constant.APP_ID);
        parms.add("type", "23");
        parms.add("register_client", Constants.PROJECT_REGISTER_CLIENT);
        // Binding to the lifecycle ends the subscription together with the owner, so the callback
        // is not invoked after that point.
        HttpClientManager.startAdV2(activity, parms)
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycle))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // If reading the body throws IOException, the error is printed and
                        // the caller is told through onError.
                        try {
                            callback.onSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or HTTP errors from the stream reach the caller only as this
                        // argument-free onError.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void uploadCityInfo(final String cityid, String cityName,Activity activity, ILifecycle iLifecycle) {
        // Reads the last reported city id, or an empty string if none was saved.
        String splashCityId = SPStaticUtils.getString("splashCityId", "");
        // 城市未变化时不重复上报
        if (!TextUtils.isEmpty(cityid) && !TextUtils.equals(splashCityId, cityid)) {
            // The id is saved before the request is sent, so the same city is not reported again
            // even if this request fails. Example: saved "101" and cityid "101" skips the request;
            // cityid "202" saves "202" and posts it. An empty cityid never posts.
            SPStaticUtils.put("splashCityId", cityid);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("area_id", cityid);
            builder.add("area_name", cityName);
            HttpClientManager.userLog(activity, builder)
                    .compose(RxLifecycleUtils.bindToLifecycle(iLifecycle))
                    .subscribe(new NetObserver<Object>() {
                        // The response and both error paths do nothing beyond the base handling,
                        // so the outcome of the report does not affect the caller.
                        @Override
                        public void onResponse(String msg, Object data) {
                            super.onResponse(msg, data);
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {

                        }

                        @Override
                        public void onNetError() {

                        }
                    });
        }
    }
}
