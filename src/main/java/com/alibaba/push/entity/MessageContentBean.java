/*
 * Holds the custom fields of one push message, one String per extras key, with every field left
 * null when its key is absent. AliPushManager fills it, either key by key from a map or by Gson
 * from JSON, and the strategies read it when a notification is opened.
 */
package com.alibaba.push.entity;

public class MessageContentBean {

     /**
      * Selects the action in MessageDispatchManager: "1" is course detail, "2" is live room, "3"
      * is web page and "4" or any other value is app launch.
      */
     private String app_open_type;
     private String channelType;
     /**
      * Given to ISDKService.toCourseDetails by CourseStrategy, and by LivingRoomStrategy once the
      * live lesson has ended.
      */
     private String course_id;
     private String end_time;
     private String interact;
     /**
      * Given to ISDKService.toLivingRoom by LivingRoomStrategy.
      */
     private String lesson_id;
     private String messageType;
     /**
      * Parsed by LivingRoomStrategy as yyyy-MM-dd; a day before today counts as an ended live
      * lesson.
      */
     private String currentDate;
     private String start_time;
     /**
      * Passed to WebActivity by H5Strategy.
      */
     private String url;

    public String getApp_open_type() {
        return app_open_type;
    }

    public void setApp_open_type(String app_open_type) {
        this.app_open_type = app_open_type;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getInteract() {
        return interact;
    }

    public void setInteract(String interact) {
        this.interact = interact;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
