/*
 * Collects a new password for the phone number and SMS code passed in from the previous screen,
 * then submits all three for registration. A focus listener and a text watcher on the password
 * field keep the clear icon, the eye icon and the confirm button in step with what has been typed.
 * onViewClicked handles the back, clear, show/hide and confirm taps. isHidden is shared between
 * the watcher and the eye handler, so emptying the field always returns it to masked mode.
 * Registration results arrive through the RegisterIF callbacks, and only a flag of "1" moves on to
 * the success screen.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.RegisterBean;
import com.pelvavex.youti.app.control.RegisterControl;
import com.pelvavex.youti.app.interfaces.RegisterIF;

public class SetPasswordActivity extends AppBaseActivity implements RegisterIF {

    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.confirmPwd)
    Button confirmPwd;

    /**
     * Both are overwritten in initData by the intent extras; getStringExtra yields null, not this
     * empty default, when an extra is absent.
     */
    private String phoneNum = "";
    private String smsCode = "";
    /**
     * True while the field is masked; the eye icon toggles it, and it is forced back to true when
     * the text becomes empty.
     */
    private boolean isHidden = true;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();

        phoneNum = intent.getStringExtra("phoneNum");
        smsCode = intent.getStringExtra("smsCode");

        // The button starts disabled; the text watcher enables it once at least six characters are
        // present.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);

        // The clear icon shows only while the field has focus and holds text; losing focus hides
        // both it and the cursor.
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
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This threshold counts raw characters, spaces included, so the 6 to 20 length and
                // no-space rules are checked again on confirm.
                if (charSequence.length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // Emptying the field resets the eye state to masked and restores the hidden
                    // icon, so a newly typed password always starts hidden.
                    if (charSequence.length() == 0) {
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
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void requestError() {

    }

    @Override
    public void setRegisterData(RegisterBean registerBean) {
        // Any flag other than "1" leaves the user on this screen with no message.
        if (TextUtils.equals("1", registerBean.getFlag())) {
            Intent intent = new Intent();
            intent.setClass(SetPasswordActivity.this, RegisterSuccessActivity.class);
            startActivity(intent);
        }
    }


    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPwd:
                // Setting empty text also fires onTextChanged with length 0, which hides the clear
                // icon and re-masks the field.
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd:

                inputPwd.requestFocus();

                // On an empty field this only shows a hint, and isHidden stays as it was.
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    ToastUtils.showShort("请输入6位以上密码");
                } else {
                    // 是否显示
                    isHidden = !isHidden;

                    // 切换
                    if (isHidden) {
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimayincang);
                    } else {
                        inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimaxianshi);
                    }

                    //刷新界面
                    inputPwd.postInvalidate();

                    // 选中
                    Editable etable = inputPwd.getText();
                    // Places the cursor after the last character once the transformation has
                    // changed, so typing continues at the end.
                    if (etable instanceof Spannable) {
                        Spannable spanText = etable;
                        Selection.setSelection(spanText, etable.length());
                    }
                }

                break;
            case R.id.confirmPwd:

                String pwd = inputPwd.getText().toString().trim();

                // Length is checked on the trimmed text. For example, "  abcd  " enables the
                // button with 8 characters but trims to 4 and is rejected here, while "abc def"
                // passes this check and fails the next one.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    ToastUtils.showShort("请输入6到20位密码");
                } else {
                    if (pwd.contains(" ")) {
                        ToastUtils.showShort("密码不能包含空格");
                    } else {
                        // Hands the phone number, trimmed password and SMS code to
                        // RegisterControl, together with this activity, which implements
                        // RegisterIF.
                        new RegisterControl(this, this, phoneNum, pwd, smsCode);
                    }
                }

                break;
        }
    }








}
