/*
 * Collects a new password twice and submits it to reset the password, using the phone number and
 * SMS code passed in through the intent extras "smsCode" and "phoneNum". Two text watchers keep
 * the confirm button clickable only while both fields hold at least 6 characters. They also
 * restore masking and the clear icon when a field is emptied. A matching submit opens a progress
 * dialog and builds ResetPwdControl with this activity as the ResetPwdIF listener. The control
 * answers through requestError or setResetPwd, and both dismiss that dialog, so the dialog must
 * exist before either callback runs.
 */
package com.pelvavex.youti.app;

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

import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.control.ResetPwdControl;
import com.pelvavex.youti.app.interfaces.ResetPwdIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

/**
 * @FileName RetrieveSetPwdActivity
 * @Desc 忘记密码
 */

public class RetrieveSetPwdActivity extends BaseActivity implements ResetPwdIF {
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
    @BindView(R.id.headTitle)
    TextView headTitle;

    /**
     * True while inputPwd masks its text; the eye icon flips it, and emptying the field forces it
     * back to true.
     */
    private boolean isHiddenPwd = true;
    private boolean isHiddenConfirmPwd = true;
    /**
     * Assigned only when confirm is pressed with matching passwords, then dismissed by whichever
     * callback ResetPwdControl invokes.
     */
    private MyProgressDialog mDialog;
    /**
     * Replaced in initView by the intent extra, which is null rather than "" if the caller did not
     * supply it, and passed unchanged to ResetPwdControl.
     */
    private String smsCode = "";
    private String phoneNum = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_retrievepwd_setpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.retrieveActivities.add(this);
        smsCode = getIntent().getStringExtra("smsCode");
        phoneNum = getIntent().getStringExtra("phoneNum");

        headTitle.setText("找回密码");
        //确认按钮默认不可点击
        confirmPwd.setClickable(false);
        // The pressed state serves as the visual enabled cue; the text watchers switch it on
        // together with clickability once both fields reach 6 characters.
        confirmPwd.setPressed(false);
    }

    @Override
    protected void loadData() {

        //设置密码获得焦点
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon appears only while the field has focus and is non-empty, and
                // losing focus always hides it.
                if (hasFocus) {
                    //设置输入框的光标可见
                    inputPwd.setCursorVisible(true);
                    //长度大于0显示x的图标
                    if (inputPwd.getText().toString().length() > 0) clearPwd.setVisibility(View.VISIBLE);
                    else clearPwd.setVisibility(View.INVISIBLE);
                } else {
                    //设置光标不可见
                    inputPwd.setCursorVisible(false);
                    clearPwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        //密码框内容变化了
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The button state is re-evaluated only when one of the fields changes. This field is
            // measured untrimmed, and the other field is trimmed. For example, typing the sixth
            // character here while the confirm field holds "abcdef" enables the button.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //两个密码都不少于6位时确认按钮可点击
                if (s.length() >= 6 && inputConfirmPwd.getText().toString().trim().length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // Reaching length 0, for example through the clear icon, restores masking and
                    // the hidden-eye icon so the next entry starts hidden. Lengths 1 to 5 keep the
                    // clear icon visible.
                    if (s.length() == 0) {
                        isHiddenPwd = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    // The plain drawable replaces the selector so the button looks inactive until
                    // both lengths qualify.
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置确认密码获得焦点
        inputConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //设置输入框的光标可见
                    inputConfirmPwd.setCursorVisible(true);
                    //长度大于0显示x的图标
                    if (inputConfirmPwd.getText().toString().length() > 0)
                        clearConfirmPwd.setVisibility(View.VISIBLE);
                    else clearConfirmPwd.setVisibility(View.INVISIBLE);
                } else {
                    //设置光标不可见
                    inputConfirmPwd.setCursorVisible(false);
                    clearConfirmPwd.setVisibility(View.INVISIBLE);
                }
            }
        });
        //确认密码输入框内容变化了
        inputConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Mirrors the inputPwd watcher with the roles of the two fields swapped, so either
            // field can complete the 6-character condition.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //两个密码都不少于6位时确认按钮可点击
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
                    } else {
                        clearConfirmPwd.setVisibility(View.VISIBLE);
                    }

                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * ButterKnife routes clicks from these six views here, and the view id selects the branch.
     */
    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.clearConfirmPwd, R.id.eyeConfirmPwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPwd:
                // Setting empty text fires the field's watcher with an empty sequence, which
                // already resets masking and the icons. The next two lines disable the button
                // directly as well.
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd:
                // Requesting focus first lets the focus listener show the cursor and clear icon.
                // With no text, only a toast asking for a password of 6 or more characters appears
                // and the mode is left unchanged.
                inputPwd.requestFocus();
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    new ToastUtil(this, "请输入6位以上密码");
                } else {
                    isHiddenPwd = !isHiddenPwd;

                    if (isHiddenPwd) {
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimayincang);
                    } else {
                        // HideReturnsTransformationMethod shows the characters as typed, which is
                        // the unmasked mode.
                        inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    inputPwd.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = inputPwd.getText();
                    // An EditText returns an Editable, which is Spannable, so the caret is placed
                    // after the last character once the display mode has changed.
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                }
                break;
            case R.id.clearConfirmPwd:
                inputConfirmPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyeConfirmPwd:
                // Same toggle as the eyePwd branch, applied to the confirmation field and its own
                // flag.
                inputConfirmPwd.requestFocus();
                if (TextUtils.isEmpty(inputConfirmPwd.getText().toString())) {
                    new ToastUtil(this, "请输入6位以上密码");
                } else {
                    isHiddenConfirmPwd = !isHiddenConfirmPwd;

                    if (isHiddenConfirmPwd) {
                        inputConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyeConfirmPwd.setImageResource(R.drawable.mimayincang);
                    } else {
                        inputConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyeConfirmPwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    inputConfirmPwd.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = inputConfirmPwd.getText();
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                }
                break;
            case R.id.confirmPwd:
                // Only equality is checked here, because the 6-character minimum is enforced
                // through clickability. The values are not trimmed, so "abc123 " and "abc123"
                // count as different. The local confirmPwd hides the Button field of the same name
                // within this case.
                String newPwd = inputPwd.getText().toString();
                String confirmPwd = inputConfirmPwd.getText().toString();
                if (TextUtils.equals(confirmPwd, newPwd)) {
                    // The dialog is created before the request starts so that either callback can
                    // dismiss it.
                    mDialog = new MyProgressDialog(this);
                    mDialog.showDialog();
                    //找回密码(修改密码)
                    new ResetPwdControl(this, this, phoneNum, smsCode, newPwd);
                } else {
                    new ToastUtil(this, "两次输入不一致,请重新输入");
                }
                break;
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
    }

    @Override
    public void setResetPwd(SmsBean smsBean) {
        mDialog.dismissDialog();
        // A flag of "1" takes the success path, showing a toast and opening
        // RetrievePwdSuccessActivity without finishing this screen; any other flag shows the
        // server's infos text.
        if (TextUtils.equals("1", smsBean.getFlag())) {
            new ToastUtil(this, "找回密码成功");
            Intent intent = new Intent();
            intent.setClass(this, RetrievePwdSuccessActivity.class);
            startActivity(intent);
        } else {
            new ToastUtil(this, smsBean.getInfos());
        }
    }
}
