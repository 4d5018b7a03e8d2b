/*
 * Lets the user enter a new password twice and submit it together with the phone number and SMS
 * code taken from the launching Intent. initData reads those extras and installs focus and text
 * listeners that keep each field's clear icon, mask state and the submit button's clickable state
 * and background in step with the typed text. Clicks arrive through onViewClicked, which clears
 * fields, toggles masking, or, when both entries match, shows a progress dialog and creates a
 * ResetPwdControl. Results come back through the ResetPwdIF callbacks requestError and
 * setResetPwd, both of which dismiss that same dialog, so it must exist before the control is
 * created.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.control.ResetPwdControl;
import com.pelvavex.youti.app.interfaces.ResetPwdIF;

/**
 * <p>
 * 设置新密码界面
 */
public class RetrieveSetPwdActivity extends AppBaseActivity implements ResetPwdIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.inputConfirmPwd)
    EditText inputConfirmPwd;
    @BindView(R.id.clearConfirmPwd)
    ImageView clearConfirmPwd;
    @BindView(R.id.eyeConfirmPwd)
    ImageView eyeConfirmPwd;
    @BindView(R.id.confirmPwd)
    Button confirmPwd;
    /**
     * Per-field mask flag; true means PasswordTransformationMethod is applied and the icon is
     * mimayincang, false means plain text with mimaxianshi.
     */
    private boolean isHiddenPwd = true;
    private boolean isHiddenConfirmPwd = true;
    /**
     * Assigned only in the confirmPwd branch right before the request is made; both callbacks
     * dereference it without a check.
     */
    private MyProgressDialog mDialog;
    /**
     * Replaced in initData by getStringExtra, which returns null when the extra is absent, so
     * these initial values do not guarantee non-null later.
     */
    private String smsCode = "";
    private String phoneNum = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_retrievepwd_setpwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are read once here and passed unchanged into the reset request in
        // onViewClicked.
        smsCode = getIntent().getStringExtra("smsCode");
        phoneNum = getIntent().getStringExtra("phoneNum");
        headTitle.setText("找回密码");
        // Submit starts disabled; only the text watchers below enable it, once both fields reach
        // six characters.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);

        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field is focused and non-empty; losing focus
                // always hides it along with the cursor.
                if (hasFocus) {//获得焦点
                    inputPwd.setCursorVisible(true);
                    if (inputPwd.getText().toString().length() > 0)
                        clearPwd.setVisibility(View.VISIBLE);//光标可见时
                    else
                        clearPwd.setVisibility(View.INVISIBLE);
                } else {//失去焦点

                    inputPwd.setCursorVisible(false);
                    clearPwd.setVisibility(View.INVISIBLE);
                }
            }
        });
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Enables submit when this field's raw length and the other field's trimmed length
                // are both at least 6; e.g. "abc123" here with " 12345 " in the confirm field
                // gives 6 and 5, so submit stays disabled.
                if (s.length() >= 6 && inputConfirmPwd.getText().toString().trim().length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // Emptying the field resets its mask flag to hidden, so the next typed text is
                    // masked and the eye icon agrees; the clear icon is only updated in this
                    // disabled branch, so at six characters or more it keeps its previous
                    // visibility.
                    if (s.length() == 0) {
                        isHiddenPwd = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else
                        clearPwd.setVisibility(View.VISIBLE);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        inputConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获得焦点
                    inputConfirmPwd.setCursorVisible(true);
                    if (inputConfirmPwd.getText().toString().length() > 0)
                        clearConfirmPwd.setVisibility(View.VISIBLE);//光标可见时
                    else
                        clearConfirmPwd.setVisibility(View.INVISIBLE);
                } else {//失去焦点


                    inputConfirmPwd.setCursorVisible(false);
                    clearConfirmPwd.setVisibility(View.INVISIBLE);
                }
            }
        });
        inputConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirror of the first watcher with roles swapped: this field's untrimmed length
                // and the new-password field's trimmed length must both reach 6.
                if (s.length() >= 6 && inputPwd.getText().toString().trim().length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    if (s.length() == 0) {
                        isHiddenConfirmPwd = true;
                        clearConfirmPwd.setVisibility(View.INVISIBLE);
                        eyeConfirmPwd.setImageResource(R.drawable.mimayincang);
                        inputConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else
                        clearConfirmPwd.setVisibility(View.VISIBLE);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One dispatcher for every bound click, routed by view id.
     */
    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.clearConfirmPwd, R.id.eyeConfirmPwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPwd:
                // setText("") triggers the text watcher, which already disables submit and resets
                // the mask flag; the next two calls repeat the disable.
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd:
                // Focus moves to the field even when the toggle is refused; with no text a toast
                // is shown and isHiddenPwd is left unchanged.
                inputPwd.requestFocus();
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    ToastUtils.showShort("请输入6位以上密码");
                    return;
                }
                // Flip first, then apply: false shows plain text through
                // HideReturnsTransformationMethod, true masks again with
                // PasswordTransformationMethod.
                isHiddenPwd = !isHiddenPwd;
                if (isHiddenPwd == false) {
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimaxianshi);
                } else {
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimayincang);
                }
                inputPwd.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = inputPwd.getText();
                // The instanceof check guards the cast; the selection index equals the text
                // length, e.g. 8 for an eight-character password.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.clearConfirmPwd:
                inputConfirmPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);

                break;
            case R.id.eyeConfirmPwd:
                // Same refusal rule as the first eye toggle, applied to the confirmation field and
                // its own flag isHiddenConfirmPwd.
                inputConfirmPwd.requestFocus();
                if (TextUtils.isEmpty(inputConfirmPwd.getText().toString())) {
                    ToastUtils.showShort("请输入6位以上密码");
                    return;
                }

                isHiddenConfirmPwd = !isHiddenConfirmPwd;
                if (isHiddenConfirmPwd == false) {
                    inputConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyeConfirmPwd.setImageResource(R.drawable.mimaxianshi);
                } else {
                    inputConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyeConfirmPwd.setImageResource(R.drawable.mimayincang);
                }
                inputConfirmPwd.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequencec = inputConfirmPwd.getText();
                if (charSequencec instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequencec;
                    Selection.setSelection(spanText, charSequencec.length());
                }


                break;
            case R.id.confirmPwd:
                // Compares the untrimmed texts exactly; the six-character rule is enforced only
                // through the button state and is not rechecked here.
                String password = inputPwd.getText().toString();
                String passwordAgain = inputConfirmPwd.getText().toString();
                if (TextUtils.equals(passwordAgain, password)) {
                    // A new dialog is created on each submit; the ResetPwdControl is kept in no
                    // field, and its outcome reaches this activity only through the ResetPwdIF
                    // callbacks.
                    mDialog = new MyProgressDialog(this);
                    mDialog.showDialog();
                    new ResetPwdControl(this, this, phoneNum, smsCode, password);
                } else {
                    ToastUtils.showShort("两次输入不一致,请重新输入");
                }
                break;
        }
    }

    @Override
    public void requestError() {
        // Only hides the progress dialog; both password fields keep their text so the user can
        // submit again.
        mDialog.dismissDialog();
    }

    @Override
    public void setResetPwd(SmsBean smsBean) {
        mDialog.dismissDialog();
        // Flag "1" is the only success case and opens the success screen without finishing this
        // one; any other flag shows the infos text from the response.
        if (TextUtils.equals("1", smsBean.getFlag())) {
            ToastUtils.showShort("找回密码成功");
            Intent intent = new Intent();
            intent.setClass(RetrieveSetPwdActivity.this, RetrievePwdSuccessActivity.class);
            startActivity(intent);
        } else ToastUtils.showShort(smsBean.getInfos());
    }

}
