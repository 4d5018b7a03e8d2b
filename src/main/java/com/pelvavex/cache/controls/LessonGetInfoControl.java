/*
 * Fetches info for one lesson of a course, parses the JSON reply with Gson into the class the
 * caller supplies, and hands the result to LessonGetInfoIF, or a failed request to its
 * requestError. The request fires from the constructor, so creating the object is the call. The
 * context must also implement ILifecycle, because it is cast for lifecycle binding of the
 * subscription.
 */
package com.pelvavex.cache.controls;

import android.content.Context;

import com.google.gson.Gson;
import com.pelvavex.cache.http.HttpClientManager;
import com.pelvavex.cache.interfaces.LessonGetInfoIF;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class LessonGetInfoControl<T> {

    private Context context;

    private LessonGetInfoIF<T> mLessonGetInfoIF;

    /**
     * The last parsed result, set only in onNext.
     */
    private T mCouserDetailBean;

    private int couser_id;

    private Class<T> classss;

    String lesson_id, in_pack, client_type;

    public LessonGetInfoControl(Context context, LessonGetInfoIF<T> mLessonGetInfoIF, String lesson_id, int couser_id, String in_pack, String client_type, Class<T> classss) {
        this.context = context;
        this.mLessonGetInfoIF = mLessonGetInfoIF;
        this.lesson_id = lesson_id;
        this.couser_id = couser_id;
        this.in_pack = in_pack;
        this.client_type = client_type;
        this.classss = classss;

        getAnswerRecodData();
    }

    /**
     * 请求课时信息，解析后回调给 mLessonGetInfoIF
     */
    private void getAnswerRecodData() {
        // 拼接请求参数

        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        // String concatenation turns the ids into form values, so a null lesson_id is sent as
        // "null".
        builder.add("lesson_id", "" + lesson_id);
        builder.add("course_id", "" + couser_id);
        builder.add("in_pack", in_pack);
        builder.add("client_type", client_type);

        // Each build() call makes a new FormBody from the builder. The loop writes the fields as
        // name=value pairs joined by "&", for example
        // lesson_id=5&course_id=7&in_pack=…&client_type=….
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        // The cast to ILifecycle fails if the context does not implement it.
        HttpClientManager.getLessonInfo(context, builder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) context)).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    // Reading, parsing and the callback share one try block. Any failure is only
                    // printed, and the listener is not called.
                    String s = responseBody.string();

                    Gson gson = new Gson();

                    mCouserDetailBean = gson.fromJson(s, classss);

                    mLessonGetInfoIF.setLessonInfoData(mCouserDetailBean);

                } catch (Exception e) {
                    e.printStackTrace();

                }


            }

            // Network errors reach the listener through requestError.
            @Override
            public void onError(Throwable e) {
                mLessonGetInfoIF.requestError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
