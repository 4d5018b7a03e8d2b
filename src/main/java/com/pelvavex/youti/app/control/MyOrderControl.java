/*
 * Creates an order for one product and delivers the parsed MyOrderBean to a MyOrderIF. The
 * constructor stores its arguments and calls getMyOrderData at once. That method posts product_id
 * and ctype through OkhttpUtil.postVipDataHttp. Its BaseIF callback parses the reply with Gson and
 * passes it to setMyOrderData. A parse failure or a failed request goes to requestError instead.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.MyOrderBean;
import com.pelvavex.youti.app.interfaces.MyOrderIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class MyOrderControl {

    private Activity activity;
    private MyOrderIF myOrderIF;
    /**
     * Set only by the callback, so it holds the most recently parsed reply or null.
     */
    private MyOrderBean myOrderBean;
    private String productId;
    private String examId;

    public MyOrderControl(Activity activity, MyOrderIF myOrderIF, String productId, String examId) {
        this.activity = activity;
        this.myOrderIF = myOrderIF;
        this.productId = productId;
        this.examId = examId;

        getMyOrderData();
    }

    private void getMyOrderData() {
        FormBody.Builder builder = new FormBody.Builder();
        // product_id is sent exactly as the caller passed it.
        builder.add("product_id", productId);

        // TextUtils.isEmpty is true for both null and "", so either one falls back to the fixed
        // ctype "1008". For example, an examId of "2001" is sent as ctype=2001.
        if (!TextUtils.isEmpty(examId)) {
            builder.add("ctype", examId);
        } else {
            builder.add("ctype", "1008");
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }


        OkhttpUtil.postVipDataHttp(builder, "http://m.tiku.example/problemsApp/addOrder", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                LogUtil.e("MyOrderData", "=====" + result);
                try {
                    Gson gson = new Gson();
                    // A malformed body throws JsonSyntaxException, which the catch routes to
                    // requestError.
                    myOrderBean = gson.fromJson(result, MyOrderBean.class);
                    myOrderIF.setMyOrderData(myOrderBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    myOrderIF.requestError();
                }
            }

            @Override
            public void requestError() {
                // Request failures and parse failures reach the caller through the same method.
                myOrderIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
