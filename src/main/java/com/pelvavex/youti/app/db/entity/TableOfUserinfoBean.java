package com.pelvavex.youti.app.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TableOfUserinfoBean {
    @Id
    private Long primaryId;
    private String phone;
    private int examPostion;
    private String examId;
    private String examName;
    private String cityName;
    private String cityId;
    private String search_record;//搜索历史
    private String vipType;//vip是否过期
    private String vipValidaty;//vip到期时间
    private String studentType;//在读类型
    private String studentValidaty;//在读到期时间
    private String subjectIds;//学科id
    @Generated(hash = 1497729159)
    public TableOfUserinfoBean(Long primaryId, String phone, int examPostion,
            String examId, String examName, String cityName, String cityId,
            String search_record, String vipType, String vipValidaty,
            String studentType, String studentValidaty, String subjectIds) {
        this.primaryId = primaryId;
        this.phone = phone;
        this.examPostion = examPostion;
        this.examId = examId;
        this.examName = examName;
        this.cityName = cityName;
        this.cityId = cityId;
        this.search_record = search_record;
        this.vipType = vipType;
        this.vipValidaty = vipValidaty;
        this.studentType = studentType;
        this.studentValidaty = studentValidaty;
        this.subjectIds = subjectIds;
    }
    @Generated(hash = 2104893599)
    public TableOfUserinfoBean() {
    }
    public Long getPrimaryId() {
        return primaryId;
    }
    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public int getExamPostion() {
        return examPostion;
    }
    public void setExamPostion(int examPostion) {
        this.examPostion = examPostion;
    }
    public String getExamId() {
        return examId;
    }
    public void setExamId(String examId) {
        this.examId = examId;
    }
    public String getExamName() {
        return examName;
    }
    public void setExamName(String examName) {
        this.examName = examName;
    }
    public String getCityName() {
        return cityName;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public String getCityId() {
        return cityId;
    }
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    public String getSearch_record() {
        return search_record;
    }
    public void setSearch_record(String search_record) {
        this.search_record = search_record;
    }
    public String getVipType() {
        return vipType;
    }
    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
    public String getVipValidaty() {
        return vipValidaty;
    }
    public void setVipValidaty(String vipValidaty) {
        this.vipValidaty = vipValidaty;
    }
    public String getStudentType() {
        return studentType;
    }
    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }
    public String getStudentValidaty() {
        return studentValidaty;
    }
    public void setStudentValidaty(String studentValidaty) {
        this.studentValidaty = studentValidaty;
    }
    public String getSubjectIds() {
        return subjectIds;
    }
    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

}
