/*
 * Callback taking a RefreshSubjectBean for collected-question data, with requestError as the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.RefreshSubjectBean;

/**
 * 我收藏的题的数量
 *
 *
 */
public interface CollectionSubjectIF {
    void setCollectionSubjectData(RefreshSubjectBean collectionSubjectBean);

    void requestError();
}
