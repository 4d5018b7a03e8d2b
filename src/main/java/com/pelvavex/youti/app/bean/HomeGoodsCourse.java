/*
 * Plain record for one course item. It holds id, title, prices, validity, counts, job type, two
 * image fields and three live-or-sale status fields, all as strings with a getter and setter each.
 * toString joins the fields in one line for logging.
 */
package com.pelvavex.youti.app.bean;

public class HomeGoodsCourse  {
    /**
     * id : 1
     * title : 2016年管理类联考真题监控阶段班(66节课)
     * price : 149.00
     * original_price : 250.00
     * course_validity : 365
     * course_monthly : 12
     * lesson_num : 66
     * sale_num : 215
     * type_job_pid : 5
     * image_s :
     * type_job_name : 管理类联考
     */

    private String id;
    private String title;
    /**
     * Prices are text, such as "149.00" and "250.00" in the sample. Parse them before arithmetic:
     * 250.00 - 149.00 = 101.00.
     */
    private String price;
    private String original_price;
    private String course_validity;
    /**
     * course_validity and course_monthly read 365 and 12 in the sample. Both are text, and nothing
     * checks one against the other.
     */
    private String course_monthly;
    private String lesson_num;
    private String sale_num;
    /**
     * type_job_pid pairs with type_job_name, for example 5 with a job-type name in the sample.
     * Nothing here keeps the two consistent.
     */
    private String type_job_pid;
    /**
     * image_s and image are separate fields. The sample leaves image_s empty, and nothing here
     * falls back from one to the other.
     */
    private String image_s;
    private String type_job_name;
    private String image;
    /**
     * Per its note, "2" and "1" are the only codes described. Any other value, or null, matches
     * neither, so callers need a default branch.
     */
    private String live_status;     //直播状态(2即将开课继续抢购 1正在直播去购买)
    /**
     * Per its note, "1" marks the time-limited price and "2" the original. The class never chooses
     * between price and spikeprice itself; callers branch on this value.
     */
    private String is_spike_status;     //1：限时价 2：原价
    /**
     * Held as text like price; null when never set.
     */
    private String spikeprice;//秒杀价
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public void setCourse_monthly(String course_monthly) {
        this.course_monthly = course_monthly;
    }

    public String getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType_job_pid() {
        return type_job_pid;
    }

    public void setType_job_pid(String type_job_pid) {
        this.type_job_pid = type_job_pid;
    }

    public String getImage_s() {
        return image_s;
    }

    public void setImage_s(String image_s) {
        this.image_s = image_s;
    }

    public String getType_job_name() {
        return type_job_name;
    }

    public void setType_job_name(String type_job_name) {
        this.type_job_name = type_job_name;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }
    public String getIs_spike_status() {
        return is_spike_status;
    }

    public void setIs_spike_status(String is_spike_status) {
        this.is_spike_status = is_spike_status;
    }
    public String getSpikeprice() {
        return spikeprice;
    }

    public void setSpikeprice(String spikeprice) {
        this.spikeprice = spikeprice;
    }
    /**
     * Concatenates the fields into one line and prints the word null for any field never set.
     */
    @Override
    public String toString() {
        return "CouserDetailDataBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", original_price='" + original_price + '\'' +
                ", course_validity='" + course_validity + '\'' +
                ", course_monthly='" + course_monthly + '\'' +
                ", lesson_num='" + lesson_num + '\'' +
                ", sale_num='" + sale_num + '\'' +
                ", type_job_pid='" + type_job_pid + '\'' +
                ", image='" + image + '\'' +
                ", image_s='" + image_s + '\'' +
                ", sale_num='" + sale_num + '\'' +
                ", image='" + image + '\'' +
                ", type_job_name='" + type_job_name + '\'' +
                ", live_status='" + live_status + '\'' +
                ", is_spike_status='" + is_spike_status + '\'' +
                ", spikeprice='" + spikeprice + '\'' +
                '}';
    }
}
