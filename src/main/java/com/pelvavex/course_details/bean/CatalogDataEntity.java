/*
 * Carries the catalog response; it has no setters and only gets values when it is read from the
 * response. CourseCatalogAdapter reads each lesson's id, name, length and free flag.
 */
package com.pelvavex.course_details.bean;

import java.util.List;

/**
 * 课程目录: the lessons of a course (lesson_get_course_list_2).
 */
public class CatalogDataEntity {
    private List<LessonsBean> lessons;

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    /**
     * Every field is a string; CourseCatalogAdapter parses video_length as an int and compares
     * is_free with "1".
     */
    public static class LessonsBean {
        private String id;
        private String name;
        /** 1 video, 2 live. */
        private String lesson_type;
        private String video_url;
        /** Seconds. */
        private String video_length;
        /** "1": open to everyone (试听). */
        private String is_free;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLesson_type() {
            return lesson_type;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_length() {
            return video_length;
        }

        public String getIs_free() {
            return is_free;
        }
    }
}
