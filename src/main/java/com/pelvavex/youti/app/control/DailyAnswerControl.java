/*
 * Loads daily answer data as soon as a DailyAnswerControl is built. It posts an empty form through
 * OkhttpUtil.postDataHttp, and the callback parses the JSON reply into a DailyAnswerBean for the
 * DailyAnswerIF listener. A transport failure and a JSON syntax error both end in the listener's
 * requestError, so getHttpData calls exactly one listener method per reply.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.DailyAnswerBean;
import com.pelvavex.youti.app.interfaces.DailyAnswerIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class DailyAnswerControl {
    private Activity activity;
    private DailyAnswerIF dailyAnswerIF;
    /**
     * Keeps the most recent parsed reply. It is set in the callback before the listener sees it.
     */
    private DailyAnswerBean dailyAnswerBean;

    public DailyAnswerControl(Activity activity ,  DailyAnswerIF dailyAnswerIF) {
        this.activity = activity;
        this.dailyAnswerIF = dailyAnswerIF;
        // The request starts inside the constructor, so the activity and the listener must already
        // be stored here.
        getDailyAnswerData();
    }

    private void getDailyAnswerData() {
        // No fields are added, so the server receives an empty form.
        FormBody.Builder builder = new FormBody.Builder();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        OkhttpUtil.postDataHttp(builder
                , "http://api.quizapp.example/problemsApp/Dailyanswer"
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("DailyAnswerBean", "=====" + responseResult);
                        try {
                            Gson gson = new Gson();
                            // An empty reply makes Gson return null, and that null goes to
                            // setDailyAnswerData unchanged. A syntax error skips that call and
                            // reports requestError.
                            dailyAnswerBean = gson.fromJson(responseResult, DailyAnswerBean.class);
                            dailyAnswerIF.setDailyAnswerData(dailyAnswerBean);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            dailyAnswerIF.requestError();
                        }
                    }

                    @Override
                    public void requestError() {
                        dailyAnswerIF.requestError();
                    }

                    @Override
                    public void nologin(String tip) {

                    }
                }
        );

    }
}
