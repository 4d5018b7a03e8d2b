/*
 * Declares the Retrofit endpoints the app calls for courses, users, orders, payments, coupons,
 * points and the question bank. Each method returns an RxJava Observable, which sends nothing
 * until it is subscribed. Most take a FormBody, so the caller builds the form fields and this
 * interface fixes only the HTTP method and the path. ResponseBody results hand back the raw body
 * for the caller to parse, while BaseResponse<T> results depend on the converter registered on the
 * Retrofit instance. A Domain-Name request header tags groups of endpoints as login, tiku or
 * ad_jinrongren.
 */
package com.pelvavex.youti.app.http;

import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.youti.app.bean.CollectionBean;
import com.pelvavex.youti.app.bean.DataBeanX;
import com.pelvavex.youti.app.bean.DataOutSpecialBean;
import com.pelvavex.youti.app.bean.DataSpecialBeanX;
import com.pelvavex.youti.app.bean.HomeGoodsCourseList;
import com.pelvavex.youti.app.bean.MyOrderDeleteBean;
import com.pelvavex.youti.app.bean.ReportDataBean;
import com.pelvavex.youti.app.bean.SettingBean.CollectedCoursesBean;
import com.pelvavex.youti.app.bean.SettingBean.CoursesDataBean;
import com.pelvavex.youti.app.bean.SettingBean.StudentVipCoursesBean;
import com.pelvavex.youti.app.bean.SubmitDataBean;
import com.pelvavex.youti.app.bean.TicketInfoBean;
import com.pelvavex.youti.app.bean.WeChatCourseDataBean;
import com.pelvavex.youti.app.bean.WeChatDataBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
public interface ApiService {

    /**
     * A raw ResponseBody is a one-shot stream, so the subscriber must read it once and close it.
     */
    @POST("/app_index_v1/today_zhibo_yt/")
    Observable<ResponseBody> getLiveCourseData(@Body FormBody formBody);

    /**
     * Decoding into HomeGoodsCourseList happens in the converter, so a body that does not match
     * reaches the subscriber as onError, not as text.
     */
    @POST("/app_course_v1/youti_index/")
    Observable<BaseResponse<HomeGoodsCourseList>> youtiIndex(@Body FormBody formBody);

    /**
     * This uses the same path as searchCourse, so what the server returns depends only on the form
     * fields the caller sends.
     */
    @POST("/app_course_v1/course_get_list_2/")
    Observable<ResponseBody> getNormalCourseData(@Body FormBody formBody);

    /**
     * The caller builds and parses everything; only the path is fixed here.
     */
    @POST("/app_index_v1/start_ad_v2/")
    Observable<ResponseBody> startAdV2(@Body FormBody formBody);

    /**
     * This posts to course_get_info_2, the same course info path family as the list calls above.
     */
    @POST("/app_course_v1/course_get_info_2/")
    Observable<ResponseBody> getAnswerRecodData(@Body FormBody formBody);


    @POST("/app_course_v1/course_get_list_2/")
    Observable<ResponseBody> searchCourse(@Body FormBody formBody);

    /**
     * Lesson info comes back raw, so callers parse the fields themselves.
     */
    @POST("/app_lesson_v1/lesson_get_info/")
    Observable<ResponseBody> getLessonInfo(@Body FormBody formBody);


    /**
     * Every argument becomes a query parameter on a GET, and Retrofit leaves out any parameter
     * whose value is null. For example, a null keyword and page produce a query with only op, jk,
     * modelid, postid and sign.
     */
    @Headers("Domain-Name:ad_jinrongren")
    @GET("/api.php")
    Observable<ResponseBody> getNewsListData(@Query("op") String op, @Query("jk") String jk, @Query("modelid") String modelid, @Query("postid") String postid,
                                             @Query("keyword") String keyword, @Query("page") String page,
                                             @Query("sign") String sign);

    /**
     * This uses the same path and header as getNewsListData, without the keyword and page
     * parameters.
     */
    @Headers("Domain-Name:ad_jinrongren")
    @GET("/api.php")
    Observable<ResponseBody> getExamPaperAdData(@Query("op") String op, @Query("jk") String jk, @Query("modelid") String modelid, @Query("postid") String postid,
                                                @Query("sign") String sign);


    /**
     * Login, logout, password, SMS and registration calls all carry the login Domain-Name header,
     * unlike the course calls around them.
     */
    @Headers("Domain-Name:login")
    @POST("/app_user/user_login/")
    Observable<ResponseBody> getLoginData(@Body FormBody formBody);

    @Headers("Domain-Name:login")
    @POST("/app_user/logout/")
    Observable<ResponseBody> getLogoutData(@Body FormBody formBody);

    @Headers("Domain-Name:login")
    @POST("/app_user/reset_password/")
    Observable<ResponseBody> resetPwd(@Body FormBody formBody);

    @Headers("Domain-Name:login")
    @POST("/app_user/verification_sms_code/")
    Observable<ResponseBody> getValidateSmsData(@Body FormBody formBody);

    @Headers("Domain-Name:login")
    @POST("/app_user/register/")
    Observable<ResponseBody> getRegister(@Body FormBody formBody);


    /**
     * This posts to the send_sms_code path; the code it sends is then checked through
     * getValidateSmsData.
     */
    @Headers("Domain-Name:login")
    @POST("/app_user/send_sms_code/")
    Observable<ResponseBody> loginRegister(@Body FormBody formBody);

    /**
     * This is tagged login like the other account calls.
     */
    @Headers("Domain-Name:login")
    @POST("/app_user/china_mobile_login/")
    Observable<ResponseBody> getQuickLoginData(@Body FormBody formBody);

    @POST("/app_setting_v1/setting_get_examtype/")
    Observable<ResponseBody> getExamType(@Body FormBody formBody);

    /**
     * The catalog comes back as a raw body for the caller to parse.
     */
    @POST("/app_lesson_v1/lesson_get_course_list_2/")
    Observable<ResponseBody> getCourseCatalog(@Body FormBody formBody);

    @Headers("Domain-Name:login")
    @POST("/app_user/change_password/")
    Observable<ResponseBody> getModifyPwd(@Body FormBody formBody);

    /**
     * This posts to the same issigned path as getSignState further down.
     */
    @POST("/app_integral_v1/issigned/")
    Observable<ResponseBody> getIntegralData(@Body FormBody formBody);

    @POST("/app_user_v1/finduseraddress/")
    Observable<ResponseBody> getAddressData(@Body FormBody formBody);

    @POST("/app_user_v1/edituseraddress/")
    Observable<ResponseBody> saveAddress(@Body FormBody formBody);

    /**
     * The payload is decoded as a List of StudentVipCoursesBean.CoursesDataBean inside the
     * BaseResponse wrapper.
     */
    @POST("/app_course_v1/my_svip_courses_2/")
    Observable<BaseResponse<List<StudentVipCoursesBean.CoursesDataBean>>> mySvipCourses2(@Body FormBody formBody);

//采用BaseResponse基类，模板类情况
    @POST("/app_course_v1/course_get_users_2/")
    Observable<BaseResponse<CoursesDataBean>> courseGetUsers2(@Body FormBody formBody);


    /**
     * Signing in posts to signed, while the state check goes to issigned.
     */
    @POST("/app_integral_v1/signed/")
    Observable<ResponseBody> signIn(@Body FormBody formBody);

    @Headers("Domain-Name:login")
    @POST("/app_user/update_user_nickname/")
    Observable<ResponseBody> updateUserNickname(@Body FormBody formBody);

    @Headers("Domain-Name:login")
    @POST("/app_user/update_user_head_portrait/")
    Observable<ResponseBody> updateUserHeadPortrait(@Body FormBody formBody);

    /**
     * This takes a general RequestBody instead of a FormBody, so the caller sets the content type,
     * for example multipart for an image upload.
     */
    @Headers("Domain-Name:login")
    @POST("/app_user_vip/uploadhead/")
    Observable<ResponseBody> uploadhead(@Body RequestBody body);

    @POST("/app_lesson_v1/article_info/")
    Observable<ResponseBody> getArticleCourseware(@Body FormBody formBody);

    @POST("/app_pay/get_alipay_info/")
    Observable<ResponseBody> getAliPayCourseData(@Body FormBody formBody);

    @POST("/app_order_v1/order_add_2/")
    Observable<ResponseBody> orderAdd2(@Body FormBody formBody);

    @GET
    Observable<ResponseBody> getDataHttp(@Url String url);

    /**
     * The path is sent exactly as written, whatever the method name.
     */
    @POST("/app_order_v1/cancel_order/")
    Observable<ResponseBody> cancleOrder(@Body FormBody formBody);

    @POST("/app_order_v1/order_get_list/")
    Observable<ResponseBody> getCourseOrder(@Body FormBody formBody);

    @POST("/app_order_v1/order_get_info_2/")
    Observable<ResponseBody> myOrderDeatail(@Body FormBody formBody);

    @POST("/app_course_v1/course_get_package_list/")
    Observable<ResponseBody> getPackageList(@Body FormBody formBody);


    @POST("/app_learning/switch_line/")
    Observable<ResponseBody> switchLine(@Body FormBody formBody);

    @POST("/app_push_new/update_channel/")
    Observable<ResponseBody> updateChannel(@Body FormBody formBody);

    /**
     * The payload is decoded into WeChatCourseDataBean by the converter instead of being parsed by
     * the caller.
     */
    @POST("/app_pay/get_wechat_pay_info/")
    Observable<BaseResponse<WeChatCourseDataBean>> getWechatPayInfo(@Body FormBody formBody);


    /**
     * 课程详情相关接口
     */

    @POST("/app_course_v1/course_get_related/")
    Observable<ResponseBody> getCourseRelated(@Body FormBody formBody);

    @POST("/app_coupon_v1/getcoursecoupon/")
    Observable<ResponseBody> getCouponList(@Body FormBody formBody);

    /**
     * The result is typed as CollectionBean.DataBean inside BaseResponse.
     */
    @POST("/app_course_v1/course_favorite/")
    Observable<BaseResponse<CollectionBean.DataBean>> courseFavorite(@Body FormBody formBody);


    /**
     * This is grouped under tiku and posts to ProductList.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/ProductList")
    Observable<ResponseBody> openVip(@Body FormBody formBody);

    /**
     * 题库订单
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/wechatPayInfo/")
    Observable<BaseResponse<WeChatDataBean>> wechatPayInfo(@Body FormBody formBody);

    /**
     * Question-bank order calls below all carry the tiku Domain-Name header.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/OrderList")
    Observable<ResponseBody> getMyOrderList(@Body FormBody formBody);


    /**
     * This posts to addOrder, so it creates an order rather than reading one.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/addOrder")
    Observable<ResponseBody> getMyOrderData(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/OrderInfo")
    Observable<ResponseBody> getOrderInfo(@Body FormBody formBody);

    /**
     * Deletion returns the raw body; delError further down reuses MyOrderDeleteBean.DataBean as
     * its payload type.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/delOrder")
    Observable<ResponseBody> myOrderDelete(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/PaperList")
    Observable<ResponseBody> getPaperData(@Body FormBody formBody);


    /**
     * This posts to problemsApp/index under tiku.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/index")
    Observable<ResponseBody> validateLogin(@Body FormBody formBody);

    /**
     * This is the only tiku call besides User_log that lives under publicApp instead of
     * problemsApp.
     */
    @Headers("Domain-Name:tiku")
    @POST("/publicApp/Validate_Answerid")
    Observable<ResponseBody> validateAnswerid(@Body FormBody formBody);

    /**
     * The payload is decoded into DataSpecialBeanX.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/SpecialList")
    Observable<BaseResponse<DataSpecialBeanX>> specialList(@Body FormBody formBody);

    /**
     * Retrofit sends the path character for character, so changing the spelling of
     * CreateSprcialPaper changes the URL requested.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/CreateSprcialPaper")
    Observable<ResponseBody> createSprcialPaper(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/ShowSpecialPaper")
    Observable<ResponseBody> showSpecialPaper(@Body FormBody formBody);

    /**
     * ShowAnalysis, BrowseCollect and BrowseError share the DataBeanX payload type, so a change to
     * that bean affects all three.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/ShowAnalysis")
    Observable<BaseResponse<DataBeanX>> showAnalysis(@Body FormBody formBody);

    /**
     * showCollect and showError share DataOutSpecialBean as their payload.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/showCollect")
    Observable<BaseResponse<DataOutSpecialBean>> showCollect(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/showError")
    Observable<BaseResponse<DataOutSpecialBean>> showError(@Body FormBody formBody);

    /**
     * The payload is typed Object, so the converter maps it onto no bean and only the wrapper
     * itself is typed.
     */
    @Headers("Domain-Name:tiku")
    @POST("/publicApp/User_log")
    Observable<BaseResponse<Object>> userLog(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/BrowseCollect")
    Observable<BaseResponse<DataBeanX>> browseCollect(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/BrowseError")
    Observable<BaseResponse<DataBeanX>> browseError(@Body FormBody formBody);

    /**
     * The payload is decoded into SubmitDataBean.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/SubmitAnswer")
    Observable<BaseResponse<SubmitDataBean>> submitAnswer(@Body FormBody formBody);

    /**
     * The Alipay data for question-bank orders comes back raw; getAliPayCourseData serves the
     * course side.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/aliPayInfo")
    Observable<ResponseBody> getAliPayData(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/Collect")
    Observable<BaseResponse<Object>> collect(@Body FormBody formBody);

    /**
     * The payload type is borrowed from MyOrderDeleteBean.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/DelError")
    Observable<BaseResponse<MyOrderDeleteBean.DataBean>> delError(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/reanswer")
    Observable<ResponseBody> reAnswer(@Body FormBody formBody);

    /**
     * Daily practice and Dailyanswer are separate tiku paths, each returning a raw body.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/dailyPractice")
    Observable<ResponseBody> dailyPractice(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/practiceRecords")
    Observable<ResponseBody> getAnswerRecord(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/Dailyanswer")
    Observable<ResponseBody> getDailyAnswer(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/FeedBack")
    Observable<ResponseBody> feedBack(@Body FormBody formBody);


    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/userIndex")
    Observable<ResponseBody> getRefreshProject(@Body FormBody formBody);

    /**
     * The paths showErrorkm and showcollectkm differ in case, and each must be kept exactly as
     * written.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/showErrorkm")
    Observable<ResponseBody> getErrorKnowledgeList(@Body FormBody formBody);

    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/showcollectkm")
    Observable<ResponseBody> getCollectionList(@Body FormBody formBody);

    /**
     * City data comes back raw from arealist under tiku.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/arealist")
    Observable<ResponseBody> getCityList(@Body FormBody formBody);

    /**
     * The payload is decoded into ReportDataBean.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/Report")
    Observable<BaseResponse<ReportDataBean>> report(@Body FormBody formBody);

    /**
     * This has no Domain-Name header, so it goes to the base URL host like the other app_course_v1
     * calls.
     */
    @POST("/app_course_v1/course_get_favorite_list/")
    Observable<BaseResponse<CollectedCoursesBean.CoursesDataBean>> courseGetFavoriteList(@Body FormBody formBody);

    @POST("/app_course_v1/course_del_user/")
    Observable<BaseResponse<Object>> courseDelUser(@Body FormBody formBody);

    /**
     * Point-related calls share the app_integral_v1 prefix and return raw bodies.
     */
    @POST("/app_integral_v1/integral_list/")
    Observable<ResponseBody> getIntegralDetailsData(@Body FormBody formBody);

    @POST("/app_integral_v1/shopindex/")
    Observable<ResponseBody> integralMall(@Body FormBody formBody);

    @POST("/app_integral_v1/shop_exchange/")
    Observable<ResponseBody> integralExchange(@Body FormBody formBody);

    @POST("/app_integral_v1/prize_list/")
    Observable<ResponseBody> getExtractPrice(@Body FormBody formBody);

    @POST("/app_integral_v1/prize_shop/")
    Observable<ResponseBody> getExtractPriceResult(@Body FormBody formBody);

    /**
     * The path is the same as getIntegralData; the two names reach one endpoint.
     */
    @POST("/app_integral_v1/issigned/")
    Observable<ResponseBody> getSignState(@Body FormBody formBody);

    @POST("/app_coupon_v1/getcoupon/")
    Observable<BaseResponse<Object>> getCoupon(@Body FormBody formBody);

    /**
     * The payload is decoded into TicketInfoBean.
     */
    @POST("/app_coupon_v1/coupon_get_list/")
    Observable<BaseResponse<TicketInfoBean>> couponGetList(@Body FormBody formBody);

    /**
     * get_coupon_course_list and coupon_get_courselist are separate paths, called through
     * getCouponCourseList and getCouponCourseListNew.
     */
    @POST("/app_coupon_v1/get_coupon_course_list/")
    Observable<ResponseBody> getCouponCourseList(@Body FormBody formBody);

    @POST("/app_coupon_v1/coupon_get_courselist/")
    Observable<ResponseBody> getCouponCourseListNew(@Body FormBody formBody);

    /**
     * This is a tiku call placed among the app calls; it returns a raw body.
     */
    @Headers("Domain-Name:tiku")
    @POST("/problemsApp/PaperInfo")
    Observable<ResponseBody> getExamPaperInfo(@Body FormBody formBody);

    /**
     * The payload is typed Object, so only the BaseResponse wrapper fields are typed.
     */
    @POST("/app_learning/record_learning_time/")
    Observable<BaseResponse<Object>> recordLearningTime(@Body FormBody formBody);

    /**
     * Book details come back as a raw body.
     */
    @POST("/app_book_v1/bookinfo/")
    Observable<ResponseBody> bookDetail(@Body FormBody formBody);

    /**
     * The payload is typed Object like recordLearningTime, so callers get only the wrapper's typed
     * fields.
     */
    @POST("/app_order_v1/add_zero_order/")
    Observable<BaseResponse<Object>> addZeroOrder(@Body FormBody formBody);

}
