/*
 * Row object for a stored paper: a database key, a status flag, a ctype string, the paper id, an
 * integer type and the whole paper kept as one text value. It is built either in one call or empty
 * and filled by setters. Turning the text back into objects is left to the caller.
 */
package com.pelvavex.youti.app.bean;

/**
 * 试卷表对应实体类
 */
public class TableOfExampaperData {
    /**
     * A Long wrapper rather than a long, so it can be null, which is what the no-argument
     * constructor leaves.
     */
    private Long primary_id;//数据库中的id
    private String flag;//成功失败标识
    private String ctype;//对应的接口
    private String exampaper_id;//对应的试卷id
    private int paper_type;//试卷类型
    private String jsenoftheexampaperbean;//试卷json数据
    /**
     * paper_type comes fifth and the text blob last, which matches the field declarations but not
     * the order of the accessors below.
     */
    public TableOfExampaperData(Long primary_id,
                                String flag,
                                String ctype,
                                String exampaper_id,
                                int paper_type,
                                String jsenoftheexampaperbean) {
        this.primary_id = primary_id;
        this.flag = flag;
        this.ctype = ctype;
        this.exampaper_id = exampaper_id;
        this.paper_type = paper_type;
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }

    public TableOfExampaperData() {
    }

    public Long getPrimary_id() {
        return primary_id;
    }

    public void setPrimary_id(Long primary_id) {
        this.primary_id = primary_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getJsenoftheexampaperbean() {
        return jsenoftheexampaperbean;
    }

    public void setJsenoftheexampaperbean(String jsenoftheexampaperbean) {
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }
}
