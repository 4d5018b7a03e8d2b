/*
 * Search callback: one method receives a SeekBean, and two parameterless methods are named for the
 * no-data and no-network cases.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.SeekBean;

/**
 * 搜索界面，下拉刷新的回调接口
 *
 *
 */
public interface PageSeekClassfiyFreshIF {
    void getPageSeekClassfiyFreshData(SeekBean seekBean);

    void getPageSeekClassfiyFreshNoData();

    void getpageSeekClassfiyNoNet();
}
