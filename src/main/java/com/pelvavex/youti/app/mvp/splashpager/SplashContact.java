package com.pelvavex.youti.app.mvp.splashpager;

import android.app.Activity;

import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.youti.app.bean.SplashBannerBean;
import com.pelvavex.youti.app.mvp.base.BasePresenter;
import com.pelvavex.youti.app.mvp.base.BaseView;

public class SplashContact {

    interface View extends BaseView<Presenter> {
        void showContent(SplashBannerBean bannerData);


        /**
         * The presenter checks this before it shows a successful result, so data that arrives
         * after the view is gone is dropped.
         */
        boolean isActive();

    }

    interface Presenter extends BasePresenter<View> {


        void requestBannerData(Activity activity, ILifecycle iLifecycle);
    }
}
