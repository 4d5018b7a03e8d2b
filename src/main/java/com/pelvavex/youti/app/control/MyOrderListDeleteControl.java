/*
 * Deletes one order by id and reports the parsed MyOrderDeleteBean to a MyOrderListDeleteIF. The
 * constructor stores the id and calls getMyOrderListDeleteData immediately. That method posts
 * order_id through OkhttpUtil.postDataHttp. Its BaseIF callback parses the reply with Gson and
 * passes it to setMyOrderListDeleteData. A parse error or a failed request goes to requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.MyOrderDeleteBean;
import com.pelvavex.youti.app.interfaces.MyOrderListDeleteIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class MyOrderListDeleteControl {

    private Activity activity;
    private MyOrderListDeleteIF myOrderListDeleteIF;
    /**
     * Only the callback assigns it, so it stays null until a reply has been parsed.
     */
    private MyOrderDeleteBean myOrderDeleteBean;
    private String orderId;

    public MyOrderListDeleteControl(Activity activity, MyOrderListDeleteIF myOrderListDeleteIF, String orderId) {
        this.activity = activity;
        this.myOrderListDeleteIF = myOrderListDeleteIF;
        this.orderId = orderId;

        // The delete request is sent during construction, so creating an instance is enough to
        // trigger it.
        getMyOrderListDeleteData();
    }

    private void getMyOrderListDeleteData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The order id is the only field sent, e.g. order_id=42.
        builder.add("order_id", orderId);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postDataHttp(builder, "http://m.tiku.example/problemsApp/delOrder", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                LogUtil.e("MyOrderListDeleteData", "=====" + result);
                try {
                    Gson gson = new Gson();
                    // A JsonSyntaxException from a malformed body is caught below and reported as
                    // requestError.
                    myOrderDeleteBean = gson.fromJson(result, MyOrderDeleteBean.class);
                    myOrderListDeleteIF.setMyOrderListDeleteData(myOrderDeleteBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    myOrderListDeleteIF.requestError();
                }

            }

            @Override
            public void requestError() {
                // Network failure and parse failure reach the caller through the same method.
                myOrderListDeleteIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }

}
