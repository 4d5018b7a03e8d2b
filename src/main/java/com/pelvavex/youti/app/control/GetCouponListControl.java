/*
 * Loads coupon lists in one of two request shapes and returns the raw response text through
 * ResponseIF. The constructor picks the shape by type and sends the request at once. getData
 * queries by a code, and getNewData queries by exam type, quota and par value. Neither method
 * parses the body; the receiver gets either the string or a requestError.
 */
package com.pelvavex.youti.app.control;

import android.content.Context;

import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.ResponseIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * 获取优惠卷列表控制器
 */
public class GetCouponListControl {
    /**
     * Type "1" uses code, and type "2" uses examType. Type "3" sends the same request as "2" but
     * fixes examType to "0", ignoring the examType argument. Any other value, null included, sends
     * nothing and calls nothing.
     */
    public GetCouponListControl(Context context, String type, String code, String examType, String quota, float parValue, ResponseIF responseIF) {
        if ("1".equals(type)) {
            getData(context, code, responseIF);
        } else if ("2".equals(type)) {
            getNewData(context, examType, quota, parValue, responseIF);
        } else if ("3".equals(type)) {
            getNewData(context, "0", quota, parValue, responseIF);
        }
    }

    private void getData(Context context, String code, ResponseIF responseIF) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("code", code);
        // The context must implement ILifecycle, or this cast throws ClassCastException.
        HttpClientManager.getCouponCourseList(context, builder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) context))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        responseIF.requestError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String responseStr = null;
                        try {
                            responseStr = responseBody.string();
                            responseIF.getHttpData(responseStr);
                        } catch (IOException e) {
                            // A read failure counts as a request error here, as it does in
                            // getNewData.
                            responseIF.requestError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getNewData(Context context, String examType, String quota, float parValue, ResponseIF responseIF) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("examtype", examType);
        builder.add("quota", quota);
        // The float is written in Java's decimal form, so 50f is sent as parvalue=50.0 and 12.5f
        // as parvalue=12.5.
        builder.add("parvalue", String.valueOf(parValue));
        HttpClientManager.getCouponCourseListNew(context, builder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) context))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        responseIF.requestError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String responseStr = null;
                        try {
                            responseStr = responseBody.string();
                            responseIF.getHttpData(responseStr);
                        } catch (IOException e) {
                            // A read failure counts as a request error here, so the receiver gets
                            // requestError just as it does for a network failure.
                            responseIF.requestError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
