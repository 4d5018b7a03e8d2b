package com.pelvavex.course_details.http;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.itc_wx.core.http.BaseResponse;

import io.reactivex.Observable;
import okhttp3.FormBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 课程详情相关接口: the course, its catalog, favourite, coupons and free enrolment.
 */
public interface ApiService {

    @POST("/app_course_v1/course_get_info_2/")
    Observable<BaseResponse<CourseDataEntity>> getCourseInfo(@Body FormBody formBody);

    @POST("/app_lesson_v1/lesson_get_course_list_2/")
    Observable<BaseResponse<CatalogDataEntity>> getCourseCatalog(@Body FormBody formBody);

    /** Adds the course to the favourites, or takes it out when it is there. */
    @POST("/app_course_v1/course_favorite/")
    Observable<BaseResponse<Object>> courseFavorite(@Body FormBody formBody);

    @POST("/app_coupon_v1/getcoupon/")
    Observable<BaseResponse<Object>> getCoupon(@Body FormBody formBody);

    @POST("/app_order_v1/add_zero_order/")
    Observable<BaseResponse<Object>> addZeroOrder(@Body FormBody formBody);
}
