/*
 * Callback: getSeekData receives a SeekBean, while noData and noWork take no arguments.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.SeekBean;

/**
 * 搜索接口
 *
 */
public interface SeekIF {
    void getSeekData(SeekBean bean);

    void noData();

    void noWork();
}
