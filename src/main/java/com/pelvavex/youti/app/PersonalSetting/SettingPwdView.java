/*
 * Callbacks the presenter uses to report validation results and server replies to the screen.
 */
package com.pelvavex.youti.app.PersonalSetting;

public interface SettingPwdView {
    void pwdIsShort();
    void pwdIsNotSample();
    void noConnectNet();
    void pwdIsEmpty();
    void pwdIsReviseSuccess(String s);
    void returnErrorInfo(String infos);
}
