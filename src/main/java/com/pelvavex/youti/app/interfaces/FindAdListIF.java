/*
 * Callback contract that delivers a FindArticleBean result, or reports that the request failed.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.FindArticleBean;

public interface FindAdListIF {
    void setFindArticleData(FindArticleBean findArticleBeani);
    void requestError();
}
