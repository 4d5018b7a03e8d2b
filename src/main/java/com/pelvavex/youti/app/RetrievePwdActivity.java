/*
 * Handles the first step of password recovery: enter an 11-character phone, request an SMS code,
 * type a code of at least 6 characters and submit it. Focus and text listeners keep the clear
 * icons and the two buttons' clickable state and background in step with the field lengths.
 * Requests go to SmsControl with this activity as the SmsIF callback. The dialog opened before
 * each request is closed in requestError, setSmsData or setValidateSmsData. A passing check opens
 * RetrieveSetPwdActivity, and TimeCount locks the get-code button for 60 seconds after a sent
 * request.
 */
package com.pelvavex.youti.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.control.SmsControl;
import com.pelvavex.youti.app.interfaces.SmsIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

public class RetrievePwdActivity extends BaseActivity implements SmsIF {
    @BindView(R.id.headTitle)
    TextView headTitle;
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
    @BindView(R.id.immediateValidate)
    Button immediateValidate;
    /**
     * Replaced with a new dialog on each request; the callbacks dismiss the current one.
     */
    private MyProgressDialog mDialog;
    /**
     * Null until the first code request. It is kept so that a later press can cancel it.
     */
    private TimeCount time;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_retrievepwd;
    }

    /**
     * Registers this screen in ActivityCollector.retrieveActivities, which the success screen
     * finishes. Both buttons start unclickable.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.retrieveActivities.add(this);
        headTitle.setText("找回密码");
        obtainCode.setClickable(false);
        obtainCode.setPressed(false);

        immediateValidate.setClickable(false);
        immediateValidate.setPressed(false);
    }

    /**
     * All later enabling comes from these listeners; nothing re-checks the fields at start-up.
     */
    @Override
    protected void loadData() {
        //获取编辑框的焦点
        inputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field has focus and holds text. Losing focus
                // hides both it and the cursor.
                if (hasFocus) {
                    inputPhone.setCursorVisible(true);
                    if (inputPhone.getText().toString().length() > 0) {
                        clearPhone.setVisibility(View.VISIBLE);
                    } else {
                        clearPhone.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputPhone.setCursorVisible(false);
                    clearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });
        //监听text内容改变事件
        inputPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable edt) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() >= 1) {
                    clearPhone.setVisibility(View.VISIBLE);
                } else {
                    clearPhone.setVisibility(View.INVISIBLE);
                }

                // Exactly 11 characters enable get-code; 10 or 12 disable it again.
                if (s.length() == 11) {
                    obtainCode.setPressed(true);
                    obtainCode.setClickable(true);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.register_retrieve_obtaincode_selector));
                } else {
                    obtainCode.setPressed(false);
                    obtainCode.setClickable(false);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
                //当输入了6位数的验证码和输入11位数的手机号按钮允许点击
                if (inputCode.getText().toString().length() >= 6) {
                    if (s.length() == 11) {
                        immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                        immediateValidate.setClickable(true);
                        immediateValidate.setPressed(true);
                    } else {
                        immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                        immediateValidate.setClickable(false);
                        immediateValidate.setPressed(false);
                    }
                } else {
                    immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                    immediateValidate.setClickable(false);
                    immediateValidate.setPressed(false);
                }
            }
        });

        inputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputCode.setCursorVisible(true);
                    if (inputCode.getText().toString().length() > 0) {
                        clearCode.setVisibility(View.VISIBLE);
                    } else {
                        clearCode.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputCode.setCursorVisible(false);
                    clearCode.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Mirrors the phone watcher from the code side. Submit is enabled only with 6 or more code
        // characters and an 11-character trimmed phone.
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //只有当手机号11位，验证码6位允许点击
                if (s.length() >= 6 && inputPhone.getText().toString().trim().length() == 11) {
                    immediateValidate.setClickable(true);
                    immediateValidate.setPressed(true);
                    immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    // The clear icon is updated only in this branch; when submit becomes enabled
                    // it keeps its last state.
                    if (s.length() == 0) {
                        clearCode.setVisibility(View.INVISIBLE);
                    } else {
                        clearCode.setVisibility(View.VISIBLE);
                    }
                    immediateValidate.setClickable(false);
                    immediateValidate.setPressed(false);
                    immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The clear icons set their field to "", which fires its watcher and disables the dependent
     * buttons.
     */
    @OnClick({R.id.headBack, R.id.clearPhone, R.id.clearCode, R.id.obtainCode, R.id.immediateValidate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPhone:
                inputPhone.setText("");
                break;
            case R.id.clearCode:
                inputCode.setText("");
                break;
            case R.id.obtainCode:
                String phone = inputPhone.getText().toString().trim();
                // Checked again on the trimmed text; any other length makes the press do nothing.
                if (phone.length() == 11) {
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));//按钮显示为不可点击
                    // Without a connection no request is made, the timer is not started and the
                    // enabled background is restored.
                    if (GetNetworkState(this)) {
                        mDialog = new MyProgressDialog(this, "正在获取验证码...");
                        mDialog.showDialog();
                        // The control is built and not kept. It receives this activity as both
                        // context and callback, along with the phone and "2".
                        SmsControl control = new SmsControl(this, this, phone, "2");
                        // 60 s lockout with 1 s ticks. Each press cancels the previous timer
                        // before starting a new one.
                        if (time != null) {
                            time.cancel();
                        }
                        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                        time.start();
                    } else {
                        new ToastUtil(RetrievePwdActivity.this, ("请检查网络"));
                        obtainCode.setBackground(getResources().getDrawable(R.drawable.register_retrieve_obtaincode_selector));//按钮显示为可点击
                    }
                }
                break;
            case R.id.immediateValidate:
                String phoneNum = inputPhone.getText().toString().trim();
                String smsCode = inputCode.getText().toString().trim();
                // Same length rules as the watchers. On a pass, a dialog opens and a control is
                // built with the phone, the code and "2".
                if (phoneNum.length() == 11 && smsCode.length() >= 6) {
                    mDialog = new MyProgressDialog(this);
                    mDialog.showDialog();
                    new SmsControl(this, this, phoneNum, smsCode, "2");
                }
                break;
        }
    }

    /**
     * True only when an active network exists, reports connected and is in state CONNECTED. A
     * missing ConnectivityManager or any exception gives false.
     */
    public static boolean GetNetworkState(Context ctx) {
        boolean result = false;

        try {
            ConnectivityManager cManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cManager != null) {
                NetworkInfo info = cManager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void requestError() {
        // Only closes the dialog and warns; a countdown already started keeps running.
        mDialog.dismissDialog();
        new ToastUtil(RetrievePwdActivity.this, ("请检查网络"));
    }

    /**
     * 获取的验证码数据
     *
     * @param smsBean
     */
    @Override
    public void setSmsData(SmsBean smsBean) {
        // The server's info text is shown whatever the flag.
        mDialog.dismissDialog();
        new ToastUtil(RetrievePwdActivity.this, (smsBean.getInfos()));
    }

    /**
     * 验证验证码的数据
     *
     * @param smsBean
     */
    @Override
    public void setValidateSmsData(SmsBean smsBean) {
        // Flag "1" opens RetrieveSetPwdActivity with the phone and code, re-read and trimmed from
        // the fields. The info toast is shown for every flag, and this screen stays open.
        mDialog.dismissDialog();
        if (TextUtils.equals("1", smsBean.getFlag())) {
            String phoneNum = inputPhone.getText().toString().trim();
            String smsCode = inputCode.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("smsCode", smsCode);
            intent.setClass(RetrievePwdActivity.this, RetrieveSetPwdActivity.class);
            startActivity(intent);
        }
        new ToastUtil(RetrievePwdActivity.this, (smsBean.getInfos()));
    }

    //验证码重发倒计时
    class TimeCount extends CountDownTimer {
        /**
         * obtainCode passes 60000 and 1000, so the label counts down from about 59 once a second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            obtainCode.setText("获取验证码");
            if (inputPhone.getText().toString().trim().length() == 11) {
                obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));//按钮可点击
                obtainCode.setPressed(true);
                obtainCode.setClickable(true);
            } else {
                obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));//按钮不可点击
                obtainCode.setPressed(false);
                obtainCode.setClickable(false);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Reapplied on every tick, so the phone watcher cannot leave the button clickable for
            // more than a second during the countdown.
            obtainCode.setClickable(false);
            obtainCode.setPressed(false);
            // Whole seconds left, rounded down. For example, 59400 ms shows 59. Only the seconds
            // are shown in green.
            SpannableString spanText = new SpannableString(millisUntilFinished / 1000 + "s后重发");
            // Only the digits are coloured: for 59 the span covers indices 0 to 2, and "s后重发"
            // keeps the default colour.
            spanText.setSpan(new ForegroundColorSpan(Color.GREEN), 0, String.valueOf(millisUntilFinished / 1000).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            obtainCode.setText(spanText);
        }
    }
}
