/*
 * Holds a reply with a flag, an infos message and a list of course entries, each carrying course
 * text fields and a list of LatestLiveBean. The entry class is inner, so every entry is tied to an
 * enclosing StudentVipCoursesBean and needs one to be created. Accessors store and return values
 * as given, and lists come back by reference.
 */
package com.pelvavex.youti.app.bean.SettingBean;

import java.util.List;

public class StudentVipCoursesBean {
    private String flag;
    private String infos;
    /**
     * Unlike CollectedCoursesBean, data holds the entries directly, with no page, limit or count
     * wrapper.
     */
    private List<CoursesDataBean> data;


    /**
     * It has the same fields as the top-level CourseListBean, except that one images field takes
     * the place of image and image_s. An inner class of CollectedCoursesBean also uses the name
     * CoursesDataBean, with different content.
     */
    public class CoursesDataBean {

        private String id;
        private String course_start_date;
        private String course_validity;
        private String images;
        private String course_monthly;
        private String preferential;
        private String lessonnum;
        private String title;
        private String is_expired;
        private String remaining_time;
        /**
         * This starts null, so a caller must check it before iterating when it was never set.
         */
        private List<LatestLiveBean> latest_live;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCourse_start_date(String course_start_date) {
            this.course_start_date = course_start_date;
        }

        public String getCourse_start_date() {
            return course_start_date;
        }

        public void setCourse_validity(String course_validity) {
            this.course_validity = course_validity;
        }

        public String getCourse_validity() {
            return course_validity;
        }

        public void setCourse_monthly(String course_monthly) {
            this.course_monthly = course_monthly;
        }

        public String getCourse_monthly() {
            return course_monthly;
        }

        public void setPreferential(String preferential) {
            this.preferential = preferential;
        }

        public String getPreferential() {
            return preferential;
        }

        public void setLessonnum(String lessonnum) {
            this.lessonnum = lessonnum;
        }

        public String getLessonnum() {
            return lessonnum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public List<LatestLiveBean> getLatest_live() {
            return latest_live;
        }

        public void setLatest_live(List<LatestLiveBean> latest_live) {
            this.latest_live = latest_live;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImages() {
            return images;
        }

        public void setIs_expired(String is_expired) {
            this.is_expired = is_expired;
        }

        public String getIs_expired() {
            return is_expired;
        }

        public void setRemaining_time(String remaining_time) {
            this.remaining_time = remaining_time;
        }

        public String getRemaining_time() {
            return remaining_time;
        }
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public String getInfos() {
        return infos;
    }

    public void setData(List<CoursesDataBean> data) {
        this.data = data;
    }

    public List<CoursesDataBean> getData() {
        return data;
    }
}
