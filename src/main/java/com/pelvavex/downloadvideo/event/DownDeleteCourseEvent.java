/*
 * A message naming one cached course to drop and whether its files go too; the constructor sets
 * both values and nothing changes them.
 */
package com.pelvavex.downloadvideo.event;

/**
 * 删除一门缓存的课程和它的全部下载; deleteFile also removes the downloaded files.
 */
public class DownDeleteCourseEvent {

    private String courseId;

    private boolean deleteFile;

    public DownDeleteCourseEvent(String courseId, boolean deleteFile) {
        this.courseId = courseId;
        this.deleteFile = deleteFile;
    }

    public String getCourseId() {
        return courseId;
    }

    public boolean isDeleteFile() {
        return deleteFile;
    }
}
