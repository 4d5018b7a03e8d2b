/*
 * Drives the sign-up screen: the user types an 11-character phone number, requests an SMS code,
 * types a code of at least six characters, ticks the agreement and submits the pair. Text watchers
 * on the two inputs recompute whether the code and submit buttons are enabled and whether each
 * clear icon shows. mTimer doubles as the flag for a running 60-second resend countdown that keeps
 * the code button disabled. Clicks go through onViewClicked, which builds SmsControl requests with
 * the activity itself passed as the SmsIF callback. setSmsData and setValidateSmsData react to
 * replies, and a reply flagged "1" opens SetPasswordActivity carrying the phone and code.
 */
package com.pelvavex.youti.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.control.SmsControl;
import com.pelvavex.youti.app.interfaces.SmsIF;

public class RegisterActivity extends AppBaseActivity implements SmsIF {
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.clearCode)
    ImageView clearCode;
    @BindView(R.id.immediateRegister)
    Button immediateRegister;
    @BindView(R.id.rlDialPhone)
    RelativeLayout rlDialPhone;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.callCancel)
    TextView callCancel;
    @BindView(R.id.callPhone)
    TextView callPhone;
    @BindView(R.id.llCodeDial)
    LinearLayout llCodeDial;
    @BindView(R.id.obtainCode)
    Button obtainCode;
    @BindView(R.id.clearPhone)
    ImageView clearPhone;
    @BindView(R.id.agreementFlag)
    TextView agreementFlag;

    /**
     * Agreement checkbox state, flipped only by taps on agreementFlag; submission is refused with
     * a toast while it is false, and it starts false so each new screen must be ticked again.
     */
    private boolean isAgree = false;
    /**
     * Non-null exactly while a resend countdown runs: set when a code is requested with a
     * connection, cleared in TimeCount.onFinish and onDestroy. The phone watcher reads it to keep
     * the code button off during the countdown.
     */
    private TimeCount mTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.translate));
        // Both action buttons start disabled because both inputs start empty; the watchers enable
        // them once the lengths qualify. setPressed(true) is used later as the enabled look, so it
        // is reset here as well.
        obtainCode.setClickable(false);
        obtainCode.setPressed(false);
        immediateRegister.setClickable(false);
        immediateRegister.setPressed(false);

        // The phone clear icon shows only while the field has focus and holds some text; losing
        // focus hides both the icon and the cursor.
        inputPhone.setOnFocusChangeListener((v, hasFocus) -> {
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
        });
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText("") from the clear icon, which arrives
                // here with length 0 and hides the icon again.
                if (s.length() >= 1) {
                    clearPhone.setVisibility(View.VISIBLE);
                } else {
                    clearPhone.setVisibility(View.INVISIBLE);
                }
                // Priority order: a running countdown wins over the length check, so editing the
                // number mid-countdown never re-enables the button; otherwise exactly 11
                // characters enables it, e.g. 10 or 12 leaves it off. The length here is of the
                // raw text, not trimmed.
                if (mTimer != null) {
                    obtainCode.setPressed(false);
                    obtainCode.setClickable(false);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                } else if (s.length() == 11) {
                    obtainCode.setPressed(true);
                    obtainCode.setClickable(true);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.register_retrieve_obtaincode_selector));
                } else {
                    obtainCode.setPressed(false);
                    obtainCode.setClickable(false);
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
                // Submit is recomputed here as well as in the code watcher because a change to
                // either field can make the pair qualify: at least 6 code characters and exactly
                // 11 phone characters.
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
        // Same focus rule as the phone field, applied to the code clear icon.
        inputCode.setOnFocusChangeListener((v, hasFocus) -> {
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
        });
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables submit when the code has 6 or more characters and the trimmed phone has
                // exactly 11.
                if (s.length() >= 6 && inputPhone.getText().toString().trim().length() == 11) {
                    immediateRegister.setClickable(true);
                    immediateRegister.setPressed(true);
                    immediateRegister.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    // In the not-ready branch the clear icon tracks whether any code text is left.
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
    public void requestError() {

    }

    /**
     * One handler for every clickable view on the screen; the binding class routes each listed id
     * here through a debounced listener, and the switch dispatches on the view id.
     */
    @OnClick({R.id.headBack, R.id.dialPhone, R.id.callCancel, R.id.callPhone, R.id.clearPhone, R.id.obtainCode
        , R.id.immediateRegister, R.id.clearCode, R.id.backLogin, R.id.agreement, R.id.privacy, R.id.agreementFlag})
    public void onViewClicked(View view) {
        //点击事件
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.dialPhone:
                //弹出打电话的UI
                rlDialPhone.setVisibility(View.VISIBLE);
                break;
            case R.id.callCancel:
                //取消

                rlDialPhone.setVisibility(View.GONE);
                break;
            case R.id.callPhone:
                //打电话
                rlDialPhone.setVisibility(View.GONE);
                // The dial panel is already hidden, so it closes even when no call starts.
                // ACTION_CALL dials directly and needs CALL_PHONE; without that permission the
                // method returns and nothing is dialed, and no permission request is made here.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "010-55550100"));
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
                break;
            case R.id.clearPhone:
                //清除电话
                inputPhone.setText("");
                break;
            case R.id.obtainCode:
                // A code request needs exactly 11 trimmed characters; otherwise the tap does
                // nothing.
                String phone = inputPhone.getText().toString().trim();
                if (phone.length() == 11) {
                    obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                    // The request is built before the network check, so it goes out whether or not
                    // a connection is reported; the activity is handed over twice, as context and
                    // as the callback.
                    new SmsControl(this, this, phone, "1");
                    //先判断当前手机的网络状态，
                    if (GetNetworkState(this)) {
                        // Started only when GetNetworkState reports a connection; offline, mTimer
                        // stays null and the phone watcher can re-enable the button on the next
                        // edit. 60 * 1000 ms in 1000 ms steps gives about 60 onTick calls before
                        // onFinish.
                        mTimer = new TimeCount(60 * 1000, 1000);
                        mTimer.start();//开始倒数
                    }
                }

                break;
            case R.id.immediateRegister:
                // The agreement must be ticked first; otherwise a toast is shown and nothing is
                // sent.
                if (!isAgree){
                    ToastUtils.showShort("请同意用户协议和隐私政策");
                    return;
                }
                String mPhone = inputPhone.getText().toString().trim();
                String smsCode = inputCode.getText().toString().trim();
                // Lengths are checked again on trimmed text, since the button's clickable state
                // came from watcher checks; the five-argument SmsControl carries the code as well
                // as the phone.
                if (mPhone.length() == 11 && smsCode.length() >= 6) {
                    new SmsControl(this, this, mPhone, smsCode, "1");
                }
                break;
            case R.id.clearCode:
                inputCode.setText("");
                break;
            case R.id.backLogin:
                finish();
                break;
                //用户协议
            case R.id.agreement:
                WebActivity.startWebActicity(RegisterActivity.this, "http://portal.example/zt/protocol/", "用户协议");
                break;
                //隐私政策
            case R.id.privacy:
                WebActivity.startWebActicity(RegisterActivity.this, "http://portal.example/zt/privacy_policy/", "隐私政策");
                break;
            // The image is chosen from the state before the toggle: when not yet agreed dl_dui is
            // applied, otherwise dl_duim, and only then does isAgree flip. setBounds is required
            // because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the
            // bounds already set.
            case R.id.agreementFlag:
                Drawable drawable;
                //在文字左侧加上勾选状态的图片
                if (!isAgree) {
                    drawable = getResources().getDrawable(R.drawable.dl_dui);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                } else {
                    drawable = getResources().getDrawable(R.drawable.dl_duim);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                agreementFlag.setCompoundDrawables(drawable, null, null, null);
                isAgree = !isAgree;
                break;
            default:
                break;
        }
    }

    /**
     * Cancelling before super stops later ticks or onFinish from touching views after the activity
     * is gone; nulling keeps mTimer meaning "countdown running".
     */
    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private boolean hideKeyboard(EditText str) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive(str)) {
            str.requestFocus();
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断网络状况
     */
    public static boolean GetNetworkState(Context context) {
        // True only when the connectivity service exists, an active network is reported, and it is
        // both connected and in the CONNECTED state; a missing service, no active network or any
        // exception all yield false.
        try {
            ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resend countdown tied to this screen's views; as an inner class it reads and clears the
     * outer mTimer directly.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕
            // Skips the update when the activity is finishing, so its views are not touched.
            if (isFinishing()) {
                return;
            }
            // Clearing mTimer first restores the phone watcher's normal rule; the button is then
            // re-enabled only if the current trimmed phone still has 11 characters.
            mTimer = null;
            obtainCode.setText("获取验证码");
            if (inputPhone.getText().toString().trim().length()==11){
                obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                obtainCode.setPressed(true);
                obtainCode.setClickable(true);
            }else{
                obtainCode.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                obtainCode.setPressed(false);
                obtainCode.setClickable(false);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            if (isFinishing()) {
                return;
            }
            //防止计时过程中重复点击
            obtainCode.setClickable(false);
            obtainCode.setPressed(false);
            // Whole seconds left by integer division, e.g. 42,700 ms gives 42, which is followed
            // by the resend suffix in the label. Setting the button unclickable on every tick
            // keeps it off for the whole countdown.
            String secs = millisUntilFinished / 1000 + "";
            SpannableString s = new SpannableString(secs + "s后重发");
            s.setSpan(new ForegroundColorSpan(Color.GREEN), 0, secs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            obtainCode.setText(s);
        }
    }

    @Override
    public void setSmsData(SmsBean smsBean) {
        // Flag "-2" shows llCodeDial for 3000 ms instead of a toast; the delayed hide checks for
        // null because unbinding can clear the view fields before it runs. Any other flag just
        // toasts the reply's infos.
        if (TextUtils.equals(smsBean.getFlag(),"-2")){
            llCodeDial.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (llCodeDial!=null){
                        llCodeDial.setVisibility(View.GONE);
                    }
                }
            }, 3000);
            return;
        }
        ToastUtils.showShort(smsBean.getInfos());
    }

    @Override
    public void setValidateSmsData(SmsBean smsBean) {
        // Only flag "1" opens SetPasswordActivity, with the phone and code read from the inputs
        // when the reply arrives, not when submit was tapped; the reply's infos are toasted in
        // every case.
        if (TextUtils.equals("1", smsBean.getFlag())) {
            String mPhone = inputPhone.getText().toString().trim();
            String smsCode = inputCode.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("phoneNum", mPhone);
            intent.putExtra("smsCode", smsCode);
            intent.setClass(this, SetPasswordActivity.class);
            startActivity(intent);
        }
        ToastUtils.showShort(smsBean.getInfos());
    }
}
