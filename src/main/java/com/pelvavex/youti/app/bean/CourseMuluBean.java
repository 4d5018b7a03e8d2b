/*
 * Envelope of flag, infos and a nested DataBean that groups three lesson views: a last-learned
 * lesson, a latest-live lesson and the full lesson list. All three use CourseMuluLessonsBean. The
 * sample in the comment shows data as an object with last_learn and latest_live objects plus a
 * lessons array, and the nested fields follow that shape.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

public class CourseMuluBean {


    /**
     * flag :
     * infos :
     * data : {"last_learn":{"lesson_type":"","name":"","type":"","number":""},"latest_live":{"lesson_type":"","name":"","type":"","number":""},"lessons":[]}
     */

    private String flag;
    private String infos;
    private DataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. Its snake_case field names
     * match the keys last_learn, latest_live and lessons in the sample.
     */
    public static class DataBean {
        /**
         * lesson_type :
         * name :
         * type :
         * number :
         */

        private CourseMuluLessonsBean last_learn;
        /**
         * lesson_type :
         * name :
         * type :
         * number :
         */

        private CourseMuluLessonsBean latest_live;
        /**
         * Uses the same element type as the two single entries, so one lesson record type serves
         * both the summary slots and the list. Null when the list is absent.
         */
        private List<CourseMuluLessonsBean> lessons;

        public CourseMuluLessonsBean getLast_learn() {
            return last_learn;
        }

        public void setLast_learn(CourseMuluLessonsBean last_learn) {
            this.last_learn = last_learn;
        }

        public CourseMuluLessonsBean getLatest_live() {
            return latest_live;
        }

        public void setLatest_live(CourseMuluLessonsBean latest_live) {
            this.latest_live = latest_live;
        }

        public List<CourseMuluLessonsBean> getLessons() {
            return lessons;
        }

        public void setLessons(List<CourseMuluLessonsBean> lessons) {
            this.lessons = lessons;
        }
    }
}
