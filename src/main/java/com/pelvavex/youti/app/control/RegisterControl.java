/*
 * Submits a new account registration to the login service and passes the parsed RegisterBean to a
 * RegisterIF listener. The constructor posts the username, password and code, together with two
 * fixed site and client fields. It uses the helper's login variant, postLoginHttp, rather than the
 * postDataHttp variant used by the paper and record controllers. The listener hears only of a
 * successful parse: a failed request and a Gson syntax error both end without calling it.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.RegisterBean;
import com.pelvavex.youti.app.interfaces.RegisterIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class RegisterControl {
    private Activity activity;
    private RegisterIF registerIF;
    private RegisterBean registerBean;
    private String username;
    private String password;
    private String code;

    public RegisterControl(Activity activity, RegisterIF registerIF, String username, String password, String code) {
        this.activity = activity;
        this.registerIF = registerIF;
        this.username = username;
        this.password = password;
        this.code = code;
        getRegisterData();
    }


    private void getRegisterData() {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("username", username);
        builder.add("password", password);
        builder.add("code", code);
        // These fixed values are sent on every registration and do not depend on the constructor
        // arguments.
        builder.add("register_site", "53");
        builder.add("register_client", "3");

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postLoginHttp(builder, "http://login.examhub.example/app_user/register/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("RegisterData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    // The parsed bean is stored in registerBean and handed straight to
                    // setRegisterData.
                    registerBean = gson.fromJson(responseResult, RegisterBean.class);
                    registerIF.setRegisterData(registerBean);

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {

            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }
}
