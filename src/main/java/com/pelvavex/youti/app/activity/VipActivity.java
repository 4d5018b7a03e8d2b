/*
 * A VIP service screen that reads the exam id from the current user's stored record. On the buy
 * button it either shows a not-yet-available toast or opens OpenVipActivity. examId is set only
 * when a record exists for the user name; otherwise it stays null and the buy button opens
 * OpenVipActivity.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

public class VipActivity extends AppBaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;

    private String examId;

    @Override
    public int initView(Bundle nameValues) {

        return R.layout.activity_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(Color.WHITE);
        }
        headTitle.setText("VIP服务");
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        if (userData != null) {
            examId = userData.getExamId();
        }
    }

    @OnClick({R.id.headBack, R.id.buyVip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.buyVip:
                // Only the exam id "1" blocks purchase; any other value, null included, proceeds
                // to OpenVipActivity.
                if (TextUtils.equals("1", examId)) {
                    ToastUtils.showShort("VIP暂未开放，敬请期待");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, OpenVipActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
