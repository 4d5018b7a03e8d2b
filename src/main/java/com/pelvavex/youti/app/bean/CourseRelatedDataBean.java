/*
 * Plain record for one course entry, with eleven string fields and a getter and setter for each.
 * Every value is kept as a string, including numeric ones such as price, lesson count and sales
 * count. Callers must parse them before doing arithmetic or numeric comparison.
 */
package com.pelvavex.youti.app.bean;

public class CourseRelatedDataBean {


    /**
     * id : 1
     * title : 2018年事业编考试公共基础知识考试课程
     * preferential :2
     * price : 119
     * course_validity : -1
     * lessonnum : 50
     * image :
     * sale_num : 115
     * typejob_pid : 0
     * type_job_name : 工程职业
     * course_monthly : 0
     */

    private String id;
    private String title;
    private String preferential;
    /**
     * Price is text such as "119" in the sample. Parse it before comparing: as strings, "119"
     * sorts before "99", but as numbers 119 is greater.
     */
    private String price;
    private String course_validity;
    /**
     * Stored as text like "50". A blank or non-numeric value makes Integer.parseInt throw
     * NumberFormatException, so callers must guard the parse.
     */
    private String lessonnum;
    private String image;
    /**
     * Kept as text like "115". Summing two entries without parsing concatenates them, so "115" +
     * "50" gives "11550" instead of 165.
     */
    private String sale_num;
    /**
     * typejob_pid and type_job_name are separate strings; nothing here keeps them consistent with
     * each other.
     */
    private String typejob_pid;
    private String type_job_name;
    private String course_monthly;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreferential() {
        return preferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
    }

    public String getLessonnum() {
        return lessonnum;
    }

    public void setLessonnum(String lessonnum) {
        this.lessonnum = lessonnum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getTypejob_pid() {
        return typejob_pid;
    }

    public void setTypejob_pid(String typejob_pid) {
        this.typejob_pid = typejob_pid;
    }

    public String getType_job_name() {
        return type_job_name;
    }

    public void setType_job_name(String type_job_name) {
        this.type_job_name = type_job_name;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public void setCourse_monthly(String course_monthly) {
        this.course_monthly = course_monthly;
    }
}
