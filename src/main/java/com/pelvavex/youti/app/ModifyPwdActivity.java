/*
 * Lets the signed-in user enter a new password twice and sends it to the server. The two text
 * watchers keep the submit button enabled only while both fields hold at least six characters, and
 * they reset a field to masked when it is emptied. The eye icons toggle masking and the clear
 * icons empty a field. On submit the activity shows a progress dialog and hands both values plus
 * the stored phone to ModifyPwdControl, which answers through requestError or setModifyPwdData;
 * both close that dialog.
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
import com.pelvavex.youti.app.control.ModifyPwdControl;
import com.pelvavex.youti.app.interfaces.ModifyPwdIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

/**
 * Schedule:个人中心----修改密码Activity
 */
public class ModifyPwdActivity extends BaseActivity implements ModifyPwdIF {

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
     * Created only when a change request is sent; both callbacks dismiss it.
     */
    private MyProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modifypwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering here lets ModifyPwdSuccessActivity finish this screen along with itself when
        // it sends the user to login.
        ActivityCollector.modifypwdActivities.add(this);

        // The stored phone number is the account name sent with the change request.
        userName = UserDataUtil.getPhone(this);
        headTitle.setText("修改密码");
        // The button starts disabled; the text watchers in loadData enable it once both fields
        // reach six characters.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);
    }

    @Override
    protected void loadData() {
        // Shows the clear icon only while the field has focus and holds text; losing focus hides
        // both the cursor and the icon.
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputPwd.setCursorVisible(true);
                    int length = inputPwd.getText().toString().length();
                    if (length > 0) {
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
                // each be at least 6. For example, 'abcdef' here with 'abc' in the confirm field
                // leaves the button disabled and only shows this field's clear icon.
                if (s.length() >= 6 && inputConfirmPwd.getText().toString().trim().length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    // The selector drawable marks the enabled state; the else branch swaps back to
                    // the plain drawable.
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // When the field is emptied, masking and the eye image are reset to hidden, so
                    // the next text typed starts hidden even if it was shown before.
                    if (s.length() == 0) {
                        isHiddenPwd = true;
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
        inputConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputConfirmPwd.setCursorVisible(true);
                    int length = inputConfirmPwd.getText().toString().length();
                    if (length > 0) {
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
        // Mirrors the first watcher with the fields swapped, so editing either field re-checks
        // both lengths.
        inputConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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

    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.clearConfirmPwd, R.id.eyeConfirmPwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPwd://清除密码:按钮可点击
                // Setting empty text fires the watcher, which also resets masking and hides the
                // clear icon; the next two lines disable the button directly.
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd://密码是否可见:按钮可点击
                // Focus moves to the field first so the cursor placement below applies to it.
                inputPwd.requestFocus();
                String psd = inputPwd.getText().toString();
                // With no text there is nothing to reveal, so a toast is shown and the hidden flag
                // is left unchanged.
                if (TextUtils.isEmpty(psd)) {
                    new ToastUtil(ModifyPwdActivity.this, "请输入6位以上密码");
                    return;
                }
                isHiddenPwd = !isHiddenPwd;
                if (isHiddenPwd) {
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimayincang);
                } else {
                    // HideReturnsTransformationMethod displays the characters as typed, which is
                    // the visible state.
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimaxianshi);
                }
                //保持光标在最后
                inputPwd.postInvalidate();
                Editable etext = inputPwd.getText();
                // Editable already extends Spannable, so this check always passes and the
                // selection is set to the text length.
                if (etext instanceof Spannable) {
                    Spannable spanText = etext;
                    Selection.setSelection(spanText, etext.length());
                }
                break;
            case R.id.clearConfirmPwd://再次清除密码:按钮可点击
                inputConfirmPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyeConfirmPwd://再次密码是否可见:按钮可点击
                // Same toggle as the eye icon above, applied to the confirm field and its own
                // isHiddenConfirmPwd flag.
                inputConfirmPwd.requestFocus();
                String confirmPsd = inputConfirmPwd.getText().toString();
                if (TextUtils.isEmpty(confirmPsd)) {
                    new ToastUtil(ModifyPwdActivity.this, "请输入6位以上密码");
                    return;
                }
                isHiddenConfirmPwd = !isHiddenConfirmPwd;
                if (isHiddenConfirmPwd) {
                    inputConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyeConfirmPwd.setImageResource(R.drawable.mimayincang);
                } else {
                    inputConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyeConfirmPwd.setImageResource(R.drawable.mimaxianshi);
                }
                //保持光标在最后
                inputConfirmPwd.postInvalidate();
                Editable etext02 = inputConfirmPwd.getText();
                if (etext02 instanceof Spannable) {
                    Spannable spanText02 = etext02;
                    Selection.setSelection(spanText02, etext02.length());
                }
                break;
            case R.id.confirmPwd:
                String newPwd = inputPwd.getText().toString();
                String sureNewPwd = inputConfirmPwd.getText().toString();
                // If either field is empty the click does nothing, not even a toast.
                if (TextUtils.isEmpty(sureNewPwd) || TextUtils.isEmpty(newPwd)) {
                    return;
                }
                if (!TextUtils.equals(sureNewPwd, newPwd)) {
                    // The dialog is created before the control so that whichever callback answers
                    // can dismiss it.
                    mDialog = new MyProgressDialog(this, "正在修改中...");
                    mDialog.showDialog();
                    // The activity is passed both as context and as the ModifyPwdIF listener; the
                    // outcome comes back through requestError or setModifyPwdData.
                    new ModifyPwdControl(this, this, userName, newPwd, sureNewPwd);
                } else {
                    new ToastUtil(ModifyPwdActivity.this, "两次输入一致,请重新输入");
                }
                break;
        }
    }

    /**
     * Both flags start true, matching masked fields; the watchers force them back to true when a
     * field is emptied.
     */
    private boolean isHiddenPwd = true;        //实现切换密码是否可见
    private boolean isHiddenConfirmPwd = true; //实现切换密码是否可见
    /**
     * Filled from the stored phone in initView before any request can be sent.
     */
    private String userName = "";

    @Override
    public void requestError() {
        // Closes the dialog opened by the submit click and shows a network-failure toast.
        mDialog.dismissDialog();
        new ToastUtil(ModifyPwdActivity.this, "暂时无网络,请检查网络连接");
    }

    @Override
    public void setModifyPwdData(SmsBean beans) {
        mDialog.dismissDialog();
        // Flag "1" opens the success screen; this activity stays open until that screen finishes
        // everything in the collector. Any other flag shows the server's infos text as a toast.
        if (TextUtils.equals("1", beans.getFlag())) {
            Intent intent = new Intent();
            intent.setClass(this, ModifyPwdSuccessActivity.class);
            startActivity(intent);
        } else {
            new ToastUtil(ModifyPwdActivity.this, beans.getInfos());
        }
    }
}
