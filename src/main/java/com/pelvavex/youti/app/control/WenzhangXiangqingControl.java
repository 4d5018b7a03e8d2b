/*
 * Fetches article courseware for one lesson and client type, and passes the parsed
 * WenzhangXiangqingBean to the WenzhangXiangqingIF callback. The constructor copies its arguments
 * into fields, then calls getAnswerRecodData, which posts lesson_id and client_type through
 * HttpClientManager.getArticleCourseware. The stream is bound to the activity's lifecycle. A
 * successful reply goes to setWenzhangxiangqingBean, and read or transport failures go to
 * requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.bean.WenzhangXiangqingBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.WenzhangXiangqingIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class WenzhangXiangqingControl {
    private WenzhangXiangqingIF wenzhangXiangqingIF;

    public WenzhangXiangqingControl(Activity activity, WenzhangXiangqingIF wenzhangXiangqingIF, int lessonid, String clienttype) {
        this.activity = activity;
        this.wenzhangXiangqingIF = wenzhangXiangqingIF;
        this.lessonid = lessonid;
        this.clienttype = clienttype;
        // The fields are assigned first because the request reads activity, lessonid and
        // clienttype; calling it earlier would send their default values instead.
        getAnswerRecodData();
    }
    /**
     * Keeps the last parsed reply; each response overwrites it, and nothing in this class reads it
     * back.
     */
    private WenzhangXiangqingBean mCouserDetailBean;
    private Activity activity;
    private int lessonid;
    private String clienttype;


    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // The int id is sent as its decimal text, so a lessonid of 42 becomes the form value "42".
        builder.add("lesson_id", lessonid+"");
        builder.add("client_type",clienttype);
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        HttpClientManager.getArticleCourseware(activity, builder)
                .compose(RxLifecycleUtils.<ResponseBody>bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String result = value.string();
                            Gson gson = new Gson();
                            mCouserDetailBean = gson.fromJson(result, WenzhangXiangqingBean.class);
                            wenzhangXiangqingIF.setWenzhangxiangqingBean(mCouserDetailBean);
                        } catch (IOException e) {
                            wenzhangXiangqingIF.requestError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                         wenzhangXiangqingIF.requestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
