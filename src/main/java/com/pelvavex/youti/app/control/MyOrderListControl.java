/*
 * Loads the current user's orders filtered by status and passes the parsed MyOrderListBean to a
 * MyOrderListIF. The constructor stores the status and calls getMyOrderListData right away. That
 * method posts a single status field through OkhttpUtil.postDataHttp. Its BaseIF callback parses
 * the reply with Gson; success goes to setMyOrderListData, and a JSON error or a failed request
 * goes to requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.MyOrderListBean;
import com.pelvavex.youti.app.interfaces.MyOrderListIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class MyOrderListControl {
    private Activity activity;
    private MyOrderListIF myOrderListIF;
    private MyOrderListBean myOrderListBean;
    /**
     * Not checked here; the value is sent unchanged as the only form field.
     */
    private String status;

    /**
     * status: "0" the unpaid orders, "1" the paid ones.
     */
    public MyOrderListControl(Activity activity, MyOrderListIF myOrderListIF, String status) {
        this.activity = activity;
        this.myOrderListIF = myOrderListIF;
        this.status = status;

        // Each construction starts a new request, so a caller that reloads the list creates a new
        // instance.
        getMyOrderListData();
    }

    private void getMyOrderListData() {
        FormBody.Builder builder = new FormBody.Builder();
        // With status "1" the body is status=1.
        builder.add("status", status);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postDataHttp(builder, "http://m.tiku.example/problemsApp/OrderList", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                LogUtil.e("MyOrderListData", "=====" + result);
                try {
                    Gson gson = new Gson();
                    // A reply that does not fit MyOrderListBean throws JsonSyntaxException and
                    // becomes requestError rather than reaching setMyOrderListData.
                    myOrderListBean = gson.fromJson(result, MyOrderListBean.class);
                    myOrderListIF.setMyOrderListData(myOrderListBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    myOrderListIF.requestError();
                }
            }

            @Override
            public void requestError() {
                // A failed request is reported the same way as an unparsable reply.
                myOrderListIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
