/*
 * Callback pair: setCityListData receives a CityListBean, requestError is the other outcome.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.CityListBean;

/**
 * 城市列表的所有接口
 *
 *
 */
public interface CityListIF {
    void setCityListData(CityListBean cityListBean);

    void requestError();
}
