/*
 * Loads ads with a signed GET request as soon as an ExamPaperAdControl is built. The four query
 * values come from the caller and the sign comes from SignFindUtil. The JSON reply becomes a
 * FindAdBean for an ExamPaperAdIF listener, and transport failures and JSON syntax errors both go
 * to requestError. The second constructor wraps an ExamPaperBannerIf in that listener type, so
 * banner screens reuse the same request path.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.FindAdBean;
import com.pelvavex.youti.app.interfaces.ExamPaperAdIF;
import com.pelvavex.youti.app.interfaces.ExamPaperBannerIf;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.SignFindUtil;

public class ExamPaperAdControl {
    private Activity activity;
    private ExamPaperAdIF examPaperAdIF;
    private FindAdBean findAdBean;

    /**
     * These four values are copied into the query string as given by getExamPaperAdData.
     */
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
            // The request is sent from the constructor. The query fields must be assigned before
            // this call, because the URL is built from them.
            getExamPaperAdData();
    }

    /**
     * 首页banner：数据交给 getExamPaperBannerData，请求失败时 getBannerNoDataNoNet。
     */
    public ExamPaperAdControl(Activity activity, final ExamPaperBannerIf bannerIf, String op, String jk, String modelid, String postid) {
        // Delegating with this(...) means the first constructor starts the request. bannerIf is
        // final because the anonymous listener captures it.
        this(activity, new ExamPaperAdIF() {
            @Override
            public void setExamPaperAdData(FindAdBean findAdBean) {
                bannerIf.getExamPaperBannerData(findAdBean);
            }

            @Override
            public void requestError() {
                bannerIf.getBannerNoDataNoNet();
            }
        }, op, jk, modelid, postid);
    }

    private void getExamPaperAdData() {
           SignFindUtil signFindUtil = new SignFindUtil();
           // A new SignFindUtil is created and asked for a sign on every request.
           String sign = signFindUtil.getSign();

        // Values are joined in exactly as given, and a null becomes the text null. For example, op
        // "a", jk "1", modelid "2" and postid "3" produce op=a&jk=1&modelid=2&postid=3&sign=
        // followed by the sign.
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
                    // For banner callers, this call reaches getExamPaperBannerData through the
                    // adapter. An empty reply passes a null bean.
                    examPaperAdIF.setExamPaperAdData(findAdBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    examPaperAdIF.requestError();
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
