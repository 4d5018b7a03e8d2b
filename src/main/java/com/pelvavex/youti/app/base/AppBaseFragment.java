package com.pelvavex.youti.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;

/**
 * Base of the app's fragments on the framework's BaseFragment: mActivity is the host activity,
 * and the view is the one initView() returns.
 */
public abstract class AppBaseFragment extends BaseFragment {

    protected Activity mActivity;

    protected abstract View initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }
}
