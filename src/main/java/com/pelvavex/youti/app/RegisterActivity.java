/*
 * Drives the phone-number registration screen: the user enters an 11-character phone number,
 * requests an SMS code, types a code of at least six characters and then submits both. Text and
 * focus watchers enable the get-code and register buttons and show the clear icons as input
 * changes. A TimeCount countdown blocks repeat code requests while it runs. Requests go through
 * SmsControl with this activity passed as the SmsIF. A validated result opens SetPasswordActivity.
 * The activity adds itself to ActivityCollector.registerActivities so that a later screen can
 * close the whole registration flow.
 */
package com.pelvavex.youti.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.control.SmsControl;
import com.pelvavex.youti.app.interfaces.SmsIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.ToastUtil;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements SmsIF {

    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.clearPhone)
    ImageView clearPhone;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.clearCode)
    ImageView clearCode;
    @BindView(R.id.obtainCode)
    Button obtainCode;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.immediateRegister)
    Button immediateRegister;
    @BindView(R.id.llCodeDial)
    LinearLayout llCodeDial;
    @BindView(R.id.callPhone)
    TextView callPhone;
    @BindView(R.id.callCancel)
    TextView callCancel;
    @BindView(R.id.rlDialPhone)
    RelativeLayout rlDialPhone;

    /**
     * Non-null only while a countdown runs; onTextChanged checks it so that typing cannot
     * re-enable obtainCode mid-countdown, and onFinish and onDestroy reset it to null.
     */
    private TimeCount time;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void loadData() {

        // The clear icon shows only while the field has focus and holds text; losing focus also
        // hides the cursor.
        inputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputPhone.setCursorVisible(true);// 获得焦点时显示光标
                    if (inputPhone.getText().toString().length() > 0) {
                        clearPhone.setVisibility(View.VISIBLE);
                    } else {
                        clearPhone.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputPhone.setCursorVisible(false);// 失去焦点时不显示光标
                    clearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        /**
         * 输入框监听
         */
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 1) {
                    clearPhone.setVisibility(View.VISIBLE);
                } else {
                    clearPhone.setVisibility(View.INVISIBLE);
                }

                // The get-code button is enabled only for exactly 11 characters with no countdown
                // running; for example, typing the 11th digit while the timer runs keeps it
                // disabled, and a 12th digit disables it.
                if (s.length() == 11 && time == null) {
                    obtainCode.setPressed(true);
                    obtainCode.setClickable(true);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.register_retrieve_obtaincode_selector));
                }else {
                    obtainCode.setPressed(false);
                    obtainCode.setClickable(false);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }

                // The same register rule is checked again in the code watcher, so editing either
                // field updates the button.
                if (inputCode.getText().toString().length() >= 6 && s.length() == 11) {
                    immediateRegister.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                    immediateRegister.setClickable(true);
                    immediateRegister.setPressed(true);
                } else {
                    immediateRegister.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                    immediateRegister.setClickable(false);
                    immediateRegister.setPressed(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        inputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputCode.setCursorVisible(true);// 获得焦点时显示光标
                    if (inputCode.getText().toString().length() > 0) {
                        clearCode.setVisibility(View.VISIBLE);
                    } else {
                        clearCode.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputCode.setCursorVisible(false);// 失去焦点时不显示光标
                    clearCode.setVisibility(View.INVISIBLE);
                }
            }
        });


        /**
         * 验证码输入框监听
         */
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Register needs a code of at least six characters and a trimmed phone number of
                // exactly 11.
                if (s.length() >= 6 && inputPhone.getText().toString().trim().length() == 11) {
                    immediateRegister.setClickable(true);
                    immediateRegister.setPressed(true);
                    immediateRegister.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    if (s.length() == 0) {
                        clearCode.setVisibility(View.INVISIBLE);
                    } else {
                        clearCode.setVisibility(View.VISIBLE);
                    }
                    immediateRegister.setClickable(false);
                    immediateRegister.setPressed(false);
                    immediateRegister.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Added to the shared list so RegisterSuccessActivity can finish this screen when
        // registration ends.
        ActivityCollector.registerActivities.add(this);

        //没输入内容之前不能点击
        obtainCode.setClickable(false);
        // Both buttons start disabled; only the text watchers and onFinish enable them.
        obtainCode.setPressed(false);

        //没输入内容之前不能点击
        immediateRegister.setClickable(false);
        immediateRegister.setPressed(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.headBack, R.id.dialPhone, R.id.clearPhone, R.id.clearCode, R.id.obtainCode, R.id.immediateRegister, R.id.backLogin, R.id.callCancel, R.id.callPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.backLogin:
                finish();
                break;
            case R.id.clearPhone:
                inputPhone.setText("");
                break;
            case R.id.clearCode:
                inputCode.setText("");
                break;
            case R.id.obtainCode:
                //注册验证码
                String phone = inputPhone.getText().toString().trim();
                // A trimmed number that is not 11 characters makes the tap do nothing.
                if (phone.length() == 11) {
                    llCodeDial.setVisibility(View.VISIBLE);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                    //调用接口获取验证码
                    new SmsControl(this, this, phone, "1");
                    //调用是否有网络的方法
                    if (GetNetworkState(this)) {
                        // The code request above is sent whether or not a network is found, but
                        // the 60000 ms countdown, ticking every 1000 ms, starts only when one is
                        // connected.
                        time = new TimeCount(60000, 1000);
                        time.start();// 开始计时
                    }
                }
                break;
            case R.id.dialPhone:
                //拨打电话
                rlDialPhone.setVisibility(View.VISIBLE);
                break;
            case R.id.immediateRegister:
                //立即注册，到设置密码页
                String username = inputPhone.getText().toString().trim();
                String smsCode = inputCode.getText().toString().trim();
                // These are the same limits that enable the button, checked again on the trimmed
                // text before the validation request is sent.
                if (username.length() == 11 && smsCode.length() >= 6) {
                    new SmsControl(this, this, username, smsCode, "1");
                }
                break;
            case R.id.callPhone:
                //拨打电话
                rlDialPhone.setVisibility(View.GONE);
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why it needs the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "010-12345678"));
                // Without the permission the method returns before startActivity; the dialog is
                // already hidden, so the tap appears to do nothing.
                if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
                break;
            case R.id.callCancel:
                rlDialPhone.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    private boolean hideKeyboard(EditText inputStr) {
        // Returns true only when the input method manager reports the field as active, in which
        // case it also focuses the field and asks to hide the keyboard.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        boolean isOpen = false;
        if (inputMethodManager.isActive(inputStr)) {
            isOpen = true;
            inputStr.requestFocus();
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return isOpen;
    }


    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        //CountDownTime（总时长,每隔多少秒）
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Cleared first so that onTextChanged can enable the button again on later edits.
            time = null;
            obtainCode.setText("获取验证码");
            // Re-checks the phone number, since it may have been edited during the countdown.
            if (inputPhone.getText().toString().trim().length() == 11) {
                obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                obtainCode.setPressed(true);
                obtainCode.setClickable(true);
            } else {
                obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                obtainCode.setPressed(false);
                obtainCode.setClickable(false);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            obtainCode.setClickable(false);
            obtainCode.setPressed(false);
            // Whole seconds are truncated; for example, 59400 ms remaining shows 59 in green
            // followed by the plain suffix.
            SpannableString spanText = new SpannableString(millisUntilFinished / 1000 + "");
            spanText.setSpan(new ForegroundColorSpan(Color.GREEN), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Appended as a spannable so the green colour reaches the button.
            obtainCode.setText(new SpannableStringBuilder(spanText).append("s后重发"));
        }
    }

    //判断是否有网络可用
    public static boolean GetNetworkState(Context context) {
        // Any exception from the connectivity lookup is logged and reported as no network.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // The network counts only if there is active network info and it reports connected
                // both through isConnected and through its state.
                if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void requestError() {

    }

    @Override
    public void setSmsData(SmsBean smsBean) {
        // Shows the message from the code request whatever its outcome.
        new ToastUtil(this, smsBean.getInfos());
    }

    @Override
    public void setValidateSmsData(SmsBean smsBean) {
        // TextUtils.equals is null-safe, so a missing flag simply means no navigation.
        if (TextUtils.equals("1", smsBean.getFlag())) {
            String phoneNum = inputPhone.getText().toString().trim();
            String smsCode = inputCode.getText().toString().trim();
            Intent intent = new Intent();
            // The phone number and code are read again from the fields at callback time and passed
            // on as extras.
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("smsCode", smsCode);
            intent.setClass(this, SetPasswordActivity.class);
            startActivity(intent);
        }
        // The message is shown on success and on failure alike.
        new ToastUtil(this, smsBean.getInfos());
    }
}
