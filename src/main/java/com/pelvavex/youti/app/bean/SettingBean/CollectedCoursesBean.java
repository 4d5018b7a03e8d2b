/*
 * Models a paged list of collected courses. The outer object holds a flag, an infos message and
 * one data object. The data object holds a count, page, limit and the course list, and each course
 * entry holds its own text fields. The two nested classes are inner, not static, so each instance
 * belongs to an enclosing CollectedCoursesBean and can only be created through one, as in
 * outer.new CoursesDataBean(). All values are stored as given, with no checks.
 */
package com.pelvavex.youti.app.bean.SettingBean;

import java.util.List;

public class CollectedCoursesBean {

    private String flag;
    private String infos;
    /**
     * This is a single object, unlike StudentVipCoursesBean, where data is a list.
     */
    private CoursesDataBean data;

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

    public void setData(CoursesDataBean data) {
        this.data = data;
    }

    public CoursesDataBean getData() {
        return data;
    }


    public class CoursesDataBean {

        /**
         * number, page and limit are ints that read 0 when never set, and nothing here checks them
         * against the size of course_list.
         */
        private int number;
        private int page;
        private int limit;
        /**
         * CourseListBean here means the inner class below, which shadows the top-level class of
         * the same name in this package; the two have different fields.
         */
        private List<CourseListBean> course_list;

        public void setNumber(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getLimit() {
            return limit;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }


    }

    /**
     * Unlike the top-level CourseListBean, it has one images field instead of image and image_s,
     * and no latest_live list.
     */
    public class CourseListBean {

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
}
