/*
 * Callback contract for changing the password: it receives a CodeBeanResetPassWd result, or
 * reports that no network is connected.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.CodeBeanResetPassWd;

/**
 * @desc: 修改密码的的回调
 */
public interface SettingPwdListener {
    void returnReviseData(CodeBeanResetPassWd codeBeanResetPassWd);

    void noNetConnected();
}
