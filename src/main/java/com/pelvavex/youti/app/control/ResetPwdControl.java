/*
 * Asks the login service to set a new password for a phone number by posting the phone, the new
 * password and a code, and reports the parsed SmsBean to a ResetPwdIF listener. The request runs
 * from the constructor, so each instance makes one attempt. The response is parsed into the same
 * SmsBean type that SmsControl uses. A Gson syntax error and a failed request both go to the
 * listener's requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.interfaces.ResetPwdIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class ResetPwdControl {
    private Activity activity;
    private ResetPwdIF resetPwdIF;
    private SmsBean smsBean;
    private String phone;
    private String new_password;
    /**
     * Starts as an empty string, but the only constructor always overwrites it with its code
     * argument.
     */
    private String code = "";

    /**
     * The argument order is phone, code, new password, while the form adds phone, new_password,
     * code. Each value is sent under its own field name, so the order does not mix them up.
     */
    public ResetPwdControl(Activity activity, ResetPwdIF resetPwdIF, String phone, String code, String new_password) {
        this.activity = activity;
        this.resetPwdIF = resetPwdIF;
        this.phone = phone;
        this.code = code;
        this.new_password = new_password;
        getResetPwdData();
    }


    private void getResetPwdData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone", phone);
        builder.add("new_password", new_password);
        builder.add("code", code);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postLoginHttp(builder, "http://login.examhub.example/app_user/reset_password/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("ResetPwd", "=====" + responseResult);

                try {
                    Gson gson = new Gson();
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    resetPwdIF.setResetPwd(smsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    resetPwdIF.requestError();
                }

            }

            @Override
            public void requestError() {
                resetPwdIF.requestError();
            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }
}
