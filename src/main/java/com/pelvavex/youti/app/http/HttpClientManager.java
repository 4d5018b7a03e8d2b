/*
 * Collects the app's network calls as static methods that take a Context plus request data and
 * return an RxJava Observable for the matching ApiService endpoint. Every method takes the same
 * path: it resolves the app component from the Context, asks its repository manager for the
 * Retrofit ApiService, builds the request body from the caller's builder and passes that body to
 * one endpoint. The class has no fields, so no shared state links the calls and no call order is
 * needed. A few methods build their own form or choose between two endpoints from a flag. Typed
 * methods deliver a BaseResponse bean, while methods returning ResponseBody leave parsing to the
 * caller.
 */
package com.pelvavex.youti.app.http;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;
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
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Only static methods and no instance state. Each call looks the service up again through the
 * Context, so nothing needs setting up first beyond a Context from which the app component can be
 * obtained.
 */
public class HttpClientManager {

    /*
     * 收藏课程
     * */
    public static Observable<BaseResponse<CollectionBean.DataBean>> courseFavorite(Context context, FormBody.Builder builder) {
        // The body is built at this point from whatever fields the caller has already added, and
        // this method adds none of its own. The Observable is typed, so subscribers get
        // CollectionBean.DataBean unwrapped from BaseResponse.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).courseFavorite(builder.build());
    }

    /*
     * 0 元下单
     * */
    public static Observable<BaseResponse<Object>> addZeroOrder(Context context, FormBody.Builder builder) {
        // The payload type is Object, so callers can rely only on the BaseResponse wrapper itself
        // and not on a declared data shape. Every order field must already be in the caller's
        // builder.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).addZeroOrder(builder.build());
    }

    /*
     * 获取优惠券数据
     * */
    public static Observable<BaseResponse<TicketInfoBean>> couponGetList(Context context, FormBody.Builder builder) {
        // Typed as TicketInfoBean, unlike getCouponList further down, which calls a different
        // endpoint and returns a raw ResponseBody that the caller must parse.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).couponGetList(builder.build());
    }

    /*
     * 课程购买---下单
     * */
    public static Observable<ResponseBody> orderAdd2(Context context, FormBody.Builder builder) {
        // Returns the undecoded ResponseBody instead of a BaseResponse. The caller parses the
        // order result itself, and as with any OkHttp body it owns the body and must read or close
        // it.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).orderAdd2(builder.build());
    }

    /*
     * 课程微信支付
     * */
    public static Observable<BaseResponse<WeChatCourseDataBean>> getWechatPayInfo(Context context, FormBody.Builder builder) {
        // Yields WeChatCourseDataBean. wechatPayInfo further down calls a separate ApiService
        // method and yields WeChatDataBean, so the caller picks between them by the bean type it
        // expects.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getWechatPayInfo(builder.build());
    }

    /*
    * 删除收藏课程
    * */

    public static Observable<BaseResponse<Object>> courseDelUser(Context context, FormBody.Builder builder) {
        // Forwards the caller's form unchanged. The payload is untyped, so the outcome can be read
        // only from the BaseResponse wrapper.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).courseDelUser(builder.build());

    }

    /*
     * SVIP 权益情况列表
     * */
    public static Observable<BaseResponse<CoursesDataBean>> courseGetUsers2(Context context, FormBody.Builder builder) {
        // Yields one CoursesDataBean, the type imported from SettingBean, inside BaseResponse.
        // mySvipCourses2 below yields a List of a different nested type that has the same simple
        // name.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).courseGetUsers2(builder.build());
    }

    /*
     * 获取 SVIP 课程列表
     * */
    public static Observable<BaseResponse<List<StudentVipCoursesBean.CoursesDataBean>>> mySvipCourses2(Context context, FormBody.Builder builder) {
        // The payload is a List of StudentVipCoursesBean.CoursesDataBean. This type is distinct
        // from the CoursesDataBean that courseGetUsers2 returns, even though the simple names
        // match.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).mySvipCourses2(builder.build());
    }

    /*
     * 获取收藏课程列表
     * */
    public static Observable<BaseResponse<CollectedCoursesBean.CoursesDataBean>> courseGetFavoriteList(Context context, FormBody.Builder builder) {
        // A third CoursesDataBean, this one nested in CollectedCoursesBean. The imports at the top
        // decide which nested type each method yields, so changing an import changes that method's
        // return type.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).courseGetFavoriteList(builder.build());
    }

    /*
     * 首页接口
     * */
    public static Observable<BaseResponse<HomeGoodsCourseList>> youtiIndex(Context context, FormBody.Builder builder) {
        // Delivers HomeGoodsCourseList inside BaseResponse. All form fields come from the caller,
        // and this method adds nothing.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).youtiIndex(builder.build());
    }

    /*
     * 获取启动页广告
     * */
    public static Observable<ResponseBody> startAdV2(Context context, FormBody.Builder builder) {
        // Returns the raw ResponseBody, so the caller decodes the payload and is responsible for
        // consuming the body.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).startAdV2(builder.build());
    }

    /*
     * 获取优惠券接口
     * */
    public static Observable<BaseResponse<Object>> getCoupon(Context context, FormBody.Builder builder) {
        // A separate ApiService endpoint from couponGetList and getCouponList, even though the
        // names are close. Its result is an untyped BaseResponse.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCoupon(builder.build());
    }

    /*
     * 记录学习时长
     * */
    public static Observable<BaseResponse<Object>> recordLearningTime(Context context, FormBody.Builder builder) {
        // Only the wrapper's status is usable because the payload is Object. Any identifiers or
        // amounts must already be in the builder, since none are added here.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).recordLearningTime(builder.build());
    }

    /** 提交答案 */
    public static Observable<BaseResponse<SubmitDataBean>> submitAnswer(Context context, FormBody.Builder builder) {
        // Yields SubmitDataBean. The answer fields are assembled by the caller, unlike report and
        // showAnalysis below, which build their own forms from plain strings.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).submitAnswer(builder.build());
    }

    /** 报告 */
    public static Observable<BaseResponse<ReportDataBean>> report(Context context, String exampaper_id, String answerid) {
        // Builds a new form instead of taking a builder, so the request carries exactly these
        // fields. For example, report(ctx, "12", "34") posts exampaper_id=12 and answerid=34 and
        // yields ReportDataBean.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("exampaper_id", exampaper_id);
        builder.add("answerid", answerid);
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).report(builder.build());
    }

    /** 报告 试卷解析 */
    public static Observable<BaseResponse<DataBeanX>> showAnalysis(Context context, String exampaper_id, String answerid, String exampaper_type) {
        // Sends the same two fields as report plus exampaper_type, three fields in all, to a
        // different endpoint that yields DataBeanX.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("exampaper_id", exampaper_id);
        builder.add("answerid", answerid);
        // The type string is forwarded exactly as given, with no check, so the caller must pass a
        // value the endpoint accepts.
        builder.add("exampaper_type", exampaper_type);
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).showAnalysis(builder.build());
    }

    /** 重新答题 */
    public static Observable<ResponseBody> reAnswer(Context context, FormBody.Builder builder) {
        // Unlike report, this takes a caller-built form, and it returns a raw ResponseBody for the
        // caller to decode.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).reAnswer(builder.build());
    }

    /** 创建专项试卷 */
    public static Observable<ResponseBody> createSprcialPaper(Context context, FormBody.Builder builder) {
        // The method name matches ApiService.createSprcialPaper exactly, so renaming one without
        // the other stops this class from compiling.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).createSprcialPaper(builder.build());
    }

    /** 专项练习列表 */
    public static Observable<BaseResponse<DataSpecialBeanX>> specialList(Context context, String pid_id) {
        // Sends its single argument under the key pid, while showError and showCollect below send
        // theirs under pid_id. For example, specialList(ctx, "5") posts pid=5.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", pid_id);
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).specialList(builder.build());
    }

    /** 错题解析 */
    public static Observable<BaseResponse<DataOutSpecialBean>> showError(Context context, String pid_id) {
        // Posts the single field pid_id. For example, showError(ctx, "5") sends pid_id=5 and
        // yields DataOutSpecialBean.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid_id", pid_id);
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).showError(builder.build());
    }

    /** 收藏解析 */
    public static Observable<BaseResponse<DataOutSpecialBean>> showCollect(Context context, String pid_id) {
        // Builds the same one-field form as showError but calls the showCollect endpoint. Both
        // yield DataOutSpecialBean, so one bean type covers both results.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid_id", pid_id);
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).showCollect(builder.build());
    }

    /** 浏览错题解析 */
    public static Observable<BaseResponse<DataBeanX>> browseError(Context context, FormBody.Builder builder) {
        // Takes a caller-filled builder and yields DataBeanX, the same payload type as
        // showAnalysis, so the two results decode into one bean class.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).browseError(builder.build());
    }

    /** 浏览收藏解析 */
    public static Observable<BaseResponse<DataBeanX>> browseCollect(Context context, FormBody.Builder builder) {
        // Works like browseError but calls the browseCollect endpoint, with the same DataBeanX
        // payload and a caller-supplied form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).browseCollect(builder.build());
    }

    /** 删除错题解析 */
    public static Observable<BaseResponse<MyOrderDeleteBean.DataBean>> delError(Context context, FormBody.Builder builder) {
        // The payload type is MyOrderDeleteBean.DataBean, so callers can read back only the fields
        // that bean declares.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).delError(builder.build());
    }

    /** 记录访问日志 */
    public static Observable<BaseResponse<Object>> userLog(Context context, FormBody.Builder builder) {
        // The result payload is untyped, and every logged value must be put into the builder by
        // the caller.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).userLog(builder.build());
    }

    /** 意见反馈 */
    public static Observable<ResponseBody> feedBack(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody. The content being submitted travels entirely in the caller's
        // form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).feedBack(builder.build());
    }

    /** 收藏接口 */
    public static Observable<BaseResponse<Object>> collect(Context context, FormBody.Builder builder) {
        // An untyped BaseResponse from the collect endpoint, which is separate from courseFavorite
        // above; courseFavorite yields a typed CollectionBean.DataBean.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).collect(builder.build());
    }

    /** 获取试卷信息 */
    public static Observable<ResponseBody> showSpecialPaper(Context context, FormBody.Builder builder) {
        // Returns the paper data undecoded, so the caller parses the ResponseBody.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).showSpecialPaper(builder.build());
    }

    /** 每日一练 */
    public static Observable<ResponseBody> dailyPractice(Context context, FormBody.Builder builder) {
        // A different ApiService endpoint from getDailyAnswer further down, even though both carry
        // the same label. Each reads only the caller's form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).dailyPractice(builder.build());
    }

    /** 获取微信支付信息 */
    public static Observable<BaseResponse<WeChatDataBean>> wechatPayInfo(Context context, FormBody.Builder builder) {
        // Yields WeChatDataBean from the wechatPayInfo endpoint, which is distinct from
        // getWechatPayInfo and its WeChatCourseDataBean.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).wechatPayInfo(builder.build());
    }


    /** 验证答案唯一性 */
    public static Observable<ResponseBody> validateAnswerid(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody. Any answer id to check must already be in the builder.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).validateAnswerid(builder.build());
    }

    /** 更新用户头像 */
    public static Observable<ResponseBody> updateUserHeadPortrait(Context context, FormBody.Builder builder) {
        // Sends url-encoded form fields only. Uploading an image goes through the multipart
        // uploadhead overload below.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).updateUserHeadPortrait(builder.build());
    }

    /** 上传图片 */
    public static Observable<ResponseBody> uploadhead(Context context, MultipartBody.Builder builder) {
        // Java chooses this overload when the caller passes a MultipartBody.Builder, so parts such
        // as files are sent as multipart. Both overloads call ApiService.uploadhead, and both
        // calls compile, so that method accepts either body type.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).uploadhead(builder.build());
    }

    /**
     * Chosen when the caller passes a FormBody.Builder. It sends url-encoded fields to the same
     * uploadhead endpoint instead of multipart parts.
     */
    public static Observable<ResponseBody> uploadhead(Context context, FormBody.Builder builder) {
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).uploadhead(builder.build());
    }

    /** 修改用户昵称 */
    public static Observable<ResponseBody> updateUserNickname(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody. The new nickname must be in the caller's form, since this
        // method adds nothing.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).updateUserNickname(builder.build());
    }

    /** 获取支付宝支付信息 */
    public static Observable<ResponseBody> getAliPayData(Context context, FormBody.Builder builder) {
        // Returns the payment data undecoded, so the caller extracts whatever the payment step
        // needs from the ResponseBody.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getAliPayData(builder.build());
    }

    /** 获取课程支付宝支付信息 */
    public static Observable<ResponseBody> getAliPayCourseData(Context context, FormBody.Builder builder) {
        // A separate endpoint from getAliPayData with the same raw ResponseBody contract, so the
        // caller picks the endpoint and parses the result.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getAliPayCourseData(builder.build());
    }

    /** 获取城市列表 */
    public static Observable<ResponseBody> getCityList(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody holding the list, which the caller decodes.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCityList(builder.build());
    }

    /** 获取优惠券列表 */
    public static Observable<ResponseBody> getCouponList(Context context, FormBody.Builder builder) {
        // A raw-body variant that is separate from the typed couponGetList, with its own endpoint
        // and a caller-built form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCouponList(builder.build());
    }

    /** 获取课程数据(直播/普通) */
    public static Observable<ResponseBody> getCourseMain(Context context, FormBody.Builder builder, boolean isLiveCourse) {
        // One flag chooses the endpoint: true calls getLiveCourseData and false calls
        // getNormalCourseData, and only the chosen branch builds the body. Both return a raw
        // ResponseBody, so the caller must parse it according to the flag it passed.
        return isLiveCourse ?
                PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getLiveCourseData(builder.build()) :
                PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getNormalCourseData(builder.build());
    }

    /** 获取课程订单 */
    public static Observable<ResponseBody> getCourseOrder(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody, and the order fields come from the caller's builder.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCourseOrder(builder.build());
    }

    /** 获取答题卡记录 */
    public static Observable<ResponseBody> getAnswerRecodData(Context context, FormBody.Builder builder) {
        // Returns the answer-sheet record undecoded for the caller to parse.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getAnswerRecodData(builder.build());
    }

    /** 获取课程目录 */
    public static Observable<ResponseBody> getCourseCatalog(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody, and the course identifiers must be in the builder.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCourseCatalog(builder.build());
    }

    /** 获取相关课程 */
    public static Observable<ResponseBody> getCourseRelated(Context context, FormBody.Builder builder) {
        // Returns related courses as a raw body, and the caller supplies the form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCourseRelated(builder.build());
    }

    /** 每日一练 */
    public static Observable<ResponseBody> getDailyAnswer(Context context, FormBody.Builder builder) {
        // Calls getDailyAnswer, which is distinct from the dailyPractice endpoint above. Both
        // return a raw ResponseBody.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getDailyAnswer(builder.build());
    }

    /** 获取答题卡 */
    public static Observable<ResponseBody> getExamPaperInfo(Context context, FormBody.Builder builder) {
        // Returns the paper info undecoded, and the form comes from the caller.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getExamPaperInfo(builder.build());
    }

    /** 提现价格 */
    public static Observable<ResponseBody> getExtractPrice(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody. No amounts are computed here; any value sent is whatever the
        // caller put in the form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getExtractPrice(builder.build());
    }

    /** 提现结果 */
    public static Observable<ResponseBody> getExtractPriceResult(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody and is separate from getExtractPrice, so the two steps must
        // be called individually by the caller.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getExtractPriceResult(builder.build());
    }

    /** 优惠券课程列表 */
    public static Observable<ResponseBody> getCouponCourseList(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody from getCouponCourseList, which is distinct from
        // getCouponCourseListNew below.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCouponCourseList(builder.build());
    }

    /** 获取优惠券可下单课程 */
    public static Observable<ResponseBody> getCouponCourseListNew(Context context, FormBody.Builder builder) {
        // A different endpoint from getCouponCourseList above, with the same raw-body contract.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCouponCourseListNew(builder.build());
    }

    /** 优惠券课程套餐列表 */
    public static Observable<ResponseBody> getPackageList(Context context, FormBody.Builder builder) {
        // Returns the package list undecoded for the caller to parse.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getPackageList(builder.build());
    }

    /** 地址相关 */
    public static Observable<ResponseBody> addressData(Context context, FormBody.Builder builder, boolean isGetAddress) {
        // The flag chooses the endpoint: true calls getAddressData and false calls saveAddress.
        // The same builder serves both, so for false the caller must have added every field to be
        // saved before calling.
        return isGetAddress ?
                PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getAddressData(builder.build()) :
                PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).saveAddress(builder.build());
    }

    /** 获取签到状态 */
    public static Observable<ResponseBody> getSignState(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody and works together with signIn below, which is a separate
        // endpoint.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getSignState(builder.build());
    }

    /** 课程介绍 */
    public static Observable<ResponseBody> getLessonInfo(Context context, FormBody.Builder builder) {
        // Returns the lesson info undecoded, and the form comes from the caller.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getLessonInfo(builder.build());
    }

    /** 快捷方式登陆 */
    public static Observable<ResponseBody> getQuickLoginData(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody. The login fields are entirely the caller's, and this class
        // keeps no session state from the reply.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getQuickLoginData(builder.build());
    }

    /** 登陆 */
    public static Observable<ResponseBody> getLoginData(Context context, FormBody.Builder builder) {
        // Returns the reply undecoded, so any token or user data must be extracted and stored by
        // the caller.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getLoginData(builder.build());
    }

    /** 登出 */
    public static Observable<ResponseBody> getLogoutData(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody. Local cleanup after logout is outside this method.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getLogoutData(builder.build());
    }

    /** 修改密码 */
    public static Observable<ResponseBody> getModifyPwd(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody, and the old and new values must both be in the caller's
        // form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getModifyPwd(builder.build());
    }

    /** 错题/收藏列表 */
    public static Observable<ResponseBody> getErrorKnowledgeList(Context context, FormBody.Builder builder, String startType) {
        // TextUtils.equals accepts null, so only the exact string "1" selects
        // getErrorKnowledgeList. Values such as "2", "", " 1" or null all go to getCollectionList.
        return TextUtils.equals("1", startType) ?
                PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getErrorKnowledgeList(builder.build()) :
                PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getCollectionList(builder.build());
    }

    /** 订单数据 */
    public static Observable<ResponseBody> getMyOrderData(Context context, FormBody.Builder builder) {
        // Returns order data as a raw ResponseBody and is separate from getMyOrderList below.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getMyOrderData(builder.build());
    }

    /** 订单列表 */
    public static Observable<ResponseBody> getMyOrderList(Context context, FormBody.Builder builder) {
        // Returns the list undecoded. Any paging fields travel in the caller's form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getMyOrderList(builder.build());
    }

    /** 订单删除 */
    public static Observable<ResponseBody> myOrderDelete(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody, unlike delError, which yields a typed
        // MyOrderDeleteBean.DataBean.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).myOrderDelete(builder.build());
    }

    /** 开通会员 */
    public static Observable<ResponseBody> openVip(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody. The plan and payment fields come from the caller.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).openVip(builder.build());
    }

    /** 我的订单详情 */
    public static Observable<ResponseBody> myOrderDeatail(Context context, FormBody.Builder builder) {
        // The method name matches ApiService.myOrderDeatail exactly, so renaming one without the
        // other stops this class from compiling.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).myOrderDeatail(builder.build());
    }

    /** 取消订单 */
    public static Observable<ResponseBody> cancleOrder(Context context, FormBody.Builder builder) {
        // The method name matches ApiService.cancleOrder, and the caller supplies the order
        // fields.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).cancleOrder(builder.build());
    }

    /** 获取订单信息 */
    public static Observable<ResponseBody> getOrderInfo(Context context, FormBody.Builder builder) {
        // Returns the order info undecoded for the caller to parse.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getOrderInfo(builder.build());
    }

    /** 试题显示 */
    public static Observable<ResponseBody> getPaperData(Context context, FormBody.Builder builder) {
        // Returns the question data as a raw ResponseBody.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getPaperData(builder.build());
    }

    /** 答题记录 */
    public static Observable<ResponseBody> getAnswerRecord(Context context, FormBody.Builder builder) {
        // A separate endpoint from getAnswerRecodData above, even though the labels are similar.
        // Both return raw bodies.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getAnswerRecord(builder.build());
    }

    /** 条件筛选条件刷新 */
    public static Observable<ResponseBody> getRefreshProject(Context context, FormBody.Builder builder) {
        // Returns the refreshed filter options undecoded.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getRefreshProject(builder.build());
    }

    /** 注册信息 */
    public static Observable<ResponseBody> getRegister(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody and is distinct from loginRegister further down.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getRegister(builder.build());
    }

    /** 重置密码 */
    public static Observable<ResponseBody> resetPwd(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody and is separate from getModifyPwd, so the caller chooses the
        // endpoint by which fields it has.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).resetPwd(builder.build());
    }

    /** 搜索课程 */
    public static Observable<ResponseBody> searchCourse(Context context, FormBody.Builder builder) {
        // The search terms travel in the caller's form, and the result comes back as a raw body.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).searchCourse(builder.build());
    }

    /** 获取考试类型 */
    public static Observable<ResponseBody> getExamType(Context context, FormBody.Builder builder) {
        // Returns the exam types undecoded.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getExamType(builder.build());
    }

    /** 点击签到 */
    public static Observable<ResponseBody> signIn(Context context, FormBody.Builder builder) {
        // Performs the sign-in call and is separate from getSignState, which only queries the
        // state.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).signIn(builder.build());
    }

    /** 登陆注册 */
    public static Observable<ResponseBody> loginRegister(Context context, FormBody.Builder builder) {
        // A separate endpoint from getLoginData and getRegister, and also returns a raw
        // ResponseBody.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).loginRegister(builder.build());
    }

    /** 切换线路 */
    public static Observable<ResponseBody> switchLine(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody. Any change of server made after the reply is left to the
        // caller.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).switchLine(builder.build());
    }

    /** 更新渠道 */
    public static Observable<ResponseBody> updateChannel(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody, and the channel value comes from the caller's form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).updateChannel(builder.build());
    }

    /** 登陆验证 */
    public static Observable<ResponseBody> validateLogin(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody, and the caller reads the result from the body.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).validateLogin(builder.build());
    }

    /** 文章课件 */
    public static Observable<ResponseBody> getArticleCourseware(Context context, FormBody.Builder builder) {
        // Returns the courseware undecoded.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getArticleCourseware(builder.build());
    }

    /** 积分商城 */
    public static Observable<ResponseBody> integralMall(Context context, FormBody.Builder builder) {
        // Returns the mall data as a raw ResponseBody and is separate from integralExchange below.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).integralMall(builder.build());
    }

    /** 书籍详情 */
    public static Observable<ResponseBody> bookDetail(Context context, FormBody.Builder builder) {
        // Returns the detail as a raw ResponseBody, and the identifiers come from the caller's
        // form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).bookDetail(builder.build());
    }

    /** 按地址请求数据 */
    public static Observable<ResponseBody> getDataHttp(Context context, String url) {
        // The only call that takes a URL string instead of a form. The string is forwarded
        // unchanged, so the caller must supply the full address.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getDataHttp(url);
    }

    /** 积分兑换 */
    public static Observable<ResponseBody> integralExchange(Context context, FormBody.Builder builder) {
        // Returns the exchange result undecoded and is distinct from the mall and balance
        // endpoints around it.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).integralExchange(builder.build());
    }

    /** 积分明细 */
    public static Observable<ResponseBody> getIntegralDetailsData(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody and is separate from getIntegralData below.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getIntegralDetailsData(builder.build());
    }

    /** 获取积分 */
    public static Observable<ResponseBody> getIntegralData(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody and is distinct from getIntegralDetailsData above.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getIntegralData(builder.build());
    }

    /** 试卷广告信息 */
    public static Observable<ResponseBody> getExamPaperAdData(Context context, String op, String jk, String modelid, String postid, String sign) {
        // All five strings go straight through as separate ApiService parameters, with no form
        // built. sign is not computed here, so callers pass a finished value.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getExamPaperAdData(op, jk, modelid, postid, sign);
    }

    /** 资讯列表 */
    public static Observable<ResponseBody> getNewsListData(Context context, String op, String jk, String modelid, String postid, String keyword, String page, String sign) {
        // Works like getExamPaperAdData with keyword and page added. page is a String, so a caller
        // asking for the second page passes "2".
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getNewsListData(op, jk, modelid, postid, keyword, page, sign);
    }

    /** 短信验证 */
    public static Observable<ResponseBody> getValidateSmsData(Context context, FormBody.Builder builder) {
        // Returns a raw ResponseBody, and the phone and code fields must already be in the
        // caller's form.
        return PelvavexUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(ApiService.class).getValidateSmsData(builder.build());
    }

}
