/*
 * Shows a static feature-introduction screen whose title is set in code, sets the status bar to
 * white on API 21 and above, and closes when the back button is tapped.
 */
package com.pelvavex.youti.app;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class FunctionActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_function;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //状态栏背景设为白色
            window.setStatusBarColor(Color.WHITE);
        }
        headTitle.setText("功能介绍");
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        this.finish();
    }


}
