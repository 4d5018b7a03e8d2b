/*
 * Last step of sign-up: the user sets a password for the phone number and SMS code passed in by
 * the previous screen. A text watcher enables the confirm button at six or more characters and
 * resets the field when it is emptied. The eye icon toggles between masked and plain text. Confirm
 * checks that the trimmed password is 6 to 20 characters with no spaces, then creates a
 * RegisterControl. That control reports back through setRegisterData, which opens the success
 * screen when the flag is "1".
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

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.bean.RegisterBean;
import com.pelvavex.youti.app.control.RegisterControl;
import com.pelvavex.youti.app.interfaces.RegisterIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;

public class SetPasswordActivity extends BaseActivity implements RegisterIF {

    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.confirmPwd)
    Button confirmPwd;
    /**
     * True while the field masks its text. It is reset to true whenever the field is emptied, so
     * the eye icon and masking stay in step.
     */
    private boolean isHidden = true;
    private String phoneNum = "";
    private String smsCode = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept in registerActivities so the sign-up flow can be closed as a group.
        ActivityCollector.registerActivities.add(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        smsCode = getIntent().getStringExtra("smsCode");
        // Confirm starts disabled and is enabled only by the text watcher once six characters are
        // typed.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);
    }

    @Override
    protected void loadData() {
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputPwd.setCursorVisible(true);
                    if (inputPwd.getText().toString().length() > 0) {
                        clearPwd.setVisibility(View.VISIBLE);
                    } else {
                        clearPwd.setVisibility(View.INVISIBLE);
                    }
                } else {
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
                // Counts raw characters, spaces included. The stricter trimmed check happens on
                // confirm.
                if (s.length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // Clearing the field returns it to masked mode, so the next password is not
                    // shown in plain text.
                    if (s.length() == 0) {
                        isHidden = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPwd:
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd:
                // Focus comes back to the field so the clear icon and cursor rules in the focus
                // listener apply.
                inputPwd.requestFocus();
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    new ToastUtil(this, "请输入6位以上密码");
                    return;
                }
                isHidden = !isHidden;
                if (isHidden) {
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimayincang);
                } else {
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimaxianshi);
                }
                inputPwd.postInvalidate();
                // Switching the transformation can move the cursor. Resetting the selection to the
                // text's length keeps it at the end.
                CharSequence charSequence = inputPwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.confirmPwd:
                String password = inputPwd.getText().toString().trim();

                // Trim first, then check length and spaces. Example: "  abcdef  " trims to six
                // characters and passes, while "abc def" has seven characters but fails the space
                // check.
                if (password.length() >= 6 && password.length() <= 20) {
                    if (password.contains(" ")) {
                        new ToastUtil(SetPasswordActivity.this, "密码不能包含空格");
                        return;
                    }
                    // Phone, password and SMS code all go to the request. The result arrives in
                    // setRegisterData or requestError.
                    new RegisterControl(this, this, phoneNum, password, smsCode);
                } else {
                    new ToastUtil(SetPasswordActivity.this, "请输入6到20位密码");
                }
                break;
        }
    }

    @Override
    public void requestError() {

    }

    @Override
    public void setRegisterData(RegisterBean registerBean) {
        // Only flag "1" counts as success. The username from the response is saved before the
        // success screen starts, and this activity stays open.
        if (TextUtils.equals("1", registerBean.getFlag())) {
            UserDataUtil.setUserName(this, registerBean.getData().getUsername());
            Intent intent = new Intent();
            intent.setClass(this, RegisterSuccessActivity.class);
            startActivity(intent);
        }
    }
}
