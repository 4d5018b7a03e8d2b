package com.pelvavex.downloadvideo.event;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

/**
 * 开始或继续一个下载 (a row not yet stored is added)
 */
public class DownStartEvent {

    private DownEntityGen downEntityN;

    public DownStartEvent(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }

    public DownEntityGen getDownEntityN() {
        return downEntityN;
    }
}
