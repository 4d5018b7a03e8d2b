/*
 * Callback pair: setMyCollectionData receives a CollectionListBean, requestError is the other
 * outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.CollectionListBean;

/**
 * 我的收藏
 */
public interface MyCollectionListIF {
    void setMyCollectionData(CollectionListBean collectionListBean);

    void requestError();
}
