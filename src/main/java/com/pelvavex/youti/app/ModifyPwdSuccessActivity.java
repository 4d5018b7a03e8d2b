/*
 * Confirms a finished password change and then sends the user to the login screen, either on a tap
 * or after a 1.8-second timer. Each path clears the logged-in flag, finishes every activity
 * collected in ActivityCollector.modifypwdActivities, this one included since it registers itself,
 * and starts LoginActivity.
 */
package com.pelvavex.youti.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.UserDataUtil;

/**
 * Schedule:个人中心----修改密码成功Activity
 */
public class ModifyPwdSuccessActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    /**
     * Started in initView; the click paths cancel it so onFinish cannot open a second login
     * screen.
     */
    private TimeCount time;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_retrievepwd_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.modifypwdActivities.add(this);

        // 1800 ms in total with 100 ms ticks; onTick does nothing, so only the end of the count
        // matters.
        time = new TimeCount(1800, 100);
        time.start();
        headTitle.setText("修改密码");
    }

    @OnClick({R.id.headBack, R.id.immediateLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                // Back and immediate login do the same thing: cancel the timer, mark the user
                // logged out, finish the collected screens and open login.
                time.cancel();
                UserDataUtil.setIsLogin(this, false);
                for (Activity activity : ActivityCollector.modifypwdActivities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.immediateLogin://立即登录
                time.cancel();
                UserDataUtil.setIsLogin(this, false);
                for (Activity activity : ActivityCollector.modifypwdActivities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                Intent intent1 = new Intent();
                intent1.setClass(this, LoginActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * @功能：计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Runs when no button was tapped within 1.8 seconds; it repeats the button path
            // without the cancel.
            UserDataUtil.setIsLogin(ModifyPwdSuccessActivity.this, false);
            for (Activity activity : ActivityCollector.modifypwdActivities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            Intent intent = new Intent();
            intent.setClass(ModifyPwdSuccessActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

}
