/*
 * Loads the home page course lists: live courses by exam id, and paged ordinary courses with an
 * optional price filter. Both public methods build a form and a Gson Type, then share
 * postOccAsyncHttp. That helper picks the endpoint by the isLiveCourse flag and parses the body as
 * a BaseBean of the given Type. It then forwards either the data, or the flag and message, to
 * NetworkCallback.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.CourseLiveResponse;
import com.pelvavex.youti.app.bean.CourseNormalResponse;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.NetworkCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * 首页请求数据Control
 */
public class CourseMainControl {


    /**
     * Only type_job_pid is sent. The anonymous TypeToken subclass keeps the generic argument, so
     * Gson can build a CourseLiveResponse inside BaseBean.
     */
    public static void getLiveCourseData(Activity activity, String examId, NetworkCallback callback) {
        FormBody.Builder builder = new FormBody.Builder().add("type_job_pid", examId);
        Type type = new TypeToken<BaseBean<CourseLiveResponse>>() {
        }.getType();
        postOccAsyncHttp(activity, true, builder, callback, type);
    }

    /**
     * @param activity
     * @param examId   考试类型id
     * @param filter   筛选类型：0 免费，2 试听，其他非负值为收费，负值不筛选
     */
    public static void getNormalCourseData(Activity activity, String examId, int page, int filter, NetworkCallback callback) {
        // The page size is fixed at 20, so each page number steps through the list in blocks of
        // 20.
        FormBody.Builder builder = new FormBody.Builder()
                .add("type_job_pid", examId)
                .add("page", String.valueOf(page))
                .add("limit", String.valueOf(20));
        // A negative filter adds no field, so the server gets no price condition. For example,
        // filter 0 adds is_free=1 and filter 2 adds is_listen=1. Filter 1 or 5 falls to the
        // default and adds is_free=0.
        if (filter >= 0) {
            switch (filter) {
                case 0:
                    builder.add("is_free", String.valueOf(1));
                    break;
                case 2:
                    builder.add("is_listen", String.valueOf(1));
                    break;
                default:
                    builder.add("is_free", String.valueOf(0));
                    break;
            }
        }
        Type type = new TypeToken<BaseBean<CourseNormalResponse>>() {
        }.getType();
        postOccAsyncHttp(activity, false, builder, callback, type);
    }

    /**
     * @param activity
     * @param isLiveCourse  是否是直播课
     * @param builder       请求参数
     * @param callback      接口回调
     * @param type          直播数据类型，或者普通课程数据类型
     * @param <T>           泛型
     */
    private static <T> void postOccAsyncHttp(final Activity activity, final boolean isLiveCourse, FormBody.Builder builder, final NetworkCallback callback, final Type type) {
        // T only names the cast applied to the Gson result; the real structure comes from the type
        // argument. The activity must implement ILifecycle, or the cast throws ClassCastException.
        HttpClientManager.getCourseMain(activity, builder, isLiveCourse).compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        callback.onError(-1, "无网络连接");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseStr = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean<T> baseBean = gson.fromJson(responseStr, type);
                            // Flags "1" and "2" both count as success. Any other flag is parsed as
                            // an int and reported; for example, flag "0" with infos msg gives
                            // callback.onError(0, msg).
                            if (baseBean.getFlag().equals("1") || baseBean.getFlag().equals("2")) {
                                callback.onResponse(baseBean.getData());
                            } else {
                                onError(Integer.parseInt(baseBean.getFlag()), baseBean.getInfos());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(-1, e.getMessage());
                        }
                    }

                    // This overload lets the else branch forward the server's code and message to
                    // the callback.
                    void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
