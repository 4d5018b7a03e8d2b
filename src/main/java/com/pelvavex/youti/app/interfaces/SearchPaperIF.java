/*
 * Search callback taking a PaperBean, the type PaperIF also uses, plus a parameterless no-data
 * method and requestError.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.PaperBean;

/**
 * 试卷搜索结果回调接口
 */
public interface SearchPaperIF {
    void setSearchPaperData(PaperBean paperBean);

    void getPageSeekFreeVipStudentNoDatA();

    void requestError();
}
