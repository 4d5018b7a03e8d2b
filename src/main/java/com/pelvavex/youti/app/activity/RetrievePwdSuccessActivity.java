/*
 * Confirms a finished password reset. initData starts a 1.8-second TimeCount and sets the title;
 * when the timer finishes, ActivityUtils.finishToActivity closes the activities above
 * RetrievePwdActivity and that activity itself. Tapping back or immediate-login cancels the timer,
 * closes the same stack and then opens LoginActivity.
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
 * description 设置登录密码成功
 **/
public class RetrievePwdSuccessActivity extends AppBaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    private TimeCount time;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_retrievepwd_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 1800 ms in total with 100 ms ticks; onTick does nothing, so only onFinish has an effect.
        time = new TimeCount(1800,100);
        time.start();

        headTitle.setText("找回密码");
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.headBack, R.id.immediateLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
            // Both ids fall through to the same handling.
            case R.id.immediateLogin:
                // Cancelled first so that onFinish does not run the same finishToActivity again
                // after the user has already left.
                time.cancel();
                ActivityUtils.finishToActivity(RetrievePwdActivity.class,true);
                Intent intent = new Intent();
                intent.setClass(RetrievePwdSuccessActivity.this,LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            ActivityUtils.finishToActivity(RetrievePwdActivity.class,true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }
}
