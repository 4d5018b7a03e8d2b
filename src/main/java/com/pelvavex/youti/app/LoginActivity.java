/*
 * Runs the phone-and-password login screen and the two-step sign-in that follows it. The text
 * watchers and focus listeners only change the clear icons, the eye icon and the login button's
 * background; the real checks run when the login button is tapped. That tap opens a progress
 * dialog and starts LoginControl with this activity as its callback. A reply with flag "1" in
 * setLoginData starts ValidateLoginControl, and setValidateLoginData then stores the account's
 * details through UserDataUtil, SpUtil and GreenDaoUtil and opens either SelectExamTypeActivity or
 * MainActivity. mDialog is shared by these steps: it is created on the tap and dismissed by
 * whichever callback ends the attempt.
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

import com.pelvavex.youti.app.bean.LoginBean;
import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.bean.ValidateLoginBean;
import com.pelvavex.youti.app.control.LoginControl;
import com.pelvavex.youti.app.control.ValidateLoginControl;
import com.pelvavex.youti.app.interfaces.LoginIF;
import com.pelvavex.youti.app.interfaces.ValidateLoginIF;
import com.pelvavex.youti.app.utils.GetSidUtil;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.SpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginIF,ValidateLoginIF{

    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.clearPhone)
    ImageView clearPhone;
    @BindView(R.id.immediateLogin)
    Button immediateLogin;

    /**
     * Created anew on each login tap that passes the checks; requestError, setLoginData and
     * setValidateLoginData dismiss it, so they rely on a tap having created it.
     */
    private MyProgressDialog mDialog;

    /**
     * True while the password is masked; the eye button flips it, and emptying the field resets it
     * to true.
     */
    private boolean isHidden = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void loadData() {

        //电话号码
        String phoneNum = UserDataUtil.getPhone(this);
        // Fills the field with the phone number stored by a previous successful login, if there is
        // one.
        if (!TextUtils.isEmpty(phoneNum)){
            inputPhone.setText(phoneNum);
        }

        //输入账号
        inputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                LogUtil.e("inputPhone hasFocus","====="+hasFocus);

                // The clear icon shows only while the field has focus and text; losing focus
                // always hides it.
                if(hasFocus) {
                    inputPhone.setCursorVisible(true);
                    if (inputPhone.getText().toString().length()>0){
                        clearPhone.setVisibility(View.VISIBLE);
                    }else {
                        clearPhone.setVisibility(View.INVISIBLE);
                    }

                } else {
                    inputPhone.setCursorVisible(false);
                    clearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>=1){

                    clearPhone.setVisibility(View.VISIBLE);

                }else{
                    clearPhone.setVisibility(View.INVISIBLE);
                }
                // Only a visual cue, and it matches the submit checks: an 11-character phone and a
                // 6 to 20 character password give the active background. This watcher counts the
                // phone untrimmed, while the password watcher trims it.
                if (inputPwd.getText().toString().length()>=6 && inputPwd.getText().toString().length()<=20 && s.length() == 11) {
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //输入密码
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("inputPwd hasFocus","====="+hasFocus);
                if(hasFocus) {
                    inputPwd.setCursorVisible(true);
                    if (inputPwd.getText().toString().length()>0){
                        clearPwd.setVisibility(View.VISIBLE);
                    }else {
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
                // This check uses the same 6 to 20 limit as the phone watcher and the submit
                // check.
                if(s.length()>=6 && s.length()<=20 && inputPhone.getText().toString().trim().length()==11){
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                }else {


                    // Emptying the password masks it again and restores the closed-eye icon, so
                    // the next reveal starts from the hidden state.
                    if(s.length()==0){
                        isHidden = true;

                        clearPwd.setVisibility(View.INVISIBLE);

                        eyePwd.setImageResource(R.drawable.mimayincang);
                        //设置EditText的密码隐藏
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }else {
                        clearPwd.setVisibility(View.VISIBLE);
                    }

                    // The inactive background is set on every change that fails the length check.
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.headBack, R.id.clearPhone, R.id.clearPwd,R.id.eyePwd,R.id.immediateLogin,R.id.retrievePwd,R.id.immediateRegister})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;

            case R.id.clearPhone:
                inputPhone.setText("");
                break;

            case R.id.clearPwd:
                inputPwd.setText("");
                break;

            case R.id.eyePwd:

                // Focus goes to the password field first, so the cursor placement below applies to
                // it.
                inputPwd.requestFocus();

                // With an empty field the mask state is left unchanged and only a toast appears.
                if(TextUtils.isEmpty(inputPwd.getText().toString())){
                    new ToastUtil(this,"请输入6位以上密码");
                }else {
                    isHidden = !isHidden;
                    if (isHidden) {

                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimayincang);
                    } else {
                        inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    //切换后将EditText光标置于末尾
                    inputPwd.postInvalidate();

                    // Changing the transformation method can move the selection, so the cursor is
                    // set back after the last character.
                    CharSequence charSequence = inputPwd.getText();
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                }

                break;

            case R.id.immediateLogin:

                // The phone is trimmed, but the password is not, so spaces count toward its length
                // and are then rejected by the space check.
                String phoneNum = inputPhone.getText().toString().trim();
                String password = inputPwd.getText().toString();

                if (phoneNum.length()!=11){
                    new ToastUtil(this,"请输入11位手机号码");
                    break;
                }

                if(password.length()<6 || password.length()>20){
                    new ToastUtil(this,"请输入6到20位密码");
                    break;
                }

                if (password.contains(" ")) {
                    new ToastUtil(this,"密码不能包含空格");
                    break;
                }

                LogUtil.e("thithis","======="+getClass().getSimpleName());

                mDialog = new MyProgressDialog(this,"正在登录中...");
                mDialog.showDialog();

                // A stored sid is requested through GetSidUtil only when none is saved;
                // LoginControl is created as soon as that call returns.
                if(TextUtils.isEmpty(UserDataUtil.getSid(this))){
                    GetSidUtil.getInstance(this).getSid();
                }

                // This activity is passed as the LoginIF, so the reply arrives in requestError or
                // setLoginData below.
                new LoginControl(this,this,phoneNum,password);

                break;

            case R.id.retrievePwd:
                Intent intent1 = new Intent();
                intent1.setClass(this,RetrievePwdActivity.class);
                startActivity(intent1);
                break;

            case R.id.immediateRegister:
                Intent intent2 = new Intent();
                intent2.setClass(this,RegisterActivity.class);
                startActivity(intent2);
                break;

            default:
                break;
        }
    }

    @Override
    public void requestError() {
        // Ends the attempt, so the dialog is closed before the network error toast appears.
        mDialog.dismissDialog();
        new ToastUtil(this,"登录失败,请检查网络...");
    }

    @Override
    public void setLoginData(LoginBean loginBean) {
        LogUtil.e("loginBean","===="+loginBean.toString());

        // Flag "1" means the first step passed; the dialog stays open while ValidateLoginControl
        // runs, and this activity is passed again to receive setValidateLoginData.
        if(TextUtils.equals("1",loginBean.getFlag())){

            new ValidateLoginControl(this,this);

        }else{
            mDialog.dismissDialog();
            // Any other flag ends the attempt and shows the server's infos text.
            new ToastUtil(this,loginBean.getInfos());
        }


    }

    /**
     * Filled from the local record for this phone in setValidateLoginData; examPostion stays -1
     * while no record has been read.
     */
    private String examId,examName;
    private int examPostion = -1;
    @Override
    public void setValidateLoginData(ValidateLoginBean validateLoginBean) {
        LogUtil.e("validateBean","====="+validateLoginBean.toString());

        // The dialog closes before the flag is checked, so the failure branch needs no dismiss of
        // its own.
        mDialog.dismissDialog();

        final String phoneNum = validateLoginBean.getData().getPhone();

        if(TextUtils.equals("1",validateLoginBean.getFlag())){
            /*
            读取本地保存的考试信息
             */
            TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phoneNum);
            // examId from this record is the exam type that the power entries below are matched
            // against.
            if (userData!=null){
                examId = userData.getExamId();
                examName = userData.getExamName();
                examPostion = userData.getExamPostion();
            }
            /*
            过期状态更新
             */
            TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
            // powr maps an identity key to a map from type to validity. Only identities "2" (VIP)
            // and "3" (student) fill fields on tableOfUserinfoBean, and any other identity clears
            // all four.
            HashMap<String, HashMap<String, String>> powr = validateLoginBean.getData().getPowr();
            if(powr!=null) {
                Iterator<String> it = validateLoginBean.getData().getPowr().keySet().iterator();

                JSONObject jsonUserInfo = new JSONObject();
                JSONObject jsonPower = new JSONObject();


                while (it.hasNext()) {
                    JSONObject jsonNum = new JSONObject();

                    String userIdentity = it.next();
                    LogUtil.e("userIdentity","====="+userIdentity);

                    HashMap<String, String> typeValidities = powr.get(userIdentity);


                    // Each identity's types are also copied into jsonNum, which becomes the value
                    // under that identity's key in jsonPower.
                    Iterator<String> its = typeValidities.keySet().iterator();






                    while (its.hasNext()) {

                        String userType = its.next();
                        LogUtil.e("userType", "=====" + userType);

                        String userValidaty = typeValidities.get(userType);

                        LogUtil.e("userValidaty", "=====" + userValidaty);

                        //VIP用户
                        if (TextUtils.equals("2", userIdentity)){
                            //匹配当前考试类型后停止遍历
                            if (TextUtils.equals(userType, examId)){
                                tableOfUserinfoBean.setVipType(userType);
                                tableOfUserinfoBean.setVipValidaty(userValidaty);
                                break;
                            }else {

                                tableOfUserinfoBean.setVipType("");
                                tableOfUserinfoBean.setVipValidaty("");
                            }

                        }else if (TextUtils.equals("3",userIdentity)){
                            //学生用户
                            if (TextUtils.equals(userType, examId)){
                                tableOfUserinfoBean.setStudentType(userType);
                                tableOfUserinfoBean.setStudentValidaty(userValidaty);
                                break;
                            }else {
                                tableOfUserinfoBean.setStudentType("");
                                tableOfUserinfoBean.setStudentValidaty("");
                            }
                        }else {
                            tableOfUserinfoBean.setVipType("");
                            tableOfUserinfoBean.setVipValidaty("");
                            tableOfUserinfoBean.setStudentType("");
                            tableOfUserinfoBean.setStudentValidaty("");
                        }

                        try {
                            jsonNum.put(userType, userValidaty);
                        } catch (JSONException e) {
                            LogUtil.e("eee","===="+e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    try {
                        jsonPower.put(userIdentity,jsonNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // jsonUserInfo is saved under "user_info_data" after each identity, so the
                    // value stored after the loop holds the power objects of every identity
                    // visited.
                    try {
                        jsonUserInfo.put("power",jsonPower);
                        SpUtil.put(this, "user_info_data",jsonUserInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            new ToastUtil(this,"登录成功");

            // Login state, phone, image, user id and the VIP and student values are stored before
            // routing, and the next screens are opened after this.
            UserDataUtil.setIsLogin(this,true);
            UserDataUtil.setPhone(this,phoneNum);
            UserDataUtil.setUserImg(this,validateLoginBean.getData().getIs_img());
            UserDataUtil.setUserId(this,validateLoginBean.getData().getUserid());
            UserDataUtil.setIsVip(this,validateLoginBean.getData().getVip());
            UserDataUtil.setIsStudent(this,validateLoginBean.getData().getMember());

            Intent intent = new Intent();

            // A record with both exam name and id keeps its exam: it is updated with the power
            // fields and saved position, and MainActivity opens. A record lacking either gets a
            // fresh record with position -1, and SelectExamTypeActivity opens with startType "1".
            if(userData!=null){
                if(TextUtils.isEmpty(examName)||TextUtils.isEmpty(examId)){
                    TableOfUserinfoBean tableOfUserinfoBeanIntro = new TableOfUserinfoBean();
                    tableOfUserinfoBeanIntro.setPhone(phoneNum);
                    tableOfUserinfoBeanIntro.setExamPostion(-1);
                    GreenDaoUtil.insertUserData(tableOfUserinfoBeanIntro);

                    intent.putExtra("startType","1");
                    intent.setClass(this,SelectExamTypeActivity.class);
                    startActivity(intent);
                }else{
                    tableOfUserinfoBean.setExamPostion(examPostion);
                    // tableOfUserinfoBean never gets a phone set; the record to update is chosen
                    // by phoneNum.
                    GreenDaoUtil.updataUserData(phoneNum,tableOfUserinfoBean);

                    intent.setClass(this,MainActivity.class);
                    startActivity(intent);
                }
            }else {
                LogUtil.e("phoneNum","===22222");
                TableOfUserinfoBean tableOfUserinfoBeann = new TableOfUserinfoBean();
                tableOfUserinfoBeann.setPhone(phoneNum);
                tableOfUserinfoBeann.setExamPostion(-1);
                GreenDaoUtil.insertUserData(tableOfUserinfoBeann);

                intent.putExtra("startType","1");
                intent.setClass(this,SelectExamTypeActivity.class);
                startActivity(intent);
            }

            // Closing the login page after success keeps Back from returning to it.
            finish();

        }else {
            // Reached when the second step's flag is not "1"; the dialog was already closed above.
            new ToastUtil(this,"登录失败,请重试");
        }


    }
}
