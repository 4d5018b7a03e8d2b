/*
 * Carries a total string and the parts, reusing DataOutBean.PartBean. Unlike DataOutBean, it has
 * setters for collected, data and exampaper_img, so callers can swap those lists after the bean is
 * filled.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

/**
 * data of ShowAnalysis, BrowseError and BrowseCollect.
 */
public class DataBeanX {

    private String total;
    private List<DataOutBean.PartBean> part;
    private List<String> collected;
    private List<DataWrongBean> data;
    private List<ExampaperImgBean> exampaper_img;

    public String getTotal() {
        return total;
    }

    public List<DataOutBean.PartBean> getPart() {
        return part;
    }

    public List<String> getCollected() {
        return collected;
    }

    /**
     * Replaces the list reference; the new list is not copied.
     */
    public void setCollected(List<String> collected) {
        this.collected = collected;
    }

    public List<DataWrongBean> getData() {
        return data;
    }

    public void setData(List<DataWrongBean> data) {
        this.data = data;
    }

    public List<ExampaperImgBean> getExampaper_img() {
        return exampaper_img;
    }

    public void setExampaper_img(List<ExampaperImgBean> exampaper_img) {
        this.exampaper_img = exampaper_img;
    }
}
