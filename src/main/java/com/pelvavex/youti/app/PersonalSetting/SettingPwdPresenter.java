/*
 * Sits between the password screen and SettingPwdModelImpl: it checks the three entries locally,
 * sends valid ones, and turns the reply into view calls, starting logout after a successful
 * change.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.bean.CodeBeanResetPassWd;
import com.pelvavex.youti.app.interfaces.SettingPwdListener;

public class SettingPwdPresenter implements SettingPwdListener {
    private SettingPwdView settingPwdView;
    private SettingPwdModel settingPwdModel;

    public SettingPwdPresenter(SettingPwdView settingPwdView){
        this.settingPwdView=settingPwdView;
        // The view must also be an Activity, since it is cast here and handed to the model.
        settingPwdModel=new SettingPwdModelImpl((Activity)settingPwdView);
    }

    @Override
    public void noNetConnected() {
        settingPwdView.noConnectNet();
    }

    @Override
    public void returnReviseData(CodeBeanResetPassWd codeBean) {
        // Flag "1" means success, so the success toast is shown and then the logout request
        // starts; any other flag shows the server's infos text.
        if(codeBean.getFlag().equals("1")){
            settingPwdView.pwdIsReviseSuccess("");
            settingPwdModel.dealLoginStatus();
        }else {
            settingPwdView.returnErrorInfo(codeBean.getInfos());
        }
    }


    public void revisePwd(SettingRevisePwdActivity activity,String newPwd, String confirmPwd,String old_pwd) {
        // Checks run in order and stop at the first failure: any empty field, then any field
        // shorter than 6 characters, then a mismatch. For example, abc123, abc124 and oldpass pass
        // the first two checks and end in pwdIsNotSample.
        if(TextUtils.isEmpty(newPwd)||TextUtils.isEmpty(confirmPwd)||TextUtils.isEmpty(old_pwd)){
            settingPwdView.pwdIsEmpty();

        }else if(newPwd.length()<6||confirmPwd.length()<6||old_pwd.length()<6){
            settingPwdView.pwdIsShort();
        }else if(!newPwd.equals(confirmPwd)){
            settingPwdView.pwdIsNotSample();
        }else {
            settingPwdModel.configurePwd(UserInfoUtil.getUserName(),newPwd,old_pwd,this);
        }
    }





}
