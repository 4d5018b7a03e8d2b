/*
 * Connects the splash view to SplashDataRepository. requestBannerData starts the network call, and
 * parseSplashData turns the returned string into a SplashBannerBean. Every outcome ends in one
 * view.showContent call, with null standing for no usable data. The constructor registers this
 * presenter with the view, so it must run before the view attaches.
 */
package com.pelvavex.youti.app.mvp.splashpager;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.youti.app.bean.SplashBannerBean;

public class SplashPresenter implements SplashContact.Presenter  {
    /**
     * Stored by the constructor but never read; requestBannerData passes a fixed string instead.
     */
    private String params;
    private SplashDataRepository splashDataRepository;
    private SplashContact.View view;

    public SplashPresenter(String params,
                                SplashDataRepository splashDataRepository,
                                SplashContact.View view) {
        this.params = params;
        this.splashDataRepository = splashDataRepository;
        this.view = view;
        // Gives the view its reference to this presenter; the view's onAttach relies on it to
        // start the request.
        view.setPresenter(this);

    }

    @Override
    public void start(Activity context) {

    }

    @Override
    public void requestBannerData(Activity activity, ILifecycle iLifecycle) {


        splashDataRepository.requestSplashData("params", new SplashSource.GetSplashDataCallback() {
            @Override
            public void onSuccess(String result) {
                // Results that arrive after the fragment was removed are dropped, so showContent
                // never runs on a detached view on this path.
                if (!view.isActive()){
                    return;
                }
                //解析开屏 数据
                parseSplashData(result);
            }

            @Override
            public void onError() {
                // Unlike onSuccess, this path does not check isActive, so showContent(null) can
                // reach a view that is no longer added.
                parseSplashData(null);
            }
        }, activity, iLifecycle);
    }

    /**
     * 对字符串数据进行解析，构建为bean类
     */
    public void parseSplashData(String result){
        // Stays null unless parsing succeeds, so a JsonSyntaxException also reaches the view as
        // showContent(null).
        SplashBannerBean mSplashBannerBean = null;
        // A null or empty string skips parsing and sends null to the view.
        if (!TextUtils.isEmpty(result)){
            try {
                Gson mGson = new Gson();
                mSplashBannerBean = mGson.fromJson(result, SplashBannerBean.class);
                view.showContent(mSplashBannerBean);
            } catch (JsonSyntaxException e){
                e.printStackTrace();
                view.showContent(mSplashBannerBean);
            }
        } else {
            view.showContent(null);
        }
    }
}
