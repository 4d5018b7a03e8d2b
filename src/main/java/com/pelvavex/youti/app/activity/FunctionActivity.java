/*
 * Shows a fixed screen with a title and a white status bar on API 21 and later, and closes when
 * the header's back view is clicked.
 */
package com.pelvavex.youti.app.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.R;

public class FunctionActivity extends AppBaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_function;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        headTitle.setText("功能介绍");
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }
}
