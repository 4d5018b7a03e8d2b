package com.pelvavex.youti.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;

/**
 * Base of the app's fragments: the host activity (mActivity), a loading dialog, the view from
 * initView(), and the visibility calls that follow setUserVisibleHint: onFirstUserVisible the first
 * time, then onUserVisible and onUserInvisible.
 */
public abstract class AppBaseFragment extends BaseFragment {

    protected Activity mActivity;
    protected MyProgressDialog dialog;
    private boolean visibleBefore;

    protected abstract View initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        dialog = new MyProgressDialog(context);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    /** Runs once the activity is created; by default there is nothing to do. */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (visibleBefore) onUserInvisible();
        } else if (visibleBefore) {
            onUserVisible();
        } else {
            visibleBefore = true;
            onFirstUserVisible();
        }
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public void showLoading() {
        dialog.showDialog();
    }

    public void hideLoading() {
        dialog.dismissDialog();
    }
}
