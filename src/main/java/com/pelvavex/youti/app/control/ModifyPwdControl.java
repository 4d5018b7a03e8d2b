/*
 * Sends a password-change request as soon as it is constructed and reports the result to the
 * ModifyPwdIF passed in. The constructor stores the username and both passwords, then
 * getModifyPwdData posts them as form fields through OkhttpUtil.postLoginHttp with a BaseIF
 * callback. The callback parses the reply with Gson into an SmsBean and hands it to
 * setModifyPwdData. A parse failure and a failed request both end in requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.interfaces.ModifyPwdIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class ModifyPwdControl {

    private Activity activity;
    private ModifyPwdIF modifyPwdIF;
    /**
     * Last parsed reply; only the callback writes it, so it stays null until a response has been
     * parsed.
     */
    private SmsBean smsBean;
    private String username;
    private String oldPwd;
    private String newPwd;

    public ModifyPwdControl(Activity activity, ModifyPwdIF modifyPwdIF, String username, String oldPwd, String newPwd) {
        this.activity = activity;
        this.modifyPwdIF = modifyPwdIF;
        this.username = username;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;

        // The request starts inside the constructor, so the fields above must be assigned first
        // because the form reads them.
        getModifyPwdData();
    }

    private void getModifyPwdData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The three values are added as given, in the order username, old_password, new_password.
        builder.add("username", username);
        builder.add("old_password", oldPwd);
        builder.add("new_password", newPwd);


        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postLoginHttp(builder, "https://login.tiku.example/app_user/change_password/", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                LogUtil.e("ModifyPwdData", "=====" + result);
                try {
                    Gson gson = new Gson();
                    // Gson throws JsonSyntaxException when the body is not valid JSON for SmsBean;
                    // the catch turns that into requestError instead of a crash.
                    smsBean = gson.fromJson(result, SmsBean.class);
                    modifyPwdIF.setModifyPwdData(smsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    modifyPwdIF.requestError();
                }
            }

            @Override
            public void requestError() {
                modifyPwdIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
