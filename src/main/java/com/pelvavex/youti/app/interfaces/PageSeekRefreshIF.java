/*
 * Search callback: getPageSeekData receives a SeekBean, and two parameterless methods cover the
 * remaining cases.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.SeekBean;

/**
 * 搜索界面下拉刷新回调接口
 *
 */
public interface PageSeekRefreshIF {
    void getPageSeekData(SeekBean seekBean);

    void pageSeekNoData();

    void pageSeekNoNekWork();
}
