/*
 * Confirms a password change and then sends the user to LoginActivity. This happens when they tap
 * the back or login view, or automatically once a short timer runs out. In both paths every open
 * activity is closed before login starts, so the change-password screens are gone.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.youti.app.R;

/**
 * 功能：修改密码成功
 */
public class ModifyPwdSuccessActivity extends AppBaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    private TimeCount time;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_retrievepwd_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 1800 ms total with 100 ms ticks; only onFinish acts, so this is a 1.8-second delay.
        time = new TimeCount(1800L, 100L);
        time.start();
        headTitle.setText("修改密码");

    }

    @OnClick({R.id.headBack, R.id.immediateLogin})

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.headBack:
            case R.id.immediateLogin:
                // Cancelling first stops onFinish from opening LoginActivity a second time after
                // the manual navigation.
                time.cancel();
                // Closing everything before starting LoginActivity leaves login as the only
                // screen.
                ActivityUtils.finishAllActivities();
                //立即登录
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Inner class so onFinish can use the enclosing activity as the Intent context.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            ActivityUtils.finishAllActivities();
            //立即登录
            Intent intent = new Intent();
            intent.setClass(ModifyPwdSuccessActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
