/*
 * Serializable detail record for one course. It holds identity, prices, validity, counts, contact
 * fields, descriptive texts, string status codes and three lists: feature texts, PackageBean
 * entries and coupon values. Every scalar is a string, so sample values like "99.00" or "1" must
 * be parsed or compared as text by callers. is_package and is_expired are declared after their
 * accessors, which does not change behaviour. Java serialization of an instance also writes all
 * three lists.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;
import java.util.List;

public class CouserDetailDataBean implements Serializable {
    /**
     * id : 1
     * title : 2018年事业编考试公共基础知识考试课程
     * price : 99.00
     * original_price : 199.00
     * course_validity : -1
     * course_monthly : -1
     * lesson_num : 50
     * introduction : 简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介简介
     * sale_num : 315
     * image :
     * is_buy : 1
     * qq :
     * information_tel :
     * information_link : http://www.baidu.com
     * status : 1
     * feature : ["“1⁄2⁄3”教学打破学生学习限制","调动的含义","挖下心电烧热的企图心","回到曾经的环境"]
     * courses_in_package : [{"package_id":"1","title":"2018年事业编考试公共基础知识考试课程阶段班","introduction":"和风细雨顺水威风凛凛金吉大吉v规范规定过分过分风格风格风格风格法国法国法国风格法国风格风格风格回复来说有辣么热我特拉法尔加地方"},{"package_id":"1","title":"2018年事业编考试公共基础知识考试课程阶段班","introduction":"和风细雨顺水威风凛凛金吉大吉v规范规定过分过分风格风格风格风格法国法国法国风格法国风格风格风格回复"}]
     * package_numbers : 2
     * subtitle : 知识全面 把握重难点
     * goals : 小范围小范围小范围小范围小范围小范围
     * audiences : 墨菲默默地墨菲菲默默地墨菲菲默默地墨菲菲默默地墨菲
     * content : 改革风格风格飞
     * complimentary_book : 语文数学知识点汇总			2本
     * materials_number : 50
     * exchange_score : 10
     * is_favorite : 2
     * is_win : 2
     * price_description : sdfsdf
     * coupon : ["2.00","4.00"]
     */

    private String id;
    private String title;
    /**
     * Prices carry two decimals in the sample, for example "99.00" against an original "199.00". A
     * difference needs parsing first: 199.00 - 99.00 = 100.00.
     */
    private String price;
    private String original_price;
    /**
     * course_validity and course_monthly both show -1 in the sample. This class stores the text
     * without giving it any meaning.
     */
    private String course_validity;
    private String course_monthly;
    private String lesson_num;
    private String introduction;
    private String sale_num;
    private String image;
    /**
     * is_buy, is_favorite, is_win and status are string codes, not booleans; the sample shows
     * values like "1" and "2". A missing key leaves the field null, and calling equals on that
     * null field throws NullPointerException, so write "1".equals(field) instead.
     */
    private String is_buy;
    private String qq;
    private String information_tel;
    /**
     * Stored exactly as received, such as a full http URL in the sample; no format check is done
     * here.
     */
    private String information_link;
    private String status;
    /**
     * Text such as "2" in the sample, which matches the two courses_in_package entries there.
     * Nothing here keeps this count and the list in step.
     */
    private String package_numbers;
    private String subtitle;
    private String goals;
    private String audiences;
    private String content;
    /**
     * The sample holds a title, tab characters and a quantity in this one string, so display code
     * receives it unsplit.
     */
    private String complimentary_book;
    private String materials_number;
    /**
     * Text like "10"; parse it before using it as a number.
     */
    private String exchange_score;
    private String is_favorite;
    private String is_win;
    private String price_description;
    /**
     * Plain text lines kept in the order received; null when absent.
     */
    private List<String> feature;
    /**
     * Serializing this class also writes this list, so each PackageBean must be Serializable for
     * that to succeed.
     */
    private List<PackageBean> courses_in_package;
    /**
     * Coupon amounts arrive as decimal strings like "2.00" and "4.00". Summing them needs parsing,
     * which gives 6.00 for the sample.
     */
    private List<String> coupon;
    public List<String> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<String> coupon) {
        this.coupon = coupon;
    }


    public String getPrice_description() {
        return price_description;
    }

    public void setPrice_description(String price_description) {
        this.price_description = price_description;
    }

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getAudiences() {
        return audiences;
    }

    public void setAudiences(String audiences) {
        this.audiences = audiences;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    /**
     * 0：不是组合package 1:半年package 2:一年package
     */
    private String is_package;

    public String getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    /**
     * Declared after its accessors. Like the other codes it is a string and stays null when the
     * response omits it.
     */
    private String is_expired;


    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getPackage_numbers() {
        return package_numbers;
    }

    public void setPackage_numbers(String package_numbers) {
        this.package_numbers = package_numbers;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getInformation_tel() {
        return information_tel;
    }

    public void setInformation_tel(String information_tel) {
        this.information_tel = information_tel;
    }

    public String getInformation_link() {
        return information_link;
    }

    public void setInformation_link(String information_link) {
        this.information_link = information_link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComplimentary_book() {
        return complimentary_book;
    }

    public void setComplimentary_book(String complimentary_book) {
        this.complimentary_book = complimentary_book;
    }

    public List<String> getFeature() {
        return feature;
    }

    public void setFeature(List<String> feature) {
        this.feature = feature;
    }

    public List<PackageBean> getCourses_in_package() {
        return courses_in_package;
    }

    public void setCourses_in_package(List<PackageBean> courses_in_package) {
        this.courses_in_package = courses_in_package;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMaterials_number() {
        return materials_number;
    }

    public void setMaterials_number(String materials_number) {
        this.materials_number = materials_number;
    }

    public String getExchange_score() {
        return exchange_score;
    }

    public void setExchange_score(String exchange_score) {
        this.exchange_score = exchange_score;
    }

    public String getIs_win() {
        return is_win;
    }

    public void setIs_win(String is_win) {
        this.is_win = is_win;
    }
}
