/*
 * Loads the details of one order and passes the parsed OrderDetailBean to an OrderDetailIF. The
 * constructor stores orderId and examId and then calls getOrderDetailData. That method posts
 * order_id plus a ctype through OkhttpUtil.postVipDataHttp. Its BaseIF callback parses the reply
 * with Gson; success goes to setOrderDetailData, and a parse error or a failed request goes to
 * requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.OrderDetailBean;
import com.pelvavex.youti.app.interfaces.OrderDetailIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class OrderDetailControl {
    private Activity activity;
    private OrderDetailIF orderDetailIF;
    private String orderId;
    /**
     * Written only by the callback; null until the first reply is parsed.
     */
    private OrderDetailBean orderDetailBean;
    private String examId;

    public OrderDetailControl(Activity activity, OrderDetailIF orderDetailIF, String orderId, String examId) {
        this.activity = activity;
        this.orderDetailIF = orderDetailIF;
        this.orderId = orderId;
        this.examId = examId;
        // The request is sent from the constructor, after both ids are stored, because the form
        // reads them.
        getOrderDetailData();
    }

    private void getOrderDetailData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_id", orderId);

        // The test is written the other way round from the sibling classes but has the same
        // effect: a null or empty examId sends ctype=1008, and any other value is sent as is.
        if (TextUtils.isEmpty(examId)) {
            builder.add("ctype", "1008");
        } else {
            builder.add("ctype", examId);
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postVipDataHttp(builder, "http://m.tiku.example/problemsApp/OrderInfo", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                LogUtil.e("OrderDetailData", "=====" + result);
                try {
                    Gson gson = new Gson();
                    // JsonSyntaxException from a malformed body is caught and turned into
                    // requestError.
                    orderDetailBean = gson.fromJson(result, OrderDetailBean.class);
                    orderDetailIF.setOrderDetailData(orderDetailBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    orderDetailIF.requestError();
                }
            }

            @Override
            public void requestError() {
                // A failed request reaches the caller through the same method as a parse failure.
                orderDetailIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
