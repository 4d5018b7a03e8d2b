/*
 * Posts an exam paper id and an answer id as form fields through OkhttpUtil.postDataHttp as soon
 * as an ExamPaperInfoControl is constructed. The anonymous BaseIF receives the outcome and logs
 * the reply text under the ExamPaperInfoData tag.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.interfaces.ExamPaperInfoIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

/**
 * 试卷详情
 */

public class ExamPaperInfoControl {
    private Activity activity;
    private ExamPaperInfoIF examPaperInfoIF;
    private RefreshSubjectBean refreshSubjectBean;
    private String examPaperId;
    private String answerId;

    public ExamPaperInfoControl(Activity activity, ExamPaperInfoIF examPaperInfoIF, String examPaperId, String answerId) {
        this.activity = activity;
        this.examPaperInfoIF = examPaperInfoIF;
        this.examPaperId = examPaperId;
        this.answerId = answerId;
        // Both ids are stored before this call, because getExamPaperInfoData reads them to fill
        // the form.
        getExamPaperInfoData();
    }

    private void getExamPaperInfoData() {
        FormBody.Builder builder = new FormBody.Builder();
        // Both ids are added in this order with no emptiness check, so the form always has exactly
        // two fields. AliPayControl, by contrast, drops an empty order_id.
        builder.add("exampaper_id", examPaperId);
        builder.add("answer_id", answerId);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder
                , "http://api.quizapp.example/problemsApp/PaperInfo"
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("ExamPaperInfoData", "=====" + responseResult);

                    }

                    @Override
                    public void requestError() {

                    }

                    @Override
                    public void nologin(String tip) {

                    }
                }
        );

    }
}
