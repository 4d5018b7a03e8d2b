/*
 * Verifies a phone number by SMS code before a password reset. Two text watchers enable the
 * get-code button only when the phone holds exactly 11 characters, and the validate button only
 * when the phone has 11 and the code at least 6. Focus listeners show a clear icon only on a
 * focused, non-empty field. A get-code tap checks connectivity, opens a progress dialog, builds
 * SmsControl for the number and starts a 60-second TimeCount that relabels the button every
 * second. The activity implements SmsIF, so the callbacks close the shared mDialog, and a
 * validation flag of "1" forwards phone and code to RetrieveSetPwdActivity.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.control.SmsControl;
import com.pelvavex.youti.app.interfaces.SmsIF;

/**
 * description 找回密码-验证手机号
 **/
public class RetrievePwdActivity extends AppBaseActivity implements SmsIF {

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
     * Replaced on every get-code or validate tap; the SmsIF callbacks dismiss whichever dialog was
     * created last, so they rely on one of those taps having run first.
     */
    private MyProgressDialog mDialog;
    private TimeCount time;

    /**
     * Supplies the layout resource id for this screen to AppBaseActivity.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_retrievepwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(RetrievePwdActivity.this, ContextCompat.getColor(this, R.color.translate));
        headTitle.setText("找回密码");

        // 获取验证码、立即验证默认不可用
        obtainCode.setClickable(false);
        obtainCode.setPressed(false);

        // setClickable(false) is what blocks taps, while setPressed only changes the drawn state,
        // so the code keeps the two in step everywhere.
        immediateValidate.setClickable(false);
        immediateValidate.setPressed(false);

        // Shows the clear icon only while the field is focused and non-empty, and hides both
        // cursor and icon when focus leaves, so the icon never stays on an unfocused field.
        inputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    inputPhone.setCursorVisible(true);
                    if (inputPhone.getText().toString().length()>0)
                        clearPhone.setVisibility(View.VISIBLE);
                    else
                        clearPhone.setVisibility(View.INVISIBLE);
                }else{
                    inputPhone.setCursorVisible(false);
                    clearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 设置手机号输入
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Re-evaluates both buttons on every phone edit; for example, typing the 11th digit
            // enables get-code, and if inputCode already holds 6 or more characters it enables
            // validate too, while deleting back to 10 disables both.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 手机号不为空时显示删除按钮
                if (s.length() >= 1){
                    clearPhone.setVisibility(View.VISIBLE);
                }else{
                    clearPhone.setVisibility(View.INVISIBLE);
                }
                // Only a length of exactly 11 enables get-code, so a 12th character disables it
                // again; this length is untrimmed, and the click handler re-checks the trimmed
                // one.
                if (s.length() == 11){
                    obtainCode.setPressed(true);
                    obtainCode.setClickable(true);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.register_retrieve_obtaincode_selector));
                }else {
                    obtainCode.setPressed(false);
                    obtainCode.setClickable(false);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }

                // Validate needs both conditions at once, so editing the phone can enable it even
                // when the code field was filled first.
                if (inputCode.getText().toString().length()>=6 && s.length() == 11){
                    immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                    immediateValidate.setClickable(true);
                    immediateValidate.setPressed(true);
                }else {
                    immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                    immediateValidate.setClickable(false);
                    immediateValidate.setPressed(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the phone field's focus handling for the code field and its own clear icon.
        inputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    inputCode.setCursorVisible(true);
                    if (inputCode.getText().toString().length()>0)
                        clearCode.setVisibility(View.VISIBLE);
                    else
                        clearCode.setVisibility(View.INVISIBLE);
                }else{
                    inputCode.setCursorVisible(false);
                    clearCode.setVisibility(View.INVISIBLE);
                }
            }
        });
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A code of 6 or more characters plus a trimmed phone of 11 enables validate; for
                // example, a 6-character code with a 10-digit phone falls to the else branch.
                if (s.length() >= 6 && inputPhone.getText().toString().trim().length() == 11){
                    immediateValidate.setClickable(true);
                    immediateValidate.setPressed(true);
                    immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                }else {
                    // The clear-code icon is toggled only in this branch, so while validate is
                    // enabled the icon keeps whatever state it had.
                    if (s.length() == 0){
                        clearCode.setVisibility(View.INVISIBLE);
                    }else{
                        clearCode.setVisibility(View.VISIBLE);
                    }
                    immediateValidate.setClickable(false);
                    immediateValidate.setPressed(false);
                    immediateValidate.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * ButterKnife routes all five clickable views here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.headBack, R.id.clearPhone, R.id.clearCode, R.id.obtainCode, R.id.immediateValidate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPhone:
                // Setting empty text fires the phone watcher, which hides the clear icon and
                // disables both buttons.
                inputPhone.setText("");
                break;
            case R.id.clearCode:
                // Setting empty text fires the code watcher, which takes its else branch, hides
                // the icon and disables validate.
                inputCode.setText("");
                break;
            case R.id.obtainCode:
                final String telNum = inputPhone.getText().toString().trim();
                // Acts only when the trimmed number is exactly 11 characters; otherwise the tap
                // does nothing.
                if (telNum.length() == 11) {
                    // Switches to the disabled look at once; the timer's onTick then keeps clicks
                    // off for the countdown.
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));

                    // When offline, no SmsControl is built and the enabled background is restored
                    // so the user can tap again.
                    if (GetNetworkState(RetrievePwdActivity.this)) {
                        mDialog = new MyProgressDialog(RetrievePwdActivity.this, "正在获取验证码...");
                        mDialog.showDialog();
                        // The SmsControl instance is not kept; the activity is passed in both as
                        // Context and as this SmsIF listener, and "2" is passed through unchanged.
                        new SmsControl(this, RetrievePwdActivity.this, telNum, "2");
                        // 60000 ms in total with 1000 ms ticks gives a countdown from 60 on the
                        // button; a new press cancels the previous timer, and the null checks in
                        // its callbacks cover a run that outlives the bound views.
                        if (time != null) {
                            time.cancel();
                        }
                        time = new TimeCount(60000, 1000);
                        time.start();
                    } else {
                        ToastUtils.showShort("请检查网络");
                        obtainCode.setBackground(getResources().getDrawable(R.drawable.register_retrieve_obtaincode_selector));
                    }
                }
                break;
            case R.id.immediateValidate:
                final String phoneNum = inputPhone.getText().toString().trim();
                String smsCode = inputCode.getText().toString().trim();
                // Same rule as the watchers, applied to trimmed text: an 11-character phone and a
                // code of at least 6 characters.
                if (phoneNum.length() == 11   && smsCode.length() >= 6) {
                    mDialog  = new MyProgressDialog(RetrievePwdActivity.this);
                    mDialog.showDialog();
                    // Unlike the get-code call, this overload also carries the typed code, and the
                    // SmsIF reply arrives at setValidateSmsData.
                    new SmsControl(RetrievePwdActivity.this,this,phoneNum,smsCode,"2");
                }
                break;
        }
    }

    /**
     * 获取网络状态
     */
    public static boolean GetNetworkState(Context context) {
        // Returns true only when a ConnectivityManager exists, reports an active network, and that
        // network is connected with state CONNECTED; any exception counts as offline.
        boolean flag = false;
        try {
            ConnectivityManager mgrConn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgrConn != null) {
                NetworkInfo network = mgrConn.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    flag = (network.getState() == NetworkInfo.State.CONNECTED);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the label, and enables get-code again only if the phone field still holds
         * exactly 11 trimmed characters; otherwise the button stays disabled.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            // obtainCode becomes null when the ViewBinding unbinds, so the timer stops touching
            // views once the screen is torn down.
            if (obtainCode == null) {
                return;
            }
            obtainCode.setText("获取验证码");
            if (inputPhone.getText().toString().trim().length() == 11) {
                obtainCode.setBackground(RetrievePwdActivity.this.getResources().getDrawable(
                        R.drawable.login_register_btn_selector));
                obtainCode.setPressed(true);
                obtainCode.setClickable(true);
            } else {
                obtainCode.setBackground(RetrievePwdActivity.this.getResources().getDrawable(
                        R.drawable.login_register_btn_drawable));
                obtainCode.setPressed(false);
                obtainCode.setClickable(false);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (obtainCode == null) {
                return;
            }
            // Disabled again on every tick because the phone watcher re-enables the button
            // mid-countdown whenever the number is edited back to 11 digits.
            obtainCode.setClickable(false);
            obtainCode.setPressed(false);
            // 设置倒计时中的字体颜色,这里需要Spannable
            String secs = millisUntilFinished / 1000 + "";
            Spannable span = new SpannableString(secs + "s后重发");
            span.setSpan(new ForegroundColorSpan(Color.GREEN), 0, secs.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            obtainCode.setText(span);

        }
    }

    @Override
    public void requestError() {
        // Closes the dialog from the last tap before showing the network message.
        mDialog.dismissDialog();
        ToastUtils.showShort("请检查网络");
    }

    @Override
    public void setSmsData(SmsBean smsData) {
        mDialog.dismissDialog();
        // Shows whatever info text the reply carries, with no check of its flag.
        ToastUtils.showShort(smsData.getInfos());
    }

    @Override
    public void setValidateSmsData(SmsBean validateSmsData) {
        mDialog.dismissDialog();
        // Only flag "1" moves on to RetrieveSetPwdActivity; the info toast below is shown on
        // success and failure alike.
        if (TextUtils.equals("1",validateSmsData.getFlag())){
            // Phone and code are read again from the fields when the reply arrives, so edits made
            // while waiting are what get forwarded.
            String telNum = inputPhone.getText().toString().trim();
            String smsCode = inputCode.getText().toString().trim();

            Intent intent = new Intent();
            intent.putExtra("phoneNum",telNum);
            intent.putExtra("smsCode",smsCode);
            intent.setClass(this,RetrieveSetPwdActivity.class);
            startActivity(intent);
        }
        ToastUtils.showShort(validateSmsData.getInfos());
    }
}
