/*
 * Password change screen that collects the old password, a new one and its confirmation, and hands
 * them to SettingPwdPresenter. The presenter calls back through the SettingPwdView methods, which
 * show toasts. Each of the three fields has an eye icon that switches it between masked and plain
 * text, and the current state of each field is kept in pwdState.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.AppBaseActivity;
import com.pelvavex.youti.app.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingRevisePwdActivity extends AppBaseActivity implements SettingPwdView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.new_pwd)
    EditText newPwd;
    @BindView(R.id.comfirm_pwd)
    EditText comfirmPwd;
    @BindView(R.id.hidePwd1)
    ImageView hidePwd1;
    @BindView(R.id.hidePwd2)
    ImageView hidePwd2;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.oldpwd)
    EditText oldpwd;
    @BindView(R.id.oldphidePwd2)
    ImageView oldphidePwd2;
    private SettingPwdPresenter settingPwdPresenter;
    /**
     * Maps each field's key to whether that field is currently shown in plain text: FirstPwd is
     * the old password, SecondPwd the new one and ThirdPwd the confirmation. All three start false
     * in initData.
     */
    private Map<String, Boolean> pwdState = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the title and hides the register view; it reads bound fields, so they must be bound
        // by the time super.onCreate returns.
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenUtils.setViewTopPading(this, viewTop);
        settingPwdPresenter = new SettingPwdPresenter(this);
        pwdState.put("FirstPwd", false);
        pwdState.put("SecondPwd", false);
        pwdState.put("ThirdPwd", false);
    }


    private void initViews() {
        tvTitle.setText("修改密码");
        register.setVisibility(View.GONE);

    }


    @OnClick({R.id.back, R.id.hidePwd1, R.id.hidePwd2, R.id.complete ,R.id.oldphidePwd2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hidePwd1:
                hide(newPwd, hidePwd1, "SecondPwd");
                break;

            case R.id.hidePwd2:
                hide(comfirmPwd, hidePwd2, "ThirdPwd");
                break;
            case R.id.oldphidePwd2:
                hide(oldpwd,oldphidePwd2,"FirstPwd");
                break;
            // Passes the raw text of all three fields with no trimming; the presenter does all the
            // checks.
            case R.id.complete:
                settingPwdPresenter.revisePwd(this,newPwd.getText().toString()
                        ,comfirmPwd.getText().toString() ,oldpwd.getText().toString());
                break;
        }
    }

    @Override
    public void pwdIsShort() {
        ToastUtils.showShort("请最少输入6位密码");
    }

    @Override
    public void pwdIsNotSample() {
        ToastUtils.showShort("密码不相同");
    }

    @Override
    public void noConnectNet() {
        ToastUtils.showShort("请连接网络");
    }

    @Override
    public void pwdIsEmpty() {
        ToastUtils.showShort("密码不能为空");
    }

    /**
     * Only shows the toast; the logout that follows success is started by the presenter.
     */
    @Override
    public void pwdIsReviseSuccess(String infos) {
        ToastUtils.showShort("修改成功");

    }

    @Override
    public void returnErrorInfo(String infos) {
        ToastUtils.showShort(infos);

    }

    /**
     * Toggles one field. True in pwdState means the field is shown in plain text, so the click
     * masks it and sets the eye_no icon; false does the reverse. The key must be present, since a
     * missing one unboxes null and throws.
     */
    private void hide(EditText et, ImageView iv_hide, String state) {
        //显示或隐藏密码
        if (pwdState.get(state)) {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_hide.setImageResource(R.drawable.eye_no);
        } else {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_hide.setImageResource(R.drawable.eye);
        }
        pwdState.put(state, !pwdState.get(state));
        et.postInvalidate();
        // Moves the cursor to the end of the text after the switch, so typing continues where it
        // left off.
        CharSequence charSequence = et.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.change_pwd;
    }
}
