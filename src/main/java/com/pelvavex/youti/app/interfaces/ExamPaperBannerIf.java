/*
 * Callback contract that receives a FindAdBean, or reports the case of no data or no network.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.FindAdBean;

public interface ExamPaperBannerIf {
    void getExamPaperBannerData(FindAdBean findAdBeans);
    void getBannerNoDataNoNet();
}
