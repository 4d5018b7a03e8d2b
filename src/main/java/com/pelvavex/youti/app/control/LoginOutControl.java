/*
 * Logs the user out as soon as a LoginOutControl is built. getLoginOutData posts a form with one
 * fixed type field through OkhttpUtil.postLoginHttp, the same helper the login requests use. The
 * callback parses the JSON reply into a LoginOutBean for the LoginOutIF listener, and transport
 * failures and JSON syntax errors both end in requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.LoginOutBean;
import com.pelvavex.youti.app.interfaces.LoginOutIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class LoginOutControl {
    private Activity activity;
    private LoginOutIF loginOutIF;
    /**
     * Holds the latest parsed reply. It is written in the callback right before the listener is
     * told.
     */
    private LoginOutBean loginOutBean;

    public LoginOutControl(Activity activity, LoginOutIF loginOutIF) {
        this.activity = activity;
        this.loginOutIF = loginOutIF;
        // The request is sent from the constructor, so the activity and the listener must be
        // stored before this call.
        getLoginOutData();
    }

    private void getLoginOutData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The only field is a constant type value. No caller data is included in the request.
        builder.add("type", "9");

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        OkhttpUtil.postLoginHttp(builder
                , "http://passport.quizapp.example/app_user/logout/"
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("LoginOutData", "=====" + responseResult);
                        try {
                            Gson gson = new Gson();
                            // Gson returns null for an empty reply, and that null reaches
                            // setLoginOutData. Malformed JSON skips that call and reports
                            // requestError.
                            loginOutBean = gson.fromJson(responseResult, LoginOutBean.class);
                            loginOutIF.setLoginOutData(loginOutBean);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            loginOutIF.requestError();
                        }
                    }

                    @Override
                    public void requestError() {
                        loginOutIF.requestError();
                    }

                    @Override
                    public void nologin(String tip) {

                    }
                }
        );

    }
}
