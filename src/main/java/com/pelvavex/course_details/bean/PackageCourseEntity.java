package com.pelvavex.course_details.bean;

/**
 * 课程卡片: a course inside a package or a related course (id, title, lessons, cover, price and
 * seckill state: "" none, "1" upcoming, "2" running, "3" ending soon).
 */
public class PackageCourseEntity {
    private String id;
    private String title;
    private String lessonnum;
    private String image;
    private String preferential;
    private String is_spike_status;
    private String spike_preferential;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLessonnum() {
        return lessonnum;
    }

    public String getImage() {
        return image;
    }

    public String getPreferential() {
        return preferential;
    }

    public String getIs_spike_status() {
        return is_spike_status;
    }

    public String getSpike_preferential() {
        return spike_preferential;
    }
}
