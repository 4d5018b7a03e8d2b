/*
 * Startup screen that waits two seconds and then routes the user. Logged-out users go to
 * LoginActivity, logged-in users with a stored exam name go to MainActivity, and all others go to
 * SelectExamTypeActivity with startType "1". loadData requests a sid only when none is stored.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GetSidUtil;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;

public class SplashActivity extends BaseActivity {


    private Handler handler = new Handler();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // Login state is read once, before the delay, so a change during the two-second wait does
        // not affect the routing.
        boolean isLogin = UserDataUtil.getIsLogin(SplashActivity.this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                if (isLogin) {
                    String phone = UserDataUtil.getPhone(SplashActivity.this);
                    TableOfUserinfoBean tableOfUserinfo = GreenDaoUtil.getUserData(phone);
                    // A missing user record is routed the same way as an empty exam name.
                    if (tableOfUserinfo != null) {
                        String examName = tableOfUserinfo.getExamName();
                        LogUtil.e("examTypeName", "====" + examName);
                        if (!TextUtils.isEmpty(examName)) {

                            intent.setClass(SplashActivity.this, MainActivity.class);
                        } else {
                            intent.putExtra("startType", "1");
                            intent.setClass(SplashActivity.this, SelectExamTypeActivity.class);
                        }
                    } else {
                        intent.putExtra("startType", "1");
                        intent.setClass(SplashActivity.this, SelectExamTypeActivity.class);
                    }
                } else {
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                // Finishing here keeps the splash screen out of the back stack.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void loadData() {


        LogUtil.e("sid", "===" + UserDataUtil.getSid(this));
        if(TextUtils.isEmpty(UserDataUtil.getSid(this))){

            GetSidUtil.getInstance(this).getSid();
        }

    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops the delayed routing from starting a screen after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
