/*
 * Fetches the package list for one course id and passes the parsed PackageListBean to
 * GetPackageListIF. The constructor stores the id and callback and starts getAnswerRecodData at
 * once. A network error, or any exception while reading or parsing, is reported as requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.bean.PackageListBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.GetPackageListIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * 获取优惠包列表
 */
public class GetPackageListControl {
    /**
     * Sent as course_id in decimal form; for example, 42 becomes course_id=42.
     */
    private int couser_id;
    private Activity activity;
    /**
     * Holds the most recently parsed list; it is overwritten on each response and passed straight
     * to the callback.
     */
    private PackageListBean mPackageListBean;
    private GetPackageListIF mGetPackageListIF;

    public GetPackageListControl(Activity activity, GetPackageListIF mGetPackageListIF, int couser_id) {
        this.activity = activity;
        this.mGetPackageListIF = mGetPackageListIF;
        this.couser_id = couser_id;
        this.getAnswerRecodData();
    }

    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb3 = new StringBuilder();
        builder.add("course_id", "" + couser_id);
        for (int i = 0; i < builder.build().size(); i++) {
            sb3.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb3.append("&");
            }
        }
        // The activity must implement ILifecycle, or this cast throws ClassCastException.
        HttpClientManager.getPackageList(activity, builder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        mGetPackageListIF.requestError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String responseStr = null;
                        try {
                            responseStr = responseBody.string();
                            Gson gson = new Gson();
                            mPackageListBean = gson.fromJson(responseStr, PackageListBean.class);
                            mGetPackageListIF.setPackageList(mPackageListBean);
                        } catch (Exception e) {
                            mGetPackageListIF.requestError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
