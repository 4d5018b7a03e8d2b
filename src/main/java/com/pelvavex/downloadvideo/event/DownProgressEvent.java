/*
 * Carries one download row whose progress or state changed; subscribers read the new values from
 * that row.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

/**
 * 下载进度和状态的变化
 */
public class DownProgressEvent {

    private DownEntityGen downEntityN;

    public DownProgressEvent(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }

    public DownEntityGen getDownEntityN() {
        return downEntityN;
    }
}
