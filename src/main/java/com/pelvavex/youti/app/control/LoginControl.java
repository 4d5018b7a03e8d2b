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

    private String username;
    private String password;


    public LoginControl(Activity activity, LoginIF loginIF, String username, String password) {
        this.activity = activity;
        this.loginIF = loginIF;
        this.username = username;
        this.password = password;
        getLoginData();
    }

    private void getLoginData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("username", username);
        builder.add("password", password);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        OkhttpUtil.postLoginHttp(builder
                , "https://passport.quizapp.example/app_user/user_login/"
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("LoginData", "=====" + responseResult);
                        try {
                            Gson gson = new Gson();
                            loginBean = gson.fromJson(responseResult, LoginBean.class);
                            loginIF.setLoginData(loginBean);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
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
