/*
 * Loads one page of the exam-paper list from the server and hands the parsed PaperBean to a
 * PaperIF listener. Each constructor starts its request at once, so creating an instance is the
 * call. The three-argument form fetches the plain list, and the five-argument form adds filter and
 * name fields for the same endpoint. Both paths parse the response with Gson and report success
 * through setPaperData, and a parse or transport failure through requestError. Only the plain-list
 * path with page 1 stores the raw response in the local GreenDao table under the current user's
 * phone.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.PaperBean;
import com.pelvavex.youti.app.db.entity.TableOfExampaperListBean;
import com.pelvavex.youti.app.interfaces.PaperIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;

import okhttp3.FormBody;

public class PaperControl {


    /**
     * Passed to the HTTP helper, and used to read the stored phone number when the first page is
     * cached.
     */
    private Activity activity;
    private PaperIF paperIF;
    /**
     * Sent as "p", and also decides whether the plain-list response is cached.
     */
    private int page;
    /**
     * Holds the latest parsed response from whichever request this instance made.
     */
    private PaperBean paperBean;
    /**
     * One of "free", "vip" or "member" selects a filter flag; any other value, including null,
     * adds none.
     */
    private String searchType;
    private String searchName;

    public PaperControl(Activity activity, PaperIF paperIF, int page, String searchType,String searchName) {
        this.activity = activity;
        this.paperIF = paperIF;
        this.page = page;
        this.searchType = searchType;
        this.searchName =searchName;
        getSearchPaperData();
    }

    public PaperControl(Activity activity, PaperIF paperIF, int page) {
        this.activity = activity;
        this.paperIF = paperIF;
        this.page = page;
        getPaperData();
    }


    /**
     * Posts only the page number. On success with page 1, the raw body is written to the cache
     * before parsing, so even a body Gson cannot parse replaces the stored data. Later pages are
     * never cached.
     */
    private void getPaperData() {

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("p", "" + page);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.examhub.example/problemsApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("PaperData", "=====" + responseResult);
                if (page == 1) {
                    TableOfExampaperListBean tableOfExampaperListBean = new TableOfExampaperListBean();
                    tableOfExampaperListBean.setPhone(UserDataUtil.getPhone(activity));
                    tableOfExampaperListBean.setData(responseResult);
                    GreenDaoUtil.insertOrUpdateExamPaperListData(UserDataUtil.getPhone(activity), "", tableOfExampaperListBean);
                }
                try {
                    Gson gson = new Gson();
                    paperBean = gson.fromJson(responseResult, PaperBean.class);
                    paperIF.setPaperData(paperBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    paperIF.requestError();
                }
            }

            @Override
            public void requestError() {
                paperIF.requestError();
            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }


    /**
     * Builds the search form from the page, at most one filter flag chosen from searchType, and
     * the name only when it is non-empty. For page 2, searchType "vip" and searchName "math", the
     * form is p=2, isvip=1, name=math. Search results are not cached.
     */
    private void getSearchPaperData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("p", "" + page);
        // TextUtils.equals accepts null, so a null searchType matches no branch and adds no flag.
        if (TextUtils.equals("free", searchType)) {
            builder.add("isfree", "1");
        } else if (TextUtils.equals("vip", searchType)) {
            builder.add("isvip", "1");
        } else if (TextUtils.equals("member", searchType)) {
            builder.add("ismember", "1");
        }
        // Skips a null or empty name, since OkHttp's form builder needs non-null values.
        if(!TextUtils.isEmpty(searchName)){
            builder.add("name", searchName);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        OkhttpUtil.postDataHttp(builder, "http://m.examhub.example/problemsApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("SearchPaperData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    paperBean = gson.fromJson(responseResult, PaperBean.class);
                    paperIF.setPaperData(paperBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    paperIF.requestError();
                }


            }

            @Override
            public void requestError() {
                paperIF.requestError();
            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }
}
