/*
 * Callback taking a RefreshSubjectBean for question-bank list data, with requestError as the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.RefreshSubjectBean;

/**
 * 刷新题库列表的回调接口
 *
 *
 */
public interface RefreshSubjectIF {
    void setRefreshSubjectData(RefreshSubjectBean refreshSubjectBean);

    void requestError();
}
