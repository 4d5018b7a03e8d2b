/*
 * Splash screen view in the MVP setup. Once attached, it asks its presenter for banner data,
 * passing itself as the lifecycle. The presenter answers through showContent, which loads an image
 * into iv_banner only for flag 2. It counts as active while it is added to an activity.
 */
package com.pelvavex.youti.app.mvp.splashpager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.SplashBannerBean;
import com.pelvavex.youti.app.mvp.ActivityUtils;

public class SplashFragment extends BaseFragment implements SplashContact.View {

    /**
     * Bundle key under which getInstance stores the string parameter.
     */
    public static final String ARG_PARAMS = "args_params";
    Unbinder unbinder;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    private SplashContact.Presenter mPresenter;
    /**
     * This field is never assigned in the code shown.
     */
    Activity mContex;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If setPresenter has not run yet, the request is made from setPresenter instead. The
        // host context is cast to Activity, so it must be one.
        if (mPresenter != null) {
            mPresenter.requestBannerData((Activity) context, this);
        }
    }

    @Override
    public  void showContent(SplashBannerBean bannerData){
        if (null == bannerData){
            return;
        }
        int flag = bannerData.getFlag();
        if (flag == 2){
            String imgUrl = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2225377777,2835916204&fm=26&gp=0.jpg";
            Glide.with(getContext()).load(imgUrl).into(ivBanner);
        }
    }
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash_ad, container, false);
    }

    @Override
    public void initData(Bundle ss) {

    }

    /*
     * 创建fragment
     */
    public static SplashFragment getInstance(String params){
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAMS, params);
        SplashFragment splashFragment = new SplashFragment();
        splashFragment.setArguments(bundle);
        return splashFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips unbinding when no Unbinder has been stored.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setPresenter(SplashContact.Presenter presenter) {
        // checkNotNull is given the presenter and its result is stored, so a null presenter is
        // meant to be refused here rather than when onAttach uses it.
        mPresenter = ActivityUtils.checkNotNull(presenter);
        if (isAdded()) {
            mPresenter.requestBannerData(getActivity(), this);
        }
    }
}
