/*
 * Shows the VIP introduction screen with a white status bar from API 21 on; the back button closes
 * it and the buy button opens OpenVipActivity.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.utils.ActivityCollector;

/**
 * VIP 介绍
 * */

public class VipActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adds this screen to the static ActivityCollector.payActivities list shared with other
        // screens.
        ActivityCollector.payActivities.add(this);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }

        headTitle.setText("VIP服务");
    }

    @OnClick({R.id.headBack, R.id.buyVip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.buyVip:
                // The intent is built only for the buy button, with an explicit target class and
                // no extras.
                Intent intent = new Intent();
                intent.setClass(this, OpenVipActivity.class);
                startActivity(intent);
                break;
        }
    }



}
