package com.pelvavex.youti.app.bean;

/**
 * The article_info reply; the app reads none of its keys.
 */
public class WenzhangXiangqingBean {
}
