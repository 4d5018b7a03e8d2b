/*
 * Shows the registration-done screen and leaves it either on a tap of the back or login button or
 * automatically when an 1800 ms timer ends. Both paths call finishToActivity with RegisterActivity
 * and true, which closes the activities stacked above RegisterActivity together with
 * RegisterActivity itself.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.youti.app.R;

public class RegisterSuccessActivity extends AppBaseActivity {
    @BindView(R.id.immediateLogin)
    Button immediateLogin;

    private TimeCount timeCount;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 1800 ms in total with a 100 ms interval; onTick does nothing, so only onFinish has an
        // effect.
        timeCount = new TimeCount(1800,100);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.headBack, R.id.immediateLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
            case R.id.immediateLogin:
                timeCount.cancel();
                ActivityUtils.finishToActivity(RegisterActivity.class,true);
                break;
            default:
                break;
        }
    }
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }


        @Override

        public void onTick(long l) {

        }


        @Override

        public void onFinish() {
            ActivityUtils.finishToActivity(RegisterActivity.class,true);
        }

    }
}
