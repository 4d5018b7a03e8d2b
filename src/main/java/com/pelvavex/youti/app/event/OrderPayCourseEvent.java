package com.pelvavex.youti.app.event;

/**
 * Posted when a course order has been paid.
 */
public class OrderPayCourseEvent {

    private boolean success;

    public OrderPayCourseEvent(boolean success) {
        this.success = success;
    }
}
