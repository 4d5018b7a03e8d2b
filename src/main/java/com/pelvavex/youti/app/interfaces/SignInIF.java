/*
 * Callback contract with a single method that receives the sign-in result as an IsSignInBean.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.IsSignInBean;

public interface SignInIF {
    void setSignInData(IsSignInBean isSignInBean);
}
