/*
 * Fetches the product list for one exam type and passes the parsed OpenVipBean to an OpenVipIF.
 * The constructor stores examId and calls getOpenVipData immediately. That method posts a single
 * ctype field through OkhttpUtil.postVipDataHttp. Its BaseIF callback parses the reply with Gson;
 * success goes to setOpenVipData, and a parse error or a failed request goes to requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.OpenVipBean;
import com.pelvavex.youti.app.interfaces.OpenVipIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class OpenVipControl {
    private Activity activity;
    private OpenVipIF openVipIF;
    private OpenVipBean openVipBean;
    /**
     * May be null or empty; getOpenVipData substitutes a fixed ctype in that case.
     */
    private String examId;

    public OpenVipControl(Activity activity, OpenVipIF openVipIF, String examId) {
        this.activity = activity;
        this.openVipIF = openVipIF;
        this.examId = examId;

        getOpenVipData();
    }

    private void getOpenVipData() {
        FormBody.Builder builder = new FormBody.Builder();

        // TextUtils.isEmpty covers both null and "". For example, a null examId sends ctype=1008,
        // while "2001" sends ctype=2001.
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

        OkhttpUtil.postVipDataHttp(builder, "http://m.tiku.example/problemsApp/ProductList", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                LogUtil.e("OpenVipData", "=====" + result);
                try {
                    Gson gson = new Gson();
                    // A malformed body throws JsonSyntaxException and is routed to requestError in
                    // the catch.
                    openVipBean = gson.fromJson(result, OpenVipBean.class);
                    openVipIF.setOpenVipData(openVipBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    openVipIF.requestError();
                }
            }

            @Override
            public void requestError() {
                // Request failures use the same listener method as parse failures.
                openVipIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
