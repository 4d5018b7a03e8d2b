/*
 * Asks the server for the user's sign-in state as soon as an instance is constructed. The parsed
 * IsSignInBean is passed to an IsSignInIF listener. The request sends no form fields, and the
 * envelope's data field is delivered without looking at its flag. The listener is called only
 * after a successful read and parse.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.IsSignInBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.IsSignInIF;
import com.pelvavex.youti.app.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class IsSignInControl {
    private Activity activity;
    private IsSignInIF isSignInIF;
    private IsSignInBean isSignInBean;

    /**
     * Construction starts the request at once, so the listener must be ready before this
     * constructor runs. The listener may then be called later, asynchronously.
     */
    public IsSignInControl(Activity activity, IsSignInIF isSignInIF) {
        this.activity = activity;
        this.isSignInIF = isSignInIF;
        getData();
    }

    private void getData() {
        FormBody.Builder paramsBuilder = new FormBody.Builder();
        StringBuilder orignalText = new StringBuilder();

        for (int i = 0; i < paramsBuilder.build().size(); i++) {
            orignalText.append(paramsBuilder.build().name(i) + "=" + paramsBuilder.build().value(i));
            if (i != paramsBuilder.build().size() - 1) {
                orignalText.append("&");
            }
        }
        HttpClientManager.getSignState(activity, paramsBuilder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseJson = responseBody.string();
                            BaseBean<IsSignInBean> baseBean = new Gson().fromJson(responseJson, new TypeToken<BaseBean<IsSignInBean>>() {
                            }.getType());
                            // The latest result is kept in isSignInBean. If data is null, the
                            // toString() call in the log line throws NullPointerException; it is
                            // caught, and the listener is not called.
                            isSignInBean = baseBean.getData();
                            LogUtil.e("isSignInBean","======" + isSignInBean.toString());
                            isSignInIF.setIsSignInData(isSignInBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, so on failure the listener receives nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
