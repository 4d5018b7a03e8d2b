/*
 * Sends one order code to the course payment endpoint as soon as an instance is built, and returns
 * the parsed AliPayCourseBean through AliPayCourseIF. The constructor stores the activity, the
 * callback and the code, then calls getAliPayData. That method builds the form and subscribes
 * through HttpClientManager. A network failure is reported as requestError, and a readable body is
 * delivered as setAliPayData.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.bean.AliPayCourseBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.AliPayCourseIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * 课程提交
 */
public class AliPayCourseControl {
    private Activity activity;
    private String mOrder_code;
    private AliPayCourseIF aliPayIF;
    /**
     * Holds the most recently parsed response; it is written only in onNext and is passed straight
     * to the callback.
     */
    private AliPayCourseBean aliPayBean;

    public AliPayCourseControl(Activity activity, AliPayCourseIF aliPayIF, String mOrder_code) {
        this.activity = activity;
        this.aliPayIF = aliPayIF;
        this.mOrder_code = mOrder_code;
        // This call comes last because getAliPayData reads mOrder_code and aliPayIF; calling it
        // earlier would send with null fields.
        this.getAliPayData();
    }

    private void getAliPayData() {
        FormBody.Builder builder = new FormBody.Builder();
        // A null or empty order code skips the request entirely, so the callback receives neither
        // data nor an error.
        if (!TextUtils.isEmpty(mOrder_code)) {
            builder.add("order_code", mOrder_code);
            builder.add("app_id", "YOUR_ALIPAY_APP_ID");
            StringBuilder sb3 = new StringBuilder();
            for (int i = 0; i < builder.build().size(); i++) {
                sb3.append(builder.build().name(i) + "=" + builder.build().value(i));
                if (i != builder.build().size() - 1) {
                    sb3.append("&");
                }
            }
            // The cast requires the activity to implement ILifecycle; any other Activity throws
            // ClassCastException here.
            HttpClientManager.getAliPayCourseData(activity, builder)
                    .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onError(Throwable e) {
                            aliPayIF.requestError();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // An OkHttp response body can be read only once, so the string is
                                // taken a single time and then used for parsing.
                                String responseStr = responseBody.string();
                                Gson gson = new Gson();
                                aliPayBean = gson.fromJson(responseStr, AliPayCourseBean.class);
                                aliPayIF.setAliPayData(aliPayBean);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
