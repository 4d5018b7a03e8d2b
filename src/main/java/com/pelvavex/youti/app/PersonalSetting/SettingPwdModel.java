/*
 * Model contract for changing a password and then logging the user out.
 */
package com.pelvavex.youti.app.PersonalSetting;

import com.pelvavex.youti.app.interfaces.SettingPwdListener;

public interface SettingPwdModel {
    //  修改密码
    void configurePwd(String userName, String pwd,String old_pwd,SettingPwdListener settingListener);
    void dealLoginStatus();
}
