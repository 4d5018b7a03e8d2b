/*
 * Groups a RefreshSubjectDataBean, a RefreshsubjectDailypaperBean and a list of
 * RefreshSubjectSpecialBean. Each part is independent and null until set.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class RefreshSubjectCommonBean {

    private RefreshSubjectDataBean data;
    private RefreshsubjectDailypaperBean dailypaper;
    private List<RefreshSubjectSpecialBean> special;

    public RefreshSubjectDataBean getData() {
        return data;
    }

    public void setData(RefreshSubjectDataBean data) {
        this.data = data;
    }

    public RefreshsubjectDailypaperBean getDailypaper() {
        return dailypaper;
    }

    public void setDailypaper(RefreshsubjectDailypaperBean dailypaper) {
        this.dailypaper = dailypaper;
    }



    public List<RefreshSubjectSpecialBean> getSpecial() {
        return special;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getSpecial.
     */
    public void setSpecial(List<RefreshSubjectSpecialBean> special) {
        this.special = special;
    }

    /**
     * Each part prints through its own toString. An unset part appears as null, and an empty
     * special list as [].
     */
    @Override
    public String toString() {
        return "RefreshSubjectCommonBean{" +
                "data=" + data +
                ", dailypaper=" + dailypaper +
                ", special=" + special +
                '}';
    }
}
