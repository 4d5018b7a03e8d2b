package com.pelvavex.youti.app.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TableOfExampaperListBean {
    @Id
    private Long id;
    private String phone;
    private String ctype;//当前试卷分类
    private String data;//json字符串
    private String examid;
    private String cityid;
    @Generated(hash = 831698295)
    public TableOfExampaperListBean(Long id, String phone, String ctype,
            String data, String examid, String cityid) {
        this.id = id;
        this.phone = phone;
        this.ctype = ctype;
        this.data = data;
        this.examid = examid;
        this.cityid = cityid;
    }
    @Generated(hash = 2006057567)
    public TableOfExampaperListBean() {
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getCtype() {
        return ctype;
    }
    public void setCtype(String ctype) {
        this.ctype = ctype;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getExamid() {
        return examid;
    }
    public void setExamid(String examid) {
        this.examid = examid;
    }
    public String getCityid() {
        return cityid;
    }
    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

}
