/*
 * Requests order data for an exam paper as soon as an AliPayControl is built. The constructor
 * stores the ids, getAliPayData turns them into form fields and posts them through
 * OkhttpUtil.postVipDataHttp, and the callback parses the JSON reply into an AliPayBean for the
 * AliPayIF listener. A transport failure goes to the listener's requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.AliPayBean;
import com.pelvavex.youti.app.interfaces.AliPayIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class AliPayControl {

    private Activity activity;
    private AliPayIF aliPayIF;
    /**
     * Holds the last parsed reply. It is assigned inside the response callback and stays null
     * until a reply has been parsed.
     */
    private AliPayBean aliPayBean;

    private String examId;//试卷id
    /**
     * 已有订单的id，非空时随请求一起提交
     */
    private String orderId;


    public AliPayControl(Activity activity, AliPayIF aliPayIF, String examId, String orderId) {
        this.activity = activity;
        this.aliPayIF = aliPayIF;
        this.examId = examId;
        this.orderId = orderId;
        // The request is sent from here, so examId and orderId must be assigned first, because
        // getAliPayData reads them.
        getAliPayData();
    }

    private void getAliPayData() {
        FormBody.Builder builder = new FormBody.Builder();
        // TextUtils.isEmpty treats null and "" alike, so either one sends the fixed fallback. For
        // example, examId "12" with orderId "A1" gives ctype=12 and order_id=A1, while a null
        // examId with an empty orderId gives ctype=1008 alone.
        if (!TextUtils.isEmpty(examId)) {
            builder.add("ctype", examId);
        } else {
            builder.add("ctype", "1008");
        }
        if (!TextUtils.isEmpty(orderId)) {
            builder.add("order_id", orderId);
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        OkhttpUtil.postVipDataHttp(builder
                , "http://api.quizapp.example/problemsApp/aliPayInfo"
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("AliPayData", "=====" + responseResult);
                        try {
                            Gson gson = new Gson();
                            // Gson returns null for an empty reply, and that null is passed on.
                            // Malformed JSON jumps to the catch, where only the stack trace is
                            // printed and the listener is not called.
                            aliPayBean = gson.fromJson(responseResult, AliPayBean.class);
                            aliPayIF.setAliPayData(aliPayBean);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestError() {
                        aliPayIF.requestError();
                    }

                    @Override
                    public void nologin(String tip) {

                    }
                }
        );

    }
}
