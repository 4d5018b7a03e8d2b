/*
 * Holds one cached course as a row of COURSE_ITEM_BEAN_GEN, keyed by its String id, with no logic
 * of its own. CourseItemBeanGenDao writes it through the getters in bindValues and reads it back
 * either through the seven-argument constructor or through the setters on an existing object.
 */
package com.pelvavex.kernel_course.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 缓存的课程: one row per course with downloaded lessons. size is the shown total of its finished
 * files and down_num their count; courseStaue "1"/"3" is a closed course, "2" an expired one.
 */
@Entity
public class CourseItemBeanGen {
    /**
     * Text primary key that the caller supplies; the DAO takes the key from this field and not
     * from SQLite's row id, so it must be set before insert.
     */
    @Id
    private String id;
    private String title;
    private String image;
    private String size;
    /**
     * Primitive, so it maps to a NOT NULL column and reads back as 0 when never set.
     */
    private int down_num;
    private String courseStaue;
    private String occ_type;
    /**
     * Parameter order follows columns 0 to 6 as the DAO's readEntity passes them; reordering the
     * String parameters would still compile and would silently swap values.
     */
    public CourseItemBeanGen(String id, String title, String image, String size,
            int down_num, String courseStaue, String occ_type) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.size = size;
        this.down_num = down_num;
        this.courseStaue = courseStaue;
        this.occ_type = occ_type;
    }
    public CourseItemBeanGen() {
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
    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public String getSize() {
        return size;
    }
    public void setSize(String size) {
        this.size = size;
    }
    public int getDown_num() {
        return down_num;
    }
    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }
    public String getCourseStaue() {
        return courseStaue;
    }
    public void setCourseStaue(String courseStaue) {
        this.courseStaue = courseStaue;
    }
    public String getOcc_type() {
        return occ_type;
    }
    public void setOcc_type(String occ_type) {
        this.occ_type = occ_type;
    }

}
