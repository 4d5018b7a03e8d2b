/*
 * Requests sign-in data once, as soon as the control is built, and passes the parsed result to the
 * SignInIF callback. The constructor stores the activity and callback, then getData sends an empty
 * form through HttpClientManager.signIn. The reply stream is bound to the activity's lifecycle and
 * parsed as a BaseBean wrapping IsSignInBean. A flag of "1" delivers the data; any other flag
 * shows the server's message as a toast, and a transport error shows a network hint.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.IsSignInBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.SignInIF;
import com.pelvavex.youti.app.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class SignInControl {
    private Activity activity;
    private SignInIF signInIF;
    /**
     * Holds the last parsed sign-in data; it stays null until a reply with flag "1" arrives.
     */
    private IsSignInBean isSignInBean;

    public SignInControl(Activity activity,SignInIF signInIF) {
        this.activity = activity;
        this.signInIF = signInIF;
        // getData runs last so that both fields are set before the request's callbacks can read
        // them.
        getData();
    }

    /**
     * 签到数据
     */
    private void getData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        // The activity must implement ILifecycle or this cast throws; the binding ends the
        // subscription with the activity's lifecycle so results do not reach a finished screen.
        HttpClientManager.signIn(activity, builder)
                .compose(RxLifecycleUtils.<ResponseBody>bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            BaseBean<IsSignInBean> hwAnswerRecodBean = new Gson().fromJson(result, new TypeToken<BaseBean<IsSignInBean>>() {}.getType());
                            // Only flag "1" counts as success; other replies carry their message
                            // in infos, which is toasted instead of calling the callback.
                            if (hwAnswerRecodBean.getFlag().equals("1")) {
                                isSignInBean = hwAnswerRecodBean.getData();
                                LogUtil.e("isSignInBean","======"+isSignInBean.toString());
                                signInIF.setSignInData(isSignInBean);

                            } else {
                                ToastUtils.showShort(hwAnswerRecodBean.getInfos());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
