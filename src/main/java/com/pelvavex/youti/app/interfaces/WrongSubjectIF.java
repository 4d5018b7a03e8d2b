/*
 * Callback taking a RefreshSubjectBean for wrong-question data, with requestError as the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.RefreshSubjectBean;

/**
 * 我的错题的回调接口
 *
 *
 */
public interface WrongSubjectIF {
    void setWrongSubjectData(RefreshSubjectBean wrongSubjectBean);

    void requestError();
}
