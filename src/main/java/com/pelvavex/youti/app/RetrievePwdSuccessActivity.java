/*
 * Confirms a reset password and ends the recovery flow. The screen registers in
 * ActivityCollector.retrieveActivities and starts a 1.8-second timer. Both buttons cancel the
 * timer, mark the user logged out, finish every recovery screen not already finishing, including
 * this one, and open LoginActivity. If neither button is pressed, onFinish does the same logout
 * and clearing but opens no screen.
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

public class RetrievePwdSuccessActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    /**
     * Cancelled by both buttons, so onFinish cannot run again after they have cleared the screens.
     */
    private TimeCount time;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_retrievepwd_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.retrieveActivities.add(this);
        // 1800 ms with 100 ms ticks; onTick is empty, so only the end has an effect.
        time = new TimeCount(1800, 100);//构造CountDownTimer对象
        time.start();
        headTitle.setText("找回密码");
    }

    @OnClick({R.id.headBack, R.id.immediateLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                time.cancel();
                UserDataUtil.setIsLogin(this, false);
                //销毁该页面之前的所有页面。并跳转到登录页面重新登录
                for (Activity retrieveActivity : ActivityCollector.retrieveActivities) {
                    if (!retrieveActivity.isFinishing()) {
                        retrieveActivity.finish();
                    }
                }
                Intent intent = new Intent();
                intent.setClass(RetrievePwdSuccessActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.immediateLogin:
                time.cancel();
                UserDataUtil.setIsLogin(this, false);
                //销毁该页面之前的所有页面
                for (Activity retrieveActivity : ActivityCollector.retrieveActivities) {
                    if (!retrieveActivity.isFinishing()) {
                        retrieveActivity.finish();
                    }
                }
                Intent intent1 = new Intent();
                intent1.setClass(RetrievePwdSuccessActivity.this, LoginActivity.class);
                startActivity(intent1);
                break;
        }
    }

    //修改密码成功的倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            UserDataUtil.setIsLogin(RetrievePwdSuccessActivity.this, false);
            //销毁该页面之前的所有页面
            for (Activity retrieveActivity : ActivityCollector.retrieveActivities) {
                if (!retrieveActivity.isFinishing()) {
                    retrieveActivity.finish();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
        }
    }
}
