/*
 * Wraps the one download row to pause; the constructor stores it and the getter returns that same
 * object.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

/**
 * 暂停一个下载
 */
public class DownPauseEvent {

    private DownEntityGen downEntityN;

    public DownPauseEvent(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }

    public DownEntityGen getDownEntityN() {
        return downEntityN;
    }
}
