/*
 * Runs the launch screen. When its window first gains focus, it either asks for agreement consent
 * or goes straight to doNext. doNext schedules navigation two seconds later and in the meantime
 * starts push, analytics and crash reporting. initData loads cityId and cityName from the stored
 * user record, and doNext compares them with the last logged city to decide whether to send a user
 * log. The destination depends on login state, an incoming web_view_url extra and the stored exam
 * choice. Declining consent exits the app, so none of the SDKs start before consent is given.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.push.interfaces.InitCallBack;
import com.alibaba.push.utils.AliPushManager;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.control.UpdateChannelControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.dialoge.FriendlyTipsDialog;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import okhttp3.FormBody;

public class SplashActivity extends AppBaseActivity {
    private ImageView ivBanner;
    private Handler handler = new Handler();

    /**
     * Stays empty unless a signed-in user has a stored record; doNext logs the city only when
     * cityId is non-empty.
     */
    private String cityId = "";
    private String cityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData(Bundle bundle) {
        ivBanner = findViewById(R.id.iv_banner);
        String userName = UserInfoUtil.getUserName();
        if (!TextUtils.isEmpty(userName)) {
            TableOfUserinfoBean feedUserData = GreenDaoUtil.getUserData(userName);
            if (feedUserData != null) {
                cityId = feedUserData.getCityId();
                cityName = feedUserData.getCityName();
            }
        }
    }

    /**
     * The SDK setup below runs immediately. The screen change runs 2000 ms later on the main
     * thread and finishes the activity, so Back does not return here.
     */
    private void doNext(boolean isLogin) {
        handler.postDelayed(() -> {
            Intent intent = new Intent();
            if (isLogin) {
                // A web_view_url extra takes priority and is forwarded to MainActivity unchanged.
                String webViewUrl = getIntent().getStringExtra("web_view_url");
                if (!TextUtils.isEmpty(webViewUrl)) {
                    intent.setClass(this, MainActivity.class);
                    intent.putExtra("web_view_url", webViewUrl);
                } else {
                    String userName = UserInfoUtil.getUserName();
                    TableOfUserinfoBean feedUserData = GreenDaoUtil.getUserData(userName);
                    if (feedUserData != null) {
                        String examName = feedUserData.getExamName();
                        // An empty exam name, or exactly "经济师", sends the user to exam selection
                        // with startType "1" instead of the main screen.
                        if (!TextUtils.isEmpty(examName) && !examName.equals("经济师")) {
                            intent.setClass(this, MainActivity.class);
                        } else {
                            intent.putExtra("startType", "1");
                            intent.setClass(this, SelectExamTypeActivity.class);
                        }
                    } else {
                        // With no record for this user, a blank one is inserted first (position
                        // -1, empty ids and names) so later lookups by user name find a row. Exam
                        // selection is then opened.
                        TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                        tableOfUserinfoBean.setPhone(userName);
                        tableOfUserinfoBean.setExamPostion(-1);
                        tableOfUserinfoBean.setExamId("");
                        tableOfUserinfoBean.setExamName("");
                        tableOfUserinfoBean.setCityId("");
                        tableOfUserinfoBean.setCityName("");
                        tableOfUserinfoBean.setSubjectIds("");
                        GreenDaoUtil.insertUserData(tableOfUserinfoBean);
                        intent.putExtra("startType", "1");
                        intent.setClass(this, SelectExamTypeActivity.class);
                    }
                }
            } else {
                // A user who is not signed in always goes to the login screen, whatever the
                // web_view_url extra holds.
                intent.setClass(this, LoginActivity.class);
            }
            startActivity(intent);
            finish();
        }, 2000);
        initCloudChannel(this);
        //友盟统计
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //bugly
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        // The crash-report user id is set only for signed-in users.
        if (UserInfoUtil.isLogin()) {
            Bugly.setUserId(getApplication(), UserInfoUtil.getUserName());
        }

        // 切换城市以后记录用户的日志
        String splashCityId = SPStaticUtils.getString("splashCityId", "");
        // A city log is sent only when the record has a city that differs from the last one sent.
        // The new id is stored before the request, so the same city is not sent again on the next
        // launch, whatever the outcome.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.equals(splashCityId, cityId)) {
            SPStaticUtils.put("splashCityId", cityId);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("area_id", cityId);
            builder.add("area_name", cityName);
            // The call is bound to this activity's lifecycle. Its handlers do nothing beyond the
            // default, so the result never affects navigation.
            HttpClientManager.userLog(this, builder)
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new NetObserver<Object>() {
                        @Override
                        public void onResponse(String message, Object result) {
                            super.onResponse(message, result);
                        }

                        @Override
                        public void onError(int errCode, String msg) {
                        }

                        @Override
                        public void onNetError() {
                        }
                    });
        }
    }

    /**
     * Read once, when the activity object is created; onConfirm writes the preference but not this
     * field.
     */
    private boolean agreementViewIsShowed = SPStaticUtils.getBoolean("agreementViewIsShowed", false);
    private FriendlyTipsDialog friendlyTipsDialog;

    private void showFriendlyTipsDialog() {
        // The dialog is created lazily, and the listener is set again on each call.
        if (friendlyTipsDialog == null) {
            friendlyTipsDialog = new FriendlyTipsDialog(this);
        }
        friendlyTipsDialog.setOnSelectListener(new FriendlyTipsDialog.DialogSelectListener() {
            @Override
            public void onCancel() {
                // Declining the agreement quits the app without starting navigation or any SDK.
                PelvavexUtils.exitApp();
            }

            @Override
            public void onConfirm() {
                SPStaticUtils.put("agreementViewIsShowed", true);
                boolean isLogin = UserInfoUtil.isLogin();
                doNext(isLogin);
            }
        });
        friendlyTipsDialog.showDialog();
    }

    /**
     * Makes the consent dialog or doNext run only once. Focus also comes back when the dialog
     * closes, which would otherwise start the flow a second time.
     */
    boolean isInited = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !isInited) {
            isInited = true;
            // Login state is sampled here and passed to doNext, which reads it only when the
            // delayed Runnable runs.
            boolean isLogin = UserInfoUtil.isLogin();
            if (!agreementViewIsShowed) {
                showFriendlyTipsDialog();
            } else {
                doNext(isLogin);
            }
        }
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_splash;
    }

    private void initCloudChannel(Context mContext) {
        // The application context is used here and passed on to UpdateChannelControl, so the
        // callback does not depend on this activity, which finishes two seconds after doNext.
        AliPushManager.getInstance().initCloudChannel(mContext.getApplicationContext(), new InitCallBack() {
            @Override
            public void onSuccess(String deviceId, String s) {
                LogUtil.e("test", "init cloudchannel success deviceId：" + deviceId);
                // An empty device id is ignored. Otherwise the id is stored, and it is passed to
                // UpdateChannelControl only when the user is signed in.
                if (!TextUtils.isEmpty(deviceId)) {
                    //已登录则上传deviceId
                    AliPushManager.setDeviceId(deviceId);
                    if (UserInfoUtil.isLogin()) {
                        new UpdateChannelControl(mContext.getApplicationContext(),
                                MyApplication.getInstance(),
                                deviceId);
                    }
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.e("test", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }
}
