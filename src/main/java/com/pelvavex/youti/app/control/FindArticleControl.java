/*
 * Loads one page of articles with a signed GET request as soon as a FindArticleControl is built.
 * The caller's four values plus a page number and a SignFindUtil sign form the query. The JSON
 * reply is parsed into a FindArticleBean for the FindAdIF listener's setFindArticleData. Transport
 * failures and JSON syntax errors both go to requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.FindArticleBean;
import com.pelvavex.youti.app.interfaces.FindAdIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.SignFindUtil;

public class FindArticleControl {
    private Activity activity;
    private FindAdIF findAdIF;
    private FindArticleBean findArticleBean;

    private String op;
    private String jk;
    private String modelid;
    private String postid;
    /**
     * Page value as a string. It is placed in the query just before sign and is not checked or
     * converted.
     */
    private String page;


    public FindArticleControl(Activity activity , FindAdIF findAdIF, String op, String jk, String modelid, String postid ,String page) {
        this.activity = activity;
        this.findAdIF = findAdIF;
        this.op = op;
        this.jk = jk;
        this.modelid = modelid;
        this.postid = postid;
        this.page = page;
            // The request is sent from here, so every query field, page included, must be assigned
            // first.
            getFindAdData();
    }

    private void getFindAdData() {
           SignFindUtil signFindUtil = new SignFindUtil();
           String sign = signFindUtil.getSign();

        // For example, page "2" adds &page=2 between postid and sign. A null page becomes the text
        // null.
        String findUrl = "http://ads.portal.example/api.php?" +
                   "op="+op+"&jk="+jk+"&modelid="+modelid+"&postid="+postid+"&page="+page+"&sign="+sign;

        LogUtil.e("findUrl","====="+findUrl);
        OkhttpUtil.getDataHttp(findUrl , activity , new BaseIF() {
            @Override
            public void getHttpData(String s) {
                LogUtil.e("findAdData","====="+s);

                try {
                    Gson gson = new Gson();
                    // This control parses into FindArticleBean, not FindAdBean, even though it
                    // uses the same FindAdIF listener type as the ad and column controls. An empty
                    // reply passes null to the listener.
                    findArticleBean = gson.fromJson(s, FindArticleBean.class);
                    findAdIF.setFindArticleData(findArticleBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    findAdIF.requestError();
                }

            }

            @Override
            public void requestError() {
                findAdIF.requestError();

            }

            @Override
            public void nologin(String tip) {

            }
        });

    }


}
