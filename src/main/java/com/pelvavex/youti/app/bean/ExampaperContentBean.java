/*
 * Serializable bean for one selectable option: the exampaper_selectname, the title text and the
 * title image reference. All are strings, stored without validation and null until set.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;

/**
 * All three fields are String, which is Serializable. Java object serialization can therefore
 * write an instance without needing any other type to support it.
 */
public class ExampaperContentBean implements Serializable {
    private String exampaper_selectname;
    private String exampaper_selecttitle;
    private String exampaper_selecttitleimg;

    public String getExampaper_selecttitle() {
        return exampaper_selecttitle;
    }

    public void setExampaper_selecttitle(String exampaper_selecttitle) {
        this.exampaper_selecttitle = exampaper_selecttitle;
    }

    public String getExampaper_selectname() {
        return exampaper_selectname;
    }

    public void setExampaper_selectname(String exampaper_selectname) {
        this.exampaper_selectname = exampaper_selectname;
    }

    public String getExampaper_selecttitleimg() {
        return exampaper_selecttitleimg;
    }

    public void setExampaper_selecttitleimg(String exampaper_selecttitleimg) {
        this.exampaper_selecttitleimg = exampaper_selecttitleimg;
    }
}
