/*
 * Shows the registration success screen and closes the registration flow, either after a
 * 1.8-second countdown or when either button is tapped. Each path finishes every activity in
 * ActivityCollector.registerActivities that is not already finishing. This screen adds itself to
 * that list, so it closes too.
 */
package com.pelvavex.youti.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.utils.ActivityCollector;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends BaseActivity {

    @BindView(R.id.immediateLogin)
    Button immediateLogin;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Joining the list means the loops below also finish this screen.
        ActivityCollector.registerActivities.add(this);

        // Runs for 1800 ms with ticks every 100 ms, but only onFinish does any work.
        TimeCount time = new TimeCount(1800, 100);
        time.start();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.headBack, R.id.immediateLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                //返回
                for (Activity activity : ActivityCollector.registerActivities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                break;
            case R.id.immediateLogin:
                //立即登录
                for (Activity activity : ActivityCollector.registerActivities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                break;
        }
    }

    //倒计时结束后关闭注册流程的页面
    class TimeCount extends CountDownTimer {
        //CountDownTime（总时长,每隔多少秒）
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Skipping activities that are already finishing avoids calling finish on them twice.
            for (Activity activity : ActivityCollector.registerActivities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
