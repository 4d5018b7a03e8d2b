/*
 * Fetches the wrong-question practice data as soon as an instance is built: the constructor keeps
 * the activity and WrongSubjectIF, then posts a form to a fixed showError URL through OkhttpUtil.
 * The BaseIF callback only logs the response text, and the error and not-logged-in callbacks do
 * nothing.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.interfaces.WrongSubjectIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

/**
 * 错题刷题的逻辑
 *
 */
public class WrongSubjectControl {

    private Activity activity;
    private WrongSubjectIF wrongSubjectIF;
    private RefreshSubjectBean refreshSubjectBean;
    public WrongSubjectControl(Activity activity,WrongSubjectIF wrongSubjectIF){
        this.activity = activity;
        this.wrongSubjectIF = wrongSubjectIF;

        // The request starts from inside the constructor, so the activity and callback fields must
        // be assigned before this call.
        getWrongSubjectData();

    }

    //获取错题刷题的数据

    private void getWrongSubjectData() {


        FormBody.Builder builder = new FormBody.Builder();
        //拼接请求参数
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the form fields as name=value pairs separated by &. For example, fields a=1 and
        // b=2 give a=1&b=2; no fields are added to this builder, so the loop body does not run and
        // the text stays empty.
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        String url = "http://quiz.example/problemsApp/showError";
        // The same builder is sent, so the request carries exactly the fields joined above.
        OkhttpUtil.postDataHttp(builder, url, activity, new BaseIF() {


            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("WrongSubjectData", "=====" + responseResult);

            }

            @Override
            public void requestError() {

            }

            @Override
            public void nologin(String msg) {

            }
        });
    }
}
