package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.FindAdBean;
import com.pelvavex.youti.app.interfaces.ExamPaperAdIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.SignFindUtil;

public class ExamPaperAdControl {
    private Activity activity;
    private ExamPaperAdIF examPaperAdIF;
    private FindAdBean findAdBean;

    private String op;
    private String jk;
    private String modelid;
    private String postid;


    public ExamPaperAdControl(Activity activity , ExamPaperAdIF examPaperAdIF, String op, String jk, String modelid, String postid) {
        this.activity = activity;
        this.examPaperAdIF = examPaperAdIF;
        this.op = op;
        this.jk = jk;
        this.modelid = modelid;
        this.postid = postid;
            getExamPaperAdData();
    }

    private void getExamPaperAdData() {
           SignFindUtil signFindUtil = new SignFindUtil();
           String sign = signFindUtil.getSign();

        String examPaperAdUrl = "http://ads.portal.example/api.php?" +
                   "op="+op+"&jk="+jk+"&modelid="+modelid+"&postid="+postid+"&sign="+sign;

        LogUtil.e("examPaperAdUrl","====="+examPaperAdUrl);
        OkhttpUtil.getDataHttp(examPaperAdUrl , activity , new BaseIF() {
            @Override
            public void getHttpData(String s) {
                LogUtil.e("examPaperAdData","====="+s);

                try {
                    Gson gson = new Gson();
                    findAdBean = gson.fromJson(s, FindAdBean.class);
                    examPaperAdIF.setExamPaperAdData(findAdBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestError() {
                examPaperAdIF.requestError();

            }

            @Override
            public void nologin(String tip) {

            }
        });

    }

}
