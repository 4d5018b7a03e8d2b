/*
 * Sends and checks SMS verification codes through the login service and reports to an SmsIF
 * listener. The constructor chosen decides which request runs: the four-argument form asks for a
 * code to be sent, and the five-argument form submits a code for checking. Both post over HTTPS
 * with the helper's login variant, share the smsBean field and the same log tag, and parse into
 * SmsBean. Success goes to setSmsData or setValidateSmsData respectively. Parse and transport
 * failures both go to requestError, which does not say which request failed.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.interfaces.SmsIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class SmsControl {
    private Activity activity;
    private SmsIF smsIF;
    private SmsBean smsBean;
    private String username;
    private String use;
    /**
     * Stays empty when the send-code constructor is used; only the validating constructor sets it.
     */
    private String code ="";

    public SmsControl(Activity activity, SmsIF smsIF, String username, String use) {
        this.activity = activity;
        this.smsIF = smsIF;
        this.username = username;
        this.use = use;
        getSmsData();
    }

    /**
     * Note the argument order: code comes before use here, while the form adds use before code.
     */
    public SmsControl(Activity activity, SmsIF smsIF, String username, String code, String use) {
        this.activity = activity;
        this.smsIF = smsIF;
        this.username = username;
        this.code = code;
        this.use = use;
        getValidateSmsData();
    }

    private void getSmsData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("username", username);
        builder.add("use", use);
        // The same fixed type value is sent by both the send and the verification request.
        builder.add("type", "9");

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postLoginHttp(builder, "https://login.examhub.example/app_user/send_sms_code/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("SmsData", "=====" + responseResult);

                try {
                    Gson gson = new Gson();
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    smsIF.setSmsData(smsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    smsIF.requestError();
                }


            }

            @Override
            public void requestError() {
                smsIF.requestError();
            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }

    /**
     * Sends the same fields as getSmsData plus the code, to the verification endpoint, and routes
     * success to setValidateSmsData instead of setSmsData.
     */
    private void getValidateSmsData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("username", username);
        builder.add("use", use);
        builder.add("code", code);
        builder.add("type", "9");

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postLoginHttp(builder, "https://login.examhub.example/app_user/verification_sms_code/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("SmsData", "=====" + responseResult);

                try {
                    Gson gson = new Gson();
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    smsIF.setValidateSmsData(smsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    smsIF.requestError();
                }


            }

            @Override
            public void requestError() {
                smsIF.requestError();
            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }
}
