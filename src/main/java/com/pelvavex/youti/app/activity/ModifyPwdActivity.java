/*
 * Lets the signed-in user change the password by entering the old one and a new one that differs
 * from it, then submits both through ModifyPwdControl and reacts to the reply. Two TextWatchers
 * keep the confirm button enabled only while both fields hold at least six characters. They also
 * reset a field to masked mode when it is emptied. Focus listeners show each clear icon only while its field is focused and non-empty.
 * onViewClicked handles clearing, mask toggling and submission, and the ModifyPwdIF callbacks
 * requestError and setModifyPwdData close the progress dialog opened on submit, then report the
 * error or open ModifyPwdSuccessActivity.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.SmsBean;
import com.pelvavex.youti.app.control.ModifyPwdControl;
import com.pelvavex.youti.app.interfaces.ModifyPwdIF;

public class ModifyPwdActivity extends AppBaseActivity implements ModifyPwdIF {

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
     * True while the first field shows masked text; the eye icon flips it, and emptying the field
     * forces it back to true.
     */
    private boolean isHiddenPwd = true;//判断是否是密文显示
    /**
     * Same role for the confirm field, driven by its own eye icon and TextWatcher.
     */
    private boolean isHiddenConfirmPwd = true;//判断是否是密文显示
    /**
     * Created only when a submission starts; both ModifyPwdIF callbacks dismiss it, so they expect
     * a submission to have happened first.
     */
    private MyProgressDialog mDialog;
    /**
     * Filled from UserInfoUtil in initData and passed to ModifyPwdControl together with the two
     * entries.
     */
    private String userName = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modifypwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.translate));

        userName = UserInfoUtil.getUserName();

        headTitle.setText("修改密码");
        // The button starts disabled; only the TextWatchers below enable it, once both fields are
        // long enough.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);
        //密码输入框
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputPwd.setCursorVisible(true);
                    // Checks the untrimmed length, so a field holding only spaces still shows its
                    // clear icon.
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
                // Enable rule: this field's raw length and the other field's trimmed length must
                // both be at least 6. Example: with the confirm field holding "123456", typing the
                // sixth character here enables the button, and deleting back to five disables it.
                // Both watchers run the same test, so whichever field changed last decides.
                if (s.length() >= 6 && inputConfirmPwd.getText().toString().trim().length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // Emptying the field resets it to masked mode and the closed-eye icon, so the
                    // next entry starts hidden even if it was shown before.
                    if (s.length() == 0) {
                        isHiddenPwd = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        //密码默认是隐藏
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

        inputConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputConfirmPwd.setCursorVisible(true);
                    if (inputConfirmPwd.getText().toString().length() > 0) {
                        clearConfirmPwd.setVisibility(View.VISIBLE);
                    } else {
                        clearConfirmPwd.setVisibility(View.INVISIBLE);
                    }
                } else {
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
                // Mirror of the first field's rule, with this field measured untrimmed and the
                // password field trimmed.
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
                        //密码默认是隐藏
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
     * Single handler for every clickable view; the generated binding routes each listener here and
     * the view id picks the branch.
     */
    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.clearConfirmPwd, R.id.eyeConfirmPwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPwd:
                // Setting empty text also fires the TextWatcher, which resets masking and hides
                // the clear icon; the two calls below repeat its disabling of the button.
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd:
                // Focus moves here first so the caret placement below lands in the field being
                // toggled; an empty field only gets a prompt and keeps its mode.
                inputPwd.requestFocus();
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    ToastUtils.showShort("请输入6位以上密码");
                    return;
                } else {
                    isHiddenPwd = !isHiddenPwd;
                    if (isHiddenPwd) {
                        //密码默认是显示密文
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimayincang);
                    } else {
                        // HideReturnsTransformationMethod shows the characters as typed.
                        inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    inputPwd.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = inputPwd.getText();
                    // The instanceof guard is there because Selection.setSelection works only on a
                    // Spannable; an EditText's text normally is one.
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
                inputConfirmPwd.requestFocus();
                if (TextUtils.isEmpty(inputConfirmPwd.getText().toString())) {
                    ToastUtils.showShort("请输入6位以上密码");
                    return;
                } else {
                    isHiddenConfirmPwd = !isHiddenConfirmPwd;
                    if (isHiddenConfirmPwd) {
                        //密码默认是显示密文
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
                String password = inputPwd.getText().toString();
                String ConfirmPwd = inputConfirmPwd.getText().toString();
                // Nothing happens if either field is empty.
                if (!TextUtils.isEmpty(ConfirmPwd) && !TextUtils.isEmpty(password)) {
                    if (!TextUtils.equals(ConfirmPwd, password)) {
                        mDialog = new MyProgressDialog(this, "正在修改中...");
                        mDialog.showDialog();
                        // ModifyPwdControl receives this activity twice, as context and as the
                        // ModifyPwdIF listener, along with the user name and both entries; the
                        // listener methods below close the dialog and handle the outcome.
                        new ModifyPwdControl(this, this, userName, password, ConfirmPwd);
                    } else {
                        ToastUtils.showShort("两次输入一致,请重新输入");
                    }

                }
                break;
        }
    }

    @Override
    public void requestError() {
        // Every failure reaching this callback is reported to the user as a network problem.
        mDialog.dismissDialog();
        ToastUtils.showShort("暂时无网络,请检查网络连接");
    }

    @Override
    public void setModifyPwdData(SmsBean smsBean) {
        mDialog.dismissDialog();
        // A flag of "1" counts as success and opens the success screen without finishing this
        // activity; any other flag shows the server's infos text.
        if (TextUtils.equals("1", smsBean.getFlag())) {
            Intent intent = new Intent();
            intent.setClass(this, ModifyPwdSuccessActivity.class);
            startActivity(intent);

        } else {
            ToastUtils.showShort(smsBean.getInfos());
        }
    }
}
