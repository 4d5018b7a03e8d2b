/*
 * Carries one int position, set at construction and read back through getPosition.
 */
package com.pelvavex.youti.app.event;

public class CourseCancelEvent {

    public int getPosition() {
        return position;
    }

    private int position;
    public CourseCancelEvent(int position) {
        this.position = position;
    }
}
