package com.pelvavex.youti.app.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 试卷详细数据
 */

@Entity
public class TableOfExampaperData {
    @Id
    private Long primary_id;
    private String flag;//状态
    private String ctype;//试卷答题方式
    private String exampaper_id;//试卷id
    private int paper_type;
    private String jsenoftheexampaperbean;//试卷适配题目和小题的数据
    @Generated(hash = 998364048)
    public TableOfExampaperData(Long primary_id, String flag, String ctype,
            String exampaper_id, int paper_type, String jsenoftheexampaperbean) {
        this.primary_id = primary_id;
        this.flag = flag;
        this.ctype = ctype;
        this.exampaper_id = exampaper_id;
        this.paper_type = paper_type;
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }
    @Generated(hash = 111173495)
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
