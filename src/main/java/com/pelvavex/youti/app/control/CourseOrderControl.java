/*
 * Requests one page of course orders with a given status and passes the parsed OrderBean to
 * CourseOrderIF. The constructor converts page to a string, stores it with the status and starts
 * the request at once. getOrderData is public, so calling it again resends the same status and
 * page.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.bean.OrderBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.CourseOrderIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * 获取订单
 */
public class CourseOrderControl {
    private Activity activity;
    private CourseOrderIF baseIF;
    /**
     * This value is sent unchanged as order_status; the empty default is always replaced by the
     * constructor argument.
     */
    private String orderStatus = "";
    private String page = "";

    public CourseOrderControl(Activity activity, CourseOrderIF baseIF, String orderStatus, int page) {
        this.activity = activity;
        this.baseIF = baseIF;
        this.orderStatus = orderStatus;
        this.page = String.valueOf(page);
        this.getOrderData();
    }

    public void getOrderData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_status", orderStatus);
        builder.add("page", page);
        // The page size is fixed at 20 items per request.
        builder.add("limit", "20");
        // The activity must implement ILifecycle, or this cast throws ClassCastException.
        HttpClientManager.getCourseOrder(activity, builder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        baseIF.requestError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        // Read and parse errors, like network errors in onError, go to
                        // baseIF.requestError.
                        try {
                            String responseStr = responseBody.string();
                            Gson gson = new Gson();
                            OrderBean baseBean = gson.fromJson(responseStr, OrderBean.class);
                            baseIF.setCourseOrderData(baseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            baseIF.requestError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
