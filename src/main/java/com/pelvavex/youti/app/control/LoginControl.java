/*
 * Signs a user in as soon as a LoginControl is built, by either of two routes that meet in
 * postLogin. The first constructor sends a username and password. The second sends a token, openid
 * and phone to another login endpoint. postLogin posts through OkhttpUtil.postLoginHttp and parses
 * the JSON reply into a LoginBean for the LoginIF listener. A transport failure or a JSON syntax
 * error goes to requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.LoginBean;
import com.pelvavex.youti.app.interfaces.LoginIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class LoginControl {
    private Activity activity;
    private LoginIF loginIF;
    private LoginBean loginBean;

    /**
     * Set only by the credential constructor. The token constructor leaves both fields null.
     */
    private String username;
    private String password;


    public LoginControl(Activity activity, LoginIF loginIF, String username, String password) {
        this.activity = activity;
        this.loginIF = loginIF;
        this.username = username;
        this.password = password;
        // The request starts here, so username and password must be assigned first, because
        // getLoginData reads them.
        getLoginData();
    }

    /**
     * 快捷登录：用运营商取号得到的 token 和 openid（及手机号）登录，结果同样交给 loginIF。
     */
    public LoginControl(Activity activity, LoginIF loginIF, String token, String openId, String phone) {
        // activity and loginIF are set before postLogin, because the HTTP call and its callback
        // both read them.
        this.activity = activity;
        this.loginIF = loginIF;
        // This route builds its form inline and never passes through getLoginData or the username
        // and password fields.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", token);
        builder.add("openid", openId);
        builder.add("phone", phone);
        postLogin(builder, "https://passport.quizapp.example/app_user/china_mobile_login/");
    }

    private void getLoginData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The form holds exactly two fields, username and then password, added without an
        // emptiness check.
        builder.add("username", username);
        builder.add("password", password);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        postLogin(builder, "https://passport.quizapp.example/app_user/user_login/");
    }

    /**
     * Shared by both sign-in routes. Only the builder's fields and the url differ between them, so
     * the parsing and error handling are identical.
     */
    private void postLogin(FormBody.Builder builder, String url) {
        OkhttpUtil.postLoginHttp(builder
                , url
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("LoginData", "=====" + responseResult);
                        try {
                            Gson gson = new Gson();
                            // An empty reply gives a null LoginBean, which setLoginData receives
                            // as is. A syntax error reports requestError instead of calling
                            // setLoginData.
                            loginBean = gson.fromJson(responseResult, LoginBean.class);
                            loginIF.setLoginData(loginBean);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            loginIF.requestError();
                        }
                    }

                    @Override
                    public void requestError() {
                        loginIF.requestError();
                    }

                    @Override
                    public void nologin(String tip) {

                    }
                }
        );

    }
}
