/*
 * Callback contract that delivers an ExtractPriceBean, or reports separately an error or no
 * network.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.ExtractPriceBean;

public interface ExtractPriceIF {
    void setExtractPriceData(ExtractPriceBean extractPriceBean);
    void onError();
    void noNetWork();
}
