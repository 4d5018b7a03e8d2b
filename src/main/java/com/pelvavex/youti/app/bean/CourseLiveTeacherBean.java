/*
 * Holds a teacher's name and avatar. The name-only constructor leaves avatar null.
 */
package com.pelvavex.youti.app.bean;

public class CourseLiveTeacherBean {

    private String name;
    private String avatar;

    public CourseLiveTeacherBean() {
    }

    public CourseLiveTeacherBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
