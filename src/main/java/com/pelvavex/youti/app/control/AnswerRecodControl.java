/*
 * Posts an empty form through OkhttpUtil.postDataHttp as soon as an AnswerRecodControl is
 * constructed. The anonymous BaseIF receives the outcome and writes the reply text to the log
 * under the AnswerRecordData tag.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.interfaces.AnswerRecordIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class AnswerRecodControl {

    private Activity activity;
    private AnswerRecordIF answerRecordIF;
    private RefreshSubjectBean refreshSubjectBean;

    public AnswerRecodControl(Activity activity, AnswerRecordIF answerRecordIF) {
        this.activity = activity;
        this.answerRecordIF = answerRecordIF;
        // The request starts inside the constructor, so creating the object is the only step a
        // caller takes. The activity and the listener are stored before this call.
        getAnswerRecodData();
    }

    private void getAnswerRecodData() {
        // No fields are added, so the posted form body is empty.
        FormBody.Builder builder = new FormBody.Builder();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder
                , "http://api.quizapp.example/problemsApp/practiceRecords"
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("AnswerRecordData", "=====" + responseResult);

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
