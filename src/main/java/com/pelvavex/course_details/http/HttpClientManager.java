/*
 * Static helpers, one per course endpoint, each building the caller's form and calling the
 * matching ApiService method. The Retrofit service is looked up on every call from the app
 * component reached through the given context. Callers subscribe to the returned observable
 * themselves, and CoursePresenter and CourseDetailActivity bind it to the activity's lifecycle.
 */
package com.pelvavex.course_details.http;

import android.content.Context;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;

import io.reactivex.Observable;
import okhttp3.FormBody;

/**
 * The course details' requests, through the framework's Retrofit.
 */
public class HttpClientManager {

    private static ApiService api(Context context) {
        // The context must lead to the app component, so an Activity or the application context is
        // needed.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class);
    }

    public static Observable<BaseResponse<CourseDataEntity>> getCourseInfo(Context context, FormBody.Builder builder) {
        // The builder is built here, so callers pass it unbuilt and may add fields up to the call.
        return api(context).getCourseInfo(builder.build());
    }

    public static Observable<BaseResponse<CatalogDataEntity>> getCourseCatalog(Context context, FormBody.Builder builder) {
        return api(context).getCourseCatalog(builder.build());
    }

    public static Observable<BaseResponse<Object>> courseFavorite(Context context, FormBody.Builder builder) {
        return api(context).courseFavorite(builder.build());
    }

    public static Observable<BaseResponse<Object>> getCoupon(Context context, FormBody.Builder builder) {
        return api(context).getCoupon(builder.build());
    }

    public static Observable<BaseResponse<Object>> addZeroOrder(Context context, FormBody.Builder builder) {
        return api(context).addZeroOrder(builder.build());
    }
}
