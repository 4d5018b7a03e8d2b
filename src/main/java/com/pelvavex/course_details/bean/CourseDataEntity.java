/*
 * Mirrors the course response, with every number and flag kept as a string, so readers compare
 * against "1" or parse the value. Only is_favorite and a coupon's is_get can change after loading;
 * CourseDetailActivity flips is_favorite after a successful collect call. That activity copies
 * title, image, is_buy and the seckill state into CourseDataUtils. It builds an order from id,
 * title, the pay price, lessonnum, course_monthly, course_validity, image and complimentary_book.
 */
package com.pelvavex.course_details.bean;

import java.util.List;

/**
 * 课程详情 (course_get_info_2): the course, its price and seckill, its state for the user
 * (is_buy, is_favorite), teachers, features, the courses of a package, related courses, coupons
 * and, for an aggregate course (agge_type "1"), its classes. Times are Unix seconds;
 * course_monthly > 0 means valid that many days from purchase, else until course_validity.
 */
public class CourseDataEntity {
    private String id;
    private String title;
    private String subtitle;
    private String image;
    private String big_pic;
    private String content;
    /**
     * The ordering path never reads price; without a seckill it charges preferential.
     */
    private String price;
    /**
     * A value parsing to zero, such as "0.00", makes the course free to claim when no seckill
     * runs.
     */
    private String preferential;
    private String lessonnum;
    private String sale_num;
    private String course_validity;
    /**
     * buy() parses this with Integer.parseInt, so it must be an integer string such as "0" or
     * "365", not empty.
     */
    private String course_monthly;
    private String start_time;
    private String end_time;
    private String complimentary_book;
    /**
     * Only "1" counts as bought; it decides both the study label and the catalog's playback gate.
     */
    private String is_buy;
    private String is_favorite;
    /**
     * CourseDetailActivity treats "2" and "3" as a running seckill and then charges
     * spike_preferential.
     */
    private String is_spike_status;
    /**
     * During a running seckill, a value parsing to zero makes the course free, and the claim is
     * reported with the seckill flag set.
     */
    private String spike_preferential;
    private String spike_start_time;
    private String spike_end_time;
    private String agge_type;
    private List<AggePackageBean> agge_package;
    private List<TeacherinfosBean> teacherinfos;
    /**
     * Plain strings, one per feature, with no nested fields.
     */
    private List<String> course_features;
    /**
     * Shares the PackageCourseEntity card type with relevant_list, so both lists carry the same
     * card fields.
     */
    private List<PackageCourseEntity> courses_in_package;
    private List<PackageCourseEntity> relevant_list;
    private List<CouponBean> coupon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getBig_pic() {
        return big_pic;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getPreferential() {
        return preferential;
    }

    public String getLessonnum() {
        return lessonnum;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getComplimentary_book() {
        return complimentary_book;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    /**
     * Called after a successful collect toggle, so the label follows without reloading the course.
     */
    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getIs_spike_status() {
        return is_spike_status;
    }

    public String getSpike_preferential() {
        return spike_preferential;
    }

    public String getSpike_start_time() {
        return spike_start_time;
    }

    public String getSpike_end_time() {
        return spike_end_time;
    }

    public String getAgge_type() {
        return agge_type;
    }

    public List<AggePackageBean> getAgge_package() {
        return agge_package;
    }

    public List<TeacherinfosBean> getTeacherinfos() {
        return teacherinfos;
    }

    public List<String> getCourse_features() {
        return course_features;
    }

    public List<PackageCourseEntity> getCourses_in_package() {
        return courses_in_package;
    }

    public List<PackageCourseEntity> getRelevant_list() {
        return relevant_list;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    /** One class of an aggregate course; the one shown has is_select "1". */
    public static class AggePackageBean {
        private String id;
        private String title;
        private String is_select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIs_select() {
            return is_select;
        }
    }

    public static class TeacherinfosBean {
        private String name;
        private String image;
        private String introduction;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduction() {
            return introduction;
        }
    }

    /** A coupon of the course: parvalue off from quota up, valid until validity_e; is_get "1" once taken. */
    public static class CouponBean {
        private String code;
        private String quota;
        private String parvalue;
        private String validity_e;
        private String is_get;

        public String getCode() {
            return code;
        }

        public String getQuota() {
            return quota;
        }

        public String getParvalue() {
            return parvalue;
        }

        public String getValidity_e() {
            return validity_e;
        }

        public String getIs_get() {
            return is_get;
        }

        /**
         * The only setter on a coupon, so is_get can change after loading.
         */
        public void setIs_get(String is_get) {
            this.is_get = is_get;
        }
    }
}
