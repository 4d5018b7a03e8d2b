/*
 * Fetches a news article list for a search and passes the parsed FindArticleBean to a FindAdListIF
 * listener. The request starts from the constructor. op, jk, modelid, postid, keyword and page are
 * forwarded to HttpClientManager.getNewsListData, together with a sign string that SignFindUtil
 * produces for each request.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.bean.FindArticleBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.FindAdListIF;
import com.pelvavex.youti.app.utils.SignFindUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * 查找新闻列表控制类
 */

public class SearchNewsListControl {

    FindAdListIF findAdIF;
    private String op;
    private String jk;
    private String modelid;
    private String postid;
    private String keyword;
    private String page;
    private Activity activity;
    private FindArticleBean findArticleBean;


    /**
     * The constructor stores every value and then starts the request, so each new search or page
     * needs a new instance.
     */
    public SearchNewsListControl(Activity activity, FindAdListIF findAdIF, String op, String jk, String modelid, String postid, String keyword, String page) {
        this.activity = activity;
        this.findAdIF = findAdIF;
        this.op = op;
        this.jk = jk;
        this.modelid = modelid;
        this.postid = postid;
        this.keyword = keyword;
        this.page = page;
        getNewsListData();
    }


    private void getNewsListData() {
        // A fresh sign is obtained for every request rather than reused.
        SignFindUtil signFindUtil = new SignFindUtil();
        String sign = signFindUtil.getSign();
        // keyword is the only value that is adjusted: a null keyword is sent as an empty string.
        // Any other null is passed to HttpClientManager unchanged.
        HttpClientManager.getNewsListData(activity, op, jk, modelid, postid, keyword == null ? "" : keyword, page, sign)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseJson = responseBody.string();
                            Gson gson = new Gson();
                            findArticleBean = gson.fromJson(responseJson, FindArticleBean.class);
                            findAdIF.setFindArticleData(findArticleBean);
                        } catch (Exception e) {
                            // Read and parse failures are printed and reported through the
                            // listener's requestError, as transport errors are through onError.
                            e.printStackTrace();
                            findAdIF.requestError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        findAdIF.requestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
