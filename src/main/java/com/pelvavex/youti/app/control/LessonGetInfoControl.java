/*
 * Loads lesson information for one lesson in a course as soon as an instance is constructed. The
 * result goes to a LessonGetInfoIF listener as an instance of the class supplied by the caller.
 * Parameters are posted as form fields through HttpClientManager.getLessonInfo. Gson maps the raw
 * response JSON straight onto classss, with no envelope or flag check, so the target class has to
 * match the whole response body.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.app.Service;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.LessonGetInfoIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * T is pinned down by the Class token passed in. Gson needs that token at runtime because the
 * generic T is erased.
 */
public class LessonGetInfoControl<T> {

    private LessonGetInfoIF<T> mLessonGetInfoIF;
    private Activity activity;
    String lesson_id;
    String client_type;
    String in_pack;
    private int couser_id;
    private Service service;
    private Class<T> classss;

    private T mCouserDetailBean;

    /**
     * All query values are stored before getAnswerRecodData runs from the constructor, so the
     * request is already started when the constructor returns.
     */
    public LessonGetInfoControl(Activity activity, LessonGetInfoIF<T> mLessonGetInfoIF,String lesson_id,int couser_id,String in_pack,String client_type,Class<T> classss) {
        this.activity = activity;
        this.mLessonGetInfoIF = mLessonGetInfoIF;
        this.lesson_id = lesson_id;
        this.couser_id = couser_id;
        this.in_pack = in_pack;
        this.client_type = client_type;
        this.classss = classss;
        getAnswerRecodData();
    }


    private void getAnswerRecodData() {
        FormBody.Builder paramsBuilder = new FormBody.Builder();
        StringBuilder orignalText = new StringBuilder();

        // Concatenating with "" turns a null lesson_id into the text "null", and turns the int
        // couser_id, for example 42, into "42". in_pack and client_type are added as they are.
        paramsBuilder.add("lesson_id", "" + lesson_id);
        paramsBuilder.add("course_id", "" + couser_id);
        paramsBuilder.add("in_pack", in_pack);
        paramsBuilder.add("client_type", client_type);

        for (int i = 0; i < paramsBuilder.build().size(); i++) {
            orignalText.append(paramsBuilder.build().name(i) + "=" + paramsBuilder.build().value(i));
            if (i != paramsBuilder.build().size() - 1) {
                orignalText.append("&");
            }
        }

        HttpClientManager.getLessonInfo(activity, paramsBuilder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseJson = responseBody.string();
                            Gson gson = new Gson();
                            // Only an IOException from reading the body is caught here and
                            // reported through requestError.
                            mCouserDetailBean = gson.fromJson(responseJson,classss);
                            mLessonGetInfoIF.setLessonInfoData(mCouserDetailBean);
                        } catch (IOException e) {
                            mLessonGetInfoIF.requestError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures reach the listener through the same requestError as a
                        // read failure.
                        mLessonGetInfoIF.requestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
