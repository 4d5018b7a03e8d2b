/*
 * Login screen that checks a phone number and password on the device, sends them through
 * LoginControl, and on an accepted reply asks ValidateLoginControl for the user's profile. Both
 * controls reply through the LoginIF and ValidateLoginIF methods here, so control runs from the
 * immediateLogin click to setLoginData and then to setValidateLoginData. mDialog is shown before
 * the first request and closed on error or at the last step. setValidateLoginData reads the exam
 * choice stored on the device for that phone, builds VIP and student power values from the reply,
 * saves them through GreenDaoUtil, and opens either exam selection or the main screen.
 * updateBntState ties the phone length, the password length and the agreement tick to whether the
 * login button can be clicked.
 */
package com.pelvavex.youti.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;
import com.pelvavex.itc_wx.coreframework.utils.PermissionUtil;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.LoginBean;
import com.pelvavex.youti.app.bean.UserInfoBean;
import com.pelvavex.youti.app.bean.ValidateLoginBean;
import com.pelvavex.youti.app.control.LoginControl;
import com.pelvavex.youti.app.control.ValidateLoginControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.LoginIF;
import com.pelvavex.youti.app.interfaces.ValidateLoginIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.Bugly;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录页
 */

public class LoginActivity extends AppBaseActivity implements LoginIF, ValidateLoginIF {

    /**
     * Intent extra key. When the launching intent has it, a successful login also opens the living
     * room whose id is stored under LIVING_ROOM_ID.
     */
    public static final String FROM_QUESTION_FRAGMENT = "FromQuestionFragment";
    public static final String LIVING_ROOM_ID = "livingRoomId";
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.clearPhone)
    ImageView clearPhone;
    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.immediateLogin)
    Button immediateLogin;
    @BindView(R.id.cb_secret_hint)
    TextView cbSecretHint;
    /**
     * True while the password is masked. eyePwd toggles it, and emptying the password field always
     * sets it back to true.
     */
    private boolean isHidden = true;
    /**
     * These two values are read only by the RESULT branch of mHandler, which passes them as token
     * and id to the second LoginControl constructor.
     */
    private String mUniqueId;
    private String mAccessToken;
    private String mResultString;
    protected static final int RESULTOFSIMINFO = 2;
    /**
     * Message code that mHandler acts on. Other codes fall through the switch with no effect.
     */
    private static final int RESULT = 1;
    /**
     * Exam choice loaded from this phone's stored record in setValidateLoginData. examId is the
     * first key looked up in the power maps, and parentExamId is the VIP fallback key.
     */
    private String parentExamId;
    /**
     * -1 means no exam position is chosen, which is the same value written into new stored
     * records.
     */
    private int examPostion = -1;
    private String examId;
    private String examName;
    /**
     * A new dialog is made for each login attempt. It is closed in requestError, when setLoginData
     * gets a rejected reply, and at the start of setValidateLoginData.
     */
    private MyProgressDialog mDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource the base activity inflates for this screen.
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Asks for camera and storage permissions. All three callbacks are empty, so the screen
        // carries on the same way whether the user grants them or not.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.translate));
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, rxPermissions, PelvavexUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Fills in the stored user name so a returning user only types the password. This runs
        // before the text watcher below is attached, so the prefill does not call updateBntState;
        // the button keeps its layout state until the next edit.
        String userName = UserInfoUtil.getUserName();
        if (!TextUtils.isEmpty(userName)) {
            inputPhone.setText(userName);
        }
        // The clear icon shows only while the field has focus and holds text. Losing focus hides
        // both the icon and the cursor.
        inputPhone.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            LogUtil.e("inputPhone hasFocus", "=====" + hasFocus);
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
                // Shows the clear icon as soon as there is one character, without checking focus
                // again.
                if (s.length() >= 1) {
                    clearPhone.setVisibility(View.VISIBLE);
                } else {
                    clearPhone.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit checks again whether login is allowed.
                updateBntState();
            }
        });
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("inputPwd hasFocus", "=====" + hasFocus);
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
                // When the password becomes empty, whether by typing or through the clear icon,
                // the field goes back to masked mode with the closed-eye icon, so the next entry
                // starts hidden.
                if (s.length() == 0) {
                    isHidden = true;
                    clearPwd.setVisibility(View.INVISIBLE);
                    eyePwd.setImageResource(R.drawable.mimayincang);
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    clearPwd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBntState();
            }
        });
        // Builds the agreement text with two clickable spans. One opens the user agreement page
        // and the other opens the privacy policy page, both in WebActivity.
        cbSecretHint.setText(new SpanUtils()
                        .append("同意有题")
                        .append("《用户协议》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                WebActivity.startWebActicity(LoginActivity.this, "http://portal.example/zt/protocol/", "用户协议");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Removes the default link underline, so the links stand out only
                                // by their color.
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(getResources().getColor(R.color.color_00B0F1))
                        .append("和")
                        .append("《隐私政策》")
                        .setForegroundColor(getResources().getColor(R.color.color_00B0F1))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                WebActivity.startWebActicity(LoginActivity.this, "http://portal.example/zt/privacy_policy/", "隐私政策");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        })
                        .create()
        );
        // Without a link movement method, taps on the ClickableSpans would not reach their
        // onClick.
        cbSecretHint.setMovementMethod(new LinkMovementMethod());
        cbSecretHint.setFocusable(false);
    }

    /**
     * One handler for every bound click. The view id chooses the action.
     */
    @OnClick({R.id.retrievePwd, R.id.clearPhone, R.id.clearPwd, R.id.eyePwd, R.id.immediateLogin, R.id.headBack, R.id.immediateRegister, R.id.cb_secret_hint})
    public void onViewClicked(View view) {
        Intent intent;
        Drawable drawable;
        switch (view.getId()) {
            case R.id.headBack:
                // The header back button closes every activity, not only this one, just as the
                // hardware back key does in onKeyDown.
                ActivityUtils.finishAllActivities();
                break;
            case R.id.retrievePwd:
                intent = new Intent();
                intent.setClass(LoginActivity.this, RetrievePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.immediateLogin:
                // The phone is trimmed but the password is not. A leading or trailing space in the
                // password therefore reaches the space check below and is rejected.
                String phone = inputPhone.getText().toString().trim();
                String pwd = inputPwd.getText().toString();
                // The checks run in order and only the first failure is shown. For example, a
                // 10-digit phone with a 3-character password reports only the phone message.
                if (phone.length() != 11) {
                    ToastUtils.showShort("请输入11位手机号码");
                } else if ((pwd.length() < 6 || pwd.length() > 20)) {
                    ToastUtils.showShort("请输入6到20位密码");
                } else if (pwd.contains(" ")) {
                    ToastUtils.showShort("密码不能包含空格");
                } else {
                    LogUtil.e("thithis", "=======" + this.getClass().getSimpleName());
                    // The dialog is made before the request so that the reply callbacks have
                    // something to close. LoginControl is given this activity as both of its first
                    // two arguments.
                    mDialog = new MyProgressDialog(this, "正在登录中...");
                    mDialog.showDialog();
                    new LoginControl(this, this, phone, pwd);
                }
                break;
            case R.id.clearPhone:
                inputPhone.setText("");
                break;
            case R.id.clearPwd:
                inputPwd.setText("");
                break;
            case R.id.eyePwd:
                // The field takes focus first, so the cursor placed at the end of this case lands
                // in the password field.
                inputPwd.requestFocus();
                // An empty field leaves the mode unchanged. The reset in onTextChanged already
                // keeps an empty field masked.
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    ToastUtils.showShort("请输入6位以上密码");
                    return;
                }
                isHidden = !isHidden;
                //切换隐藏和显示
                if (isHidden) {
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimayincang);
                } else {
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimaxianshi);
                }
                // Redraws the field so the new transformation shows at once.
                inputPwd.postInvalidate();
                //设置光标位置
                Editable etext = inputPwd.getText();
                if (etext instanceof Spannable) {
                    Selection.setSelection((Spannable) etext, etext.length());
                }
                break;
            case R.id.immediateRegister:
                intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.cb_secret_hint:
                // Toggles the agreement tick. The drawable is chosen from the state before the
                // flip, so an unselected view gets dl_dui and then becomes selected. setBounds is
                // needed because setCompoundDrawables draws with the drawable's own bounds.
                if (!cbSecretHint.isSelected()) {
                    drawable = getResources().getDrawable(R.drawable.dl_dui);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                } else {
                    drawable = getResources().getDrawable(R.drawable.dl_duim);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                cbSecretHint.setCompoundDrawables(drawable, null, null, null);
                cbSecretHint.setSelected(!cbSecretHint.isSelected());
                // Checks the button again, because agreement is one of its three conditions.
                updateBntState();
                break;
        }
    }

    /**
     * Enables login only when the password has at least 6 characters, the trimmed phone has
     * exactly 11, and the agreement is selected. For example, 11 digits with a 5-character
     * password leaves the button unclickable with the plain background. The 20-character limit and
     * the space rule are checked only on click.
     */
    private void updateBntState() {
        if (inputPwd.length() >= 6 && inputPhone.getText().toString().trim().length() == 11 && cbSecretHint.isSelected()) {
            immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
            immediateLogin.setClickable(true);
        } else {
            immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
            immediateLogin.setClickable(false);
        }
    }

    /**
     * On RESULT, starts a LoginControl with the stored access token and unique id, using the
     * five-argument form with an empty last argument.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case RESULT:
                    String token = mAccessToken;
                    String openiId = mUniqueId;
                    new LoginControl(LoginActivity.this, LoginActivity.this, token, openiId, "");
                    break;
            }
        }
    };

    @Override
    public void requestError() {
        // Failure path: closes the login dialog and shows a network error toast.
        mDialog.dismissDialog();
        ToastUtils.showShort("登录失败,请检查网络...");
    }

    @Override
    public void setLoginData(LoginBean loginBean) {
        LogUtil.e("loginBean", "====" + loginBean.toString());
        // Flag "1" means the credentials were accepted. The dialog then stays open while
        // ValidateLoginControl fetches the profile. Any other flag closes the dialog, and every
        // flag except "0" also shows the server's message as a toast.
        if (TextUtils.equals("1", loginBean.getFlag())) {
            //登录成功后获取用户信息
            new ValidateLoginControl(this, this);
            loginBean.getData().getEmail();
        } else {
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            if (!TextUtils.equals("0", loginBean.getFlag())) {
                ToastUtils.showShort(loginBean.getInfos());
            }
        }
    }

    @Override
    public void setValidateLoginData(ValidateLoginBean validateLoginBean) {
        LogUtil.e("validateBean", "=====" + validateLoginBean.toString());
        // The dialog is closed before the flag check, so it ends on both outcomes.
        mDialog.dismissDialog();
        String phoneNum = validateLoginBean.getData() != null ? validateLoginBean.getData().getPhone() : null;
        if (TextUtils.equals("1", validateLoginBean.getFlag())) {
            //查询数据库
            TableOfUserinfoBean dbdata = GreenDaoUtil.getUserData(phoneNum);
            if (dbdata != null) {
                examId = dbdata.getExamId();
                examName = dbdata.getExamName();
                examPostion = dbdata.getExamPostion();
                // If ExamTypeHelper does not know the exam id, parentExamId keeps whatever value
                // the field already held.
                if (ExamTypeHelper.getExamType(examId) != null) {
                    parentExamId = ExamTypeHelper.getExamType(examId).getParentId();
                }
            }
            TableOfUserinfoBean tableData = new TableOfUserinfoBean();
            // The whole power map is saved as JSON in shared preferences under user_info_data,
            // even when it is null.
            HashMap<String, HashMap<String, String>> powr = validateLoginBean.getData().getPowr();
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setPower(powr);
            SPStaticUtils.put("user_info_data", new Gson().toJson(userInfoBean));
            if (powr != null) {
                // Key "2" holds VIP entries keyed by exam id. The current exam is tried first,
                // then its parent, and otherwise both fields become empty. For example, if examId
                // is A, A has no value, and its parent P has one, vipType becomes P with P's
                // value.
                Map<String, String> power = powr.get("2");
                if (power != null) {
                    if (!TextUtils.isEmpty(power.get(examId))) {
                        tableData.setVipType(examId);
                        tableData.setVipValidaty(power.get(examId));
                    } else if (!TextUtils.isEmpty(power.get(parentExamId))) {
                        tableData.setVipType(parentExamId);
                        tableData.setVipValidaty(power.get(parentExamId));
                    } else {
                        tableData.setVipType("");
                        tableData.setVipValidaty("");
                    }
                } else {
                    tableData.setVipType("");
                    tableData.setVipValidaty("");
                }
                // Key "3" holds student entries. Only the current exam is looked up, with no
                // fallback to the parent.
                Map<String, String> studentPower = powr.get("3");
                if (studentPower != null) {
                    if (!TextUtils.isEmpty(studentPower.get(examId))) {
                        tableData.setStudentType(examId);
                        tableData.setStudentValidaty(studentPower.get(examId));
                    } else {
                        tableData.setStudentType("");
                        tableData.setStudentValidaty("");
                    }
                } else {
                    tableData.setStudentType("");
                    tableData.setStudentValidaty("");
                }
            } else {
                tableData.setVipType("");
                tableData.setVipValidaty("");
                tableData.setStudentType("");
                tableData.setStudentValidaty("");
            }
            ToastUtils.showShort("登录成功");
            // Records the session user from the profile reply, passing an empty string in the
            // fourth position.
            if (validateLoginBean.getData() != null) {
                UserInfoUtil.logIn(validateLoginBean.getData().getPhone(),
                        validateLoginBean.getData().getUserid(),
                        validateLoginBean.getData().getNickname(),
                        "",
                        validateLoginBean.getData().getIs_img());
            }
            Intent data = new Intent();
            //本机登录过
            if (dbdata != null) {
                if (TextUtils.isEmpty(examName) || TextUtils.isEmpty(examId)) {
                    TableOfUserinfoBean userInfoData = new TableOfUserinfoBean();
                    userInfoData.setPhone(phoneNum);
                    userInfoData.setExamPostion(-1);
                    userInfoData.setExamId("");
                    userInfoData.setExamName("");
                    userInfoData.setCityId("");
                    userInfoData.setCityName("");
                    userInfoData.setSubjectIds("");
                    GreenDaoUtil.insertUserData(userInfoData);
                    data.putExtra("startType", "1");
                    data.setClass(LoginActivity.this, SelectExamTypeActivity.class);
                    startActivity(data);
                } else {
                    tableData.setExamPostion(examPostion);
                    tableData.setExamId(examId);
                    tableData.setExamName(examName);
                    // tableData carries the VIP and student values computed above plus the stored
                    // exam fields, so the update keeps the exam choice while refreshing the
                    // powers.
                    GreenDaoUtil.updataUserData(phoneNum, tableData);
                    data.setClass(LoginActivity.this, MainActivity.class);
                    startActivity(data);
                }
            } else { //首次登录
                LogUtil.e("phoneNum", "===22222");
                TableOfUserinfoBean userInfoData = new TableOfUserinfoBean();
                userInfoData.setPhone(phoneNum);
                userInfoData.setExamPostion(-1);
                userInfoData.setExamId("");
                userInfoData.setExamName("");
                userInfoData.setCityId("");
                userInfoData.setCityName("");
                userInfoData.setSubjectIds("");
                GreenDaoUtil.insertUserData(userInfoData);
                data.putExtra("startType", "1");
                data.setClass(LoginActivity.this, SelectExamTypeActivity.class);
                startActivity(data);
            }
            // Tags crash reports with the user name stored by the logIn call above.
            Bugly.setUserId(this, UserInfoUtil.getUserName());
            // When opened from the question screen, also goes on to the living room named in
            // LIVING_ROOM_ID through the ISDKService that ARouter provides.
            if (getIntent().hasExtra(FROM_QUESTION_FRAGMENT)) {
                ARouter.getInstance().navigation(ISDKService.class).toLivingRoom(getIntent().getStringExtra(LIVING_ROOM_ID));
            }
            // This screen is closed after success on every route.
            finish();
        } else {
            ToastUtils.showShort("登录失败,请重试");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes all activities, and then the default key handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.finishAllActivities();
        }
        return super.onKeyDown(keyCode, event);
    }
}
