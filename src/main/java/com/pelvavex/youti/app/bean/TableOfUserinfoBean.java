/*
 * Row object holding one user's chosen exam and city, a search record, VIP and student types with
 * their validity values, and subject ids, keyed by a nullable Long primary id. Values are set
 * either through the thirteen-argument constructor or field by field. Nothing here parses the
 * validity strings or splits the subject ids, so those formats are fixed by whatever code writes
 * them.
 */
package com.pelvavex.youti.app.bean;

/**
 * 用户使用权限表
 */
public class TableOfUserinfoBean {
    private Long primaryId;//数据库中的id
    private String phone;//手机号
    /**
     * Primitive int that defaults to 0, which is also a valid first array position, so an unset
     * value and the first entry look the same.
     */
    private int examPostion;//考试所在数组中的位置
    private String examId;//考试id
    private String examName;//考试name
    private String cityName;//城市name
    private String cityId;//城市id
    /**
     * A single String, so any list of past searches has to be packed into and unpacked from one
     * text value by the caller.
     */
    private String search_record;//搜索记录
    private String vipType;//vip类型
    /**
     * Validity is stored as text, so comparing it against the current time requires parsing in the
     * caller.
     */
    private String vipValidaty;//vip有效期
    private String studentType;//学员类型
    private String studentValidaty;//学员有效期
    private String subjectIds;//用户考试对应的科目
    /**
     * Eleven of the thirteen parameters are Strings, and several run side by side (examId,
     * examName, cityName, cityId), so a swapped pair compiles and only shows up as wrong data.
     */
    public TableOfUserinfoBean(Long primaryId,
                               String phone,
                               int examPostion,
                               String examId,
                               String examName,
                               String cityName,
                               String cityId,
                               String search_record,
                               String vipType,
                               String vipValidaty,
                               String studentType,
                               String studentValidaty,
                               String subjectIds) {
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

    /**
     * Leaves every reference field null and examPostion at 0.
     */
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
