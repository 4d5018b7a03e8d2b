/*
 * Three data callbacks and one error callback: ad and column results share FindAdBean, and article
 * results use FindArticleBean.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.FindAdBean;
import com.pelvavex.youti.app.bean.FindArticleBean;

/**
 * 发现文章接口
 *
 *
 */
public interface FindAdIF {
    void setFindAdData(FindAdBean adBean);

    void setFindArticleData(FindArticleBean articleBean);

    void setFindColumnData(FindAdBean columnBean);

    /**
     * 接口请求错误方法
     */
    void requestError();
}
