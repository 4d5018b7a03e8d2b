/*
 * Holds a user's sign-in state as decoded by Gson. The field names are the JSON keys themselves,
 * which is why they use snake_case. Counts and dates arrive and stay as strings. day_list lists
 * the dates of the current streak, and toString prints every field for logging.
 */
package com.pelvavex.youti.app.bean;

import java.util.ArrayList;

public class IsSignInBean {
    private String id;//主键id
    private String uid;//签到人ID
    /**
     * A string, so any arithmetic on the streak length needs parsing by the caller. The same
     * applies to total and grade.
     */
    private String sign_day;//连续签到天数
    private String last_day;//最后一次签到时间
    private String total;//总签到次数
    private String grade;//总积分

    /**
     * Starts as an empty list, so it stays non-null when the JSON has no "day_list" key. toString
     * depends on that, since it calls day_list.toString() directly.
     */
    private ArrayList<String> day_list = new ArrayList<>(); //连续签到日期列表

    /**
     * Bound to the key "issigned". It is a plain int that defaults to 0 when absent.
     */
    private int issigned;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSign_day() {
        return sign_day;
    }

    public void setSign_day(String sign_day) {
        this.sign_day = sign_day;
    }

    public String getLast_day() {
        return last_day;
    }

    public void setLast_day(String last_day) {
        this.last_day = last_day;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getIssigned() {
        return issigned;
    }

    public void setIssigned(int issigned) {
        this.issigned = issigned;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public ArrayList<String> getDay_list() {
        return day_list;
    }

    public void setDay_list(ArrayList<String> day_list) {
        this.day_list = day_list;
    }

    /**
     * Builds one line for logging. It would throw if day_list had been set to null through
     * setDay_list.
     */
    @Override
    public String toString() {
        return "IsSignInBean{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", sign_day='" + sign_day + '\'' +
                ", last_day='" + last_day + '\'' +
                ", total='" + total + '\'' +
                ", grade='" + grade + '\'' +
                ", day_list='" + day_list.toString() + '\'' +
                ", issigned=" + issigned +
                '}';
    }
}
