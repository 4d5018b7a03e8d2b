/*
 * Describes one course offered in the points mall, decoded by Gson. Fields without annotations
 * match JSON keys by name, while coin_count, lessonnum, has_record and coupon_des are renamed.
 * Values are stored as delivered, with no checks or derived fields.
 */
package com.pelvavex.youti.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 课程
 */
public class IntegralCourseBean {

    private String id;
    private String title;
    /**
     * A single string bound to the key "images". Any list format inside it is not split here.
     */
    private String images;
    /**
     * The cost in coins, from "coin_count". It defaults to 0 when absent.
     */
    @SerializedName("coin_count")
    private int coinCount;
    private float price;
    /**
     * The total lesson count, from the all-lowercase key "lessonnum".
     */
    @SerializedName("lessonnum")
    private int lessonNum; //共计多少课时
    private float preferential;
    @SerializedName("has_record")
    private int hasRecord;
    /**
     * Description text from "coupon_des", passed through unchanged.
     */
    @SerializedName("coupon_des")
    private String couponDes;


    public IntegralCourseBean() {
    }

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

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public float getPreferential() {
        return preferential;
    }

    public void setPreferential(float preferential) {
        this.preferential = preferential;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public String getCouponDes() {
        return couponDes;
    }

    public void setCouponDes(String couponDes) {
        this.couponDes = couponDes;
    }
}
