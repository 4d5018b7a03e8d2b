/*
 * Fetches one page of the user's practice records and hands the parsed PracticeRecordsBean to a
 * PracticeRecordsIF listener. The request is sent from the constructor, so each instance serves
 * one page. The only form field is the page number. A Gson syntax error and a failed request both
 * end in the listener's requestError, so the listener cannot tell them apart.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.PracticeRecordsBean;
import com.pelvavex.youti.app.interfaces.PracticeRecordsIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class PracticeRecordsControl {

    private Activity activity;
    /**
     * Receives either setPracticRecordsBean or requestError for this one request.
     */
    private PracticeRecordsIF answerRecordIF;
    /**
     * Sent as the "p" field; for a pageNum of 3 the form is p=3.
     */
    private int pageNum;
    private PracticeRecordsBean practiceRecordsBean;

    public PracticeRecordsControl(Activity activity, PracticeRecordsIF answerRecordIF, int pageNum) {
        this.activity = activity;
        this.answerRecordIF = answerRecordIF;
        this.pageNum = pageNum;
        getAnswerRecodData();
    }

    private void getAnswerRecodData() {

        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        builder.add("p",pageNum+"");
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i)+"="+builder.build().value(i));
            if(i!=builder.build().size()-1){
                sb.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.examhub.example/problemsApp/practiceRecords", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("PrecticeRecordsData","====="+responseResult);
                try {
                    Gson gson = new Gson();
                    // Only JsonSyntaxException is caught here. The parsed bean is kept in the
                    // field and also passed straight to the listener.
                    practiceRecordsBean = gson.fromJson(responseResult, PracticeRecordsBean.class);
                    answerRecordIF.setPracticRecordsBean(practiceRecordsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    answerRecordIF.requestError();
                }


            }

            @Override
            public void requestError() {
                answerRecordIF.requestError();
            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }
}
