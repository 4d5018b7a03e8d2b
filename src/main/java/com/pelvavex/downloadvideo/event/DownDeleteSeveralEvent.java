/*
 * Carries the chosen download rows to a subscriber; the constructor stores the list it was given,
 * so the getter returns that same list.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import java.util.List;

/**
 * 删除选中的下载及其文件
 */
public class DownDeleteSeveralEvent {

    private List<DownEntityGen> downEntityNs;

    public DownDeleteSeveralEvent(List<DownEntityGen> downEntityNs) {
        this.downEntityNs = downEntityNs;
    }

    public List<DownEntityGen> getDownEntityNs() {
        return downEntityNs;
    }
}
