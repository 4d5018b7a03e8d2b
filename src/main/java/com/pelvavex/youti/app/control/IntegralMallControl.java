/*
 * Fetches points-mall data from the server and hands the parsed results to a NetworkCallback. Each
 * request is an Rx observable that is bound to the calling activity's lifecycle. Form fields go
 * through HttpClientManager, and the whole response body is read as a string. Gson then parses it
 * into a BaseBean envelope, where flag "1" means success. The mall, book, course and coupon lists
 * share integralMall and differ only in the shop_type field and the TypeToken they pass in. The
 * balance, detail, book-detail and exchange requests each build their own observer.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.IntegralBean;
import com.pelvavex.youti.app.bean.IntegralBookBean;
import com.pelvavex.youti.app.bean.IntegralCountResponse;
import com.pelvavex.youti.app.bean.IntegralCouponBean;
import com.pelvavex.youti.app.bean.IntegralCourseBean;
import com.pelvavex.youti.app.bean.IntegralMallResponse;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.NetworkCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * Holds only static request methods and no state. The activity passed to each method must
 * implement ILifecycle, or the cast throws ClassCastException before anything is subscribed.
 */
public class IntegralMallControl {
    /**
     * 获取用户积分德数量
     */
    public static <T> void getIntegralData(Activity activity, final NetworkCallback callback) {
        // The request carries an empty form. The activity is cast to ILifecycle so the stream can
        // be bound to its lifecycle.
        HttpClientManager.getIntegralData(activity, new FormBody.Builder())
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory, and OkHttp lets a body be
                            // read only once.
                            String json = responseBody.string();
                            BaseBean<IntegralCountResponse> baseBean = new Gson().fromJson(json,
                                    new TypeToken<BaseBean<IntegralCountResponse>>() {
                                    }.getType());
                            // TextUtils.equals treats a null flag as not equal to "1", so a
                            // missing flag takes the error branch. There, Integer.parseInt(null)
                            // throws NumberFormatException, which is caught and becomes
                            // onError(-1, ""). A flag of "0" reaches the callback as onError(0,
                            // infos).
                            if (TextUtils.equals(baseBean.getFlag(), "1")) {
                                // The cast to T is unchecked, so the callback receives an
                                // IntegralCountResponse whatever T the caller names.
                                callback.onResponse((T) baseBean.getData());
                            } else {
                                callback.onError(Integer.parseInt(baseBean.getFlag()), baseBean.getInfos());
                            }
                        } catch (Exception e) {
                            // Parse errors, and any exception thrown by the callback itself, go
                            // through this observer's onError. The caller sees them as code -1
                            // with an empty message, exactly like a network failure.
                            onError(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport failure collapses to code -1 and an empty message.
                        callback.onError(-1, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 积分商城
     *
     * @param activity
     * @param callback
     */
    public static void getIntegralMallData(Activity activity, final NetworkCallback callback) {
        // shop_type "0" is sent without paging fields, and the response is read as an
        // IntegralMallResponse.
        FormBody.Builder params = new FormBody.Builder()
                .add("shop_type", "0");

        // The anonymous TypeToken subclass keeps the full generic type at runtime, so integralMall
        // can hand Gson BaseBean<IntegralMallResponse> instead of an erased raw type.
        integralMall(activity, params, callback, new TypeToken<BaseBean<IntegralMallResponse>>() {
        }.getType());
    }

    /**
     * 获取积分明细数据
     */
    public static <T> void getIntegralDetailsData(Activity activity, int page, int limit, final NetworkCallback callback) {
        // page and limit are sent as decimal strings: page 2 with limit 20 becomes page=2 and
        // limit=20. No range check is made here.
        HttpClientManager.getIntegralDetailsData(activity, new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("limit", String.valueOf(limit)))
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            // Parsed as a list of IntegralBean entries. A missing flag and a
                            // failed parse are handled the same way as in getIntegralData.
                            BaseBean<List<IntegralBean>> baseBean = new Gson().fromJson(json,
                                    new TypeToken<BaseBean<List<IntegralBean>>>() {
                                    }.getType());
                            if (TextUtils.equals(baseBean.getFlag(), "1")) {
                                callback.onResponse((T) baseBean.getData());
                            } else {
                                callback.onError(Integer.parseInt(baseBean.getFlag()), baseBean.getInfos());
                            }
                        } catch (Exception e) {
                            onError(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(-1, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取积分兑换的书籍列表
     *
     * @param activity
     * @param callback
     */
    public static void getBooksExchangeByIntegral(Activity activity, int page, int limit, final NetworkCallback callback) {
        // shop_type "2" is used for books, and unlike the course and coupon lists this request
        // also sends limit.
        FormBody.Builder params = new FormBody.Builder()
                .add("shop_type", "2")
                .add("page", String.valueOf(page))
                .add("limit", String.valueOf(limit));

        integralMall(activity, params, callback, new TypeToken<BaseBean<List<IntegralBookBean>>>() {
        }.getType());
    }

    /**
     * 根据书籍id获取书籍详情
     *
     * @param activity
     * @param book_id
     * @param callback
     * @param <T>
     */
    public static <T> void getBookDetailById(Activity activity, String book_id, final NetworkCallback callback) {
        // book_id is added to the form exactly as given.
        HttpClientManager.bookDetail(activity, new FormBody.Builder()
                .add("book_id", book_id))
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            BaseBean<IntegralBookBean> baseBean = new Gson().fromJson(json,
                                    new TypeToken<BaseBean<IntegralBookBean>>() {
                                    }.getType());
                            // This check calls equals on getFlag(), so a null flag throws
                            // NullPointerException. The catch turns that into onError(-1, ""), the
                            // same result the TextUtils path gives.
                            if (baseBean.getFlag().equals("1")) {
                                callback.onResponse(baseBean.getData());
                            } else {
                                callback.onError(Integer.parseInt(baseBean.getFlag()), baseBean.getInfos());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(-1, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取积分兑换的课程列表数据
     *
     * @param callback
     */
    public static void getExchangeCourseListData(Activity activity, int page, final NetworkCallback callback) {
        // shop_type "1" is used for courses. page is turned into text by concatenation, and no
        // limit field is sent.
        FormBody.Builder params = new FormBody.Builder()
                .add("shop_type", "1")
                .add("page", page + "");

        integralMall(activity, params, callback, new TypeToken<BaseBean<List<IntegralCourseBean>>>() {
        }.getType());
    }

    /**
     * 获取积分兑换的优惠券
     *
     * @param activity
     * @param callback
     */
    public static void getExchangeCouponListData(Activity activity, int page, final NetworkCallback callback) {
        // shop_type "3" is used for coupons, paged the same way as courses with no limit field.
        FormBody.Builder params = new FormBody.Builder()
                .add("shop_type", "3")
                .add("page", page + "");

        integralMall(activity, params, callback, new TypeToken<BaseBean<List<IntegralCouponBean>>>() {
        }.getType());
    }

    /**
     * 积分兑换
     *
     * @param activity
     * @param id
     * @param shop_type
     * @param callback
     * @param <T>
     */
    public static <T> void integralExchange(Activity activity, String id, int shop_type, final NetworkCallback callback) {
        // The item id is sent as given, and shop_type is sent as its decimal string.
        HttpClientManager.integralExchange(activity, new FormBody.Builder()
                .add("id", id)
                .add("shop_type", String.valueOf(shop_type)))
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            // The data payload is parsed as a plain Object, so Gson produces a
                            // map, list, string, double or boolean depending on the JSON. The
                            // callback receives that raw value.
                            BaseBean<Object> baseBean = new Gson().fromJson(json,
                                    new TypeToken<BaseBean<Object>>() {
                                    }.getType());
                            if (TextUtils.equals(baseBean.getFlag(), "1")) {
                                callback.onResponse((T) baseBean.getData());
                            } else {
                                // A non-success flag is passed on as its integer code together
                                // with the server's infos text.
                                callback.onError(Integer.parseInt(baseBean.getFlag()), baseBean.getInfos());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(-1, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 积分商城
     *
     * @param activity
     * @param callback
     */
    public static <T> void integralMall(Activity activity, FormBody.Builder params, final NetworkCallback callback, final Type type) {
        // Shared path for the shop_type list requests. The caller's Type alone decides what
        // getData() returns, because T is only inferred at compile time. If the Type does not
        // match what the caller expects, the problem shows up in the callback, not here.
        HttpClientManager.integralMall(activity, params)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            BaseBean<T> baseBean = new Gson().fromJson(json, type);
                            // Any flag other than "1" is reported as -1 with an empty message, so
                            // the server's flag and infos are not passed on. A null flag throws
                            // NullPointerException and ends in the catch with the same result.
                            if (baseBean.getFlag().equals("1")) {
                                callback.onResponse(baseBean.getData());
                            } else {
                                callback.onError(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(-1, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(-1, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
