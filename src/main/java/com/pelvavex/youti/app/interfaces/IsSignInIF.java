/*
 * Callback contract with a single method that receives an IsSignInBean result.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.IsSignInBean;

public interface IsSignInIF {
    void setIsSignInData(IsSignInBean isSignInBean);
}
