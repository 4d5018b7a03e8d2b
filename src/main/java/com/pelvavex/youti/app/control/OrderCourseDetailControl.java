/*
 * Serves the order-detail screen: it fetches one order's details or cancels that order, and
 * reports to an OrderCourseDetailIF listener. Nothing is sent at construction; the caller invokes
 * getOrderDetailData or cancelOrder, and each posts only order_id. The details are parsed by Gson
 * straight into OrderCourseDetailsBean. Cancellation reads the infos field with org.json.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.bean.OrderCourseDetailsBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.OrderCourseDetailIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCourseDetailControl {

    private OrderCourseDetailIF orderCourseDetailIF;
    private Activity activity;
    private String orderId;
    private String courseId;

    /**
     * Only stores the values. No request starts until one of the public methods is called.
     */
    public OrderCourseDetailControl(Activity activity, OrderCourseDetailIF orderCourseDetailIF, String orderId,String courseId) {
        this.activity = activity;
        this.orderCourseDetailIF = orderCourseDetailIF;
        this.orderId = orderId;
        this.courseId = courseId;
    }

    /**
     * Any exception while reading or parsing, including one thrown by the listener, ends in
     * requestError, the same as a transport failure.
     */
    public void getOrderDetailData() {
        FormBody.Builder paramsBuilder = new FormBody.Builder();
        paramsBuilder.add("order_id", orderId);

        HttpClientManager.myOrderDeatail(activity, paramsBuilder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseJson = responseBody.string();
                            // The whole response maps onto OrderCourseDetailsBean and no flag is
                            // inspected here, so the listener gets whatever fields the body held.
                            OrderCourseDetailsBean orderCourseDetailsBean = new Gson().fromJson(responseJson, OrderCourseDetailsBean.class);
                            orderCourseDetailIF.setOrderCouseDetailData(orderCourseDetailsBean);
                        } catch (Exception e) {
                            orderCourseDetailIF.requestError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderCourseDetailIF.requestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Independent of getOrderDetailData. Either method can be called any number of times, and each
     * call starts its own request for the same stored orderId.
     */
    public void cancelOrder() {
        FormBody.Builder paramsBuilder = new FormBody.Builder();
        paramsBuilder.add("order_id", orderId);
        HttpClientManager.cancleOrder(activity, paramsBuilder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseJson = responseBody.string();
                            JSONObject jsonObject = new JSONObject(responseJson);
                            // getString throws JSONException when infos is absent. That error and
                            // a read failure end in requestError.
                            String infos = jsonObject.getString("infos");
                            // Success is recognised by the exact server message text, not by a
                            // flag. Any other infos text produces no message call.
                            if (infos.equals("操作成功")) {
                                orderCourseDetailIF.message("取消成功");
                            }

                        } catch (IOException e) {
                            orderCourseDetailIF.requestError();
                            e.printStackTrace();
                        } catch (JSONException e) {
                            orderCourseDetailIF.requestError();
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures use the same requestError as the detail fetch.
                        orderCourseDetailIF.requestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
