/*
 * Holds string keys for intent extras and SharedPreferences entries, plus fixed request values.
 * APPID "31" also appears hard-coded as APPID:31 in GetSidUtil's request header, so the two must
 * change together.
 */
package com.pelvavex.youti.app.utils;

/**
 * 常量定义
 *
 *
 */
public class Constants {
    //考试科目
    public static final String EXAM_TYPE_ID = "exam_type_id";
    //考试科目名称
    public static final String EXAM_TYPE_NAME = "exam_type_name";
    //考试科目位置
    public static final String EXAM_TYPE_POSITION = "exam_type_position";
    //是否已选择考试科目
    public static final String IS_SELECT_EXAM = "is_select_exam";
    //用来区分是看答案，还是做题
    public static final String INTEGER_PARSE_FROM = "intent_parse_from";
    //试卷类型
    public static final String INTENT_PAPERTYPE = "intent_papertype";
    //网页跳转的URL
    public static final String WEB_VIEW_URL = "web_view_url";
    //项目类型（登录、短信、退出登录接口的 type）
    public static final String PROJECT_TYPE = "9";
    //用户信息标识 -- 读取SharePreference中的的存储的数据
    public static final String USER_INFO_DATA = "user_info_data";
    /**
     * This is a key name, not an id value; the writer and the reader must use this same constant.
     */
    public static final String SUBJECT_ID = "subject_id";
    /**
     * The CTIY spelling is part of the stored key, so changing it would orphan values already
     * saved under it.
     */
    public static final String CTIY_ID = "ctiy_id";
    //标识是否是第一次进行每日一练答题
    public static final String IS_FIRST_DAILY = "is_first_daily";
    //应用id
    public static final String APPID = "31";
    //微信支付返回的appid, 存于SharePreference
    public static final String WECAHRTAPPID = "wechat_app_id";

}
