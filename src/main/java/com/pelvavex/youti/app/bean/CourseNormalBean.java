/*
 * Holds a course's id, image, title, int period and float price, all read-only. Number fields left
 * unset stay 0.
 */
package com.pelvavex.youti.app.bean;

public class CourseNormalBean {

    private String id;
    private String image;
    private String title;
    private int period;
    private float price;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getPeriod() {
        return period;
    }

    public float getPrice() {
        return price;
    }
}
