package com.pelvavex.youti.app.bean;

/**
 * course_favorite reply; the app reads nothing of its data.
 */
public class CollectionBean {

    public static class DataBean {
    }
}
