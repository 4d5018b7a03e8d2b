/*
 * Holds one lesson file's download record as a row of DOWN_ENTITY_GEN. It is linked to its course
 * only by the courseId text, and the schema has no constraint tying it to COURSE_ITEM_BEAN_GEN.
 * DownEntityGenDao writes the fields through the getters and rebuilds the object through the
 * eleven-argument constructor or the setters.
 */
package com.pelvavex.kernel_course.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 下载的课时文件: one row per lesson file, from queued to complete. download_status is one of
 * "wait", "connect", "downing", "pause", "fail", "complete"; path is the local file, size and
 * downSize are bytes, progress_Size the percent done, checked ("true"/"false") the tick of the
 * editing screen.
 */
@Entity
public class DownEntityGen {
    /**
     * Text primary key chosen by the caller; the DAO never assigns one, so a plain insert of an id
     * that is already stored fails.
     */
    @Id
    private String id;
    private String courseId;
    private String title;
    private String url;
    private String path;
    /**
     * Byte counts are primitive longs stored in NOT NULL columns; an unset value reads back as 0,
     * never null.
     */
    private long size;
    private long downSize;
    private int progress_Size;
    private String download_status;
    private String checked;
    private long timestamp;
    /**
     * Argument order is the column order 0 to 10 used by DownEntityGenDao.readEntity. Neighbours
     * share types (the five leading Strings, size and downSize), so a swap would compile and mix
     * values.
     */
    public DownEntityGen(String id, String courseId, String title, String url,
            String path, long size, long downSize, int progress_Size,
            String download_status, String checked, long timestamp) {
        this.id = id;
        this.courseId = courseId;
        this.title = title;
        this.url = url;
        this.path = path;
        this.size = size;
        this.downSize = downSize;
        this.progress_Size = progress_Size;
        this.download_status = download_status;
        this.checked = checked;
        this.timestamp = timestamp;
    }
    /**
     * An empty record with Strings null and numbers 0; the DAO stores the nulls as NULL columns.
     */
    public DownEntityGen() {
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getCourseId() {
        return courseId;
    }
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public long getSize() {
        return size;
    }
    public void setSize(long size) {
        this.size = size;
    }
    public long getDownSize() {
        return downSize;
    }
    public void setDownSize(long downSize) {
        this.downSize = downSize;
    }
    public int getProgress_Size() {
        return progress_Size;
    }
    public void setProgress_Size(int progress_Size) {
        this.progress_Size = progress_Size;
    }
    public String getDownload_status() {
        return download_status;
    }
    public void setDownload_status(String download_status) {
        this.download_status = download_status;
    }
    public String getChecked() {
        return checked;
    }
    public void setChecked(String checked) {
        this.checked = checked;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
