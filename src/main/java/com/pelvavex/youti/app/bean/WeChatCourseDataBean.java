package com.pelvavex.youti.app.bean;

/**
 * get_wechat_pay_info reply: the same WeChat pay parameters.
 */
public class WeChatCourseDataBean extends WeChatDataBean {
}
