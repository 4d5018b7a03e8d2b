/*
 * Checks the current login by posting to the app's index endpoint and handing the parsed
 * ValidateLoginBean to a ValidateLoginIF listener. The request starts in the constructor. Its form
 * has no fields, so nothing the caller supplies reaches the server through this class. A syntax
 * error in the response and a failed request both end in requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.ValidateLoginBean;
import com.pelvavex.youti.app.interfaces.ValidateLoginIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class ValidateLoginControl {

    private Activity activity;
    private ValidateLoginIF validateLoginIF;
    private ValidateLoginBean validateLoginBean;

    public ValidateLoginControl(Activity activity, ValidateLoginIF validateLoginIF) {
        this.activity = activity;
        this.validateLoginIF = validateLoginIF;
        getValidateLoginData();
    }

    private void getValidateLoginData() {

        // Nothing is added to this builder before it is passed to postDataHttp, so the posted form
        // is empty.
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i)+"="+builder.build().value(i));
            if(i!=builder.build().size()-1){
                sb.append("&");
            }
        }

        OkhttpUtil.postDataHttp(builder, "http://m.examhub.example/problemsApp/index", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("valiteLoginData","====="+responseResult);
                try {
                    Gson gson = new Gson();
                    // The result is kept in validateLoginBean and passed straight to
                    // setValidateLoginData.
                    validateLoginBean = gson.fromJson(responseResult, ValidateLoginBean.class);
                    validateLoginIF.setValidateLoginData(validateLoginBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    validateLoginIF.requestError();
                }

            }

            @Override
            public void requestError() {
                validateLoginIF.requestError();
            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }
}
