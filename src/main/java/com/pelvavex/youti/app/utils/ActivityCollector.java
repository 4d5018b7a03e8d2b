/*
 * Static lists group open activities by flow, so that a flow can finish them together. The lists
 * are plain ArrayLists shared across the whole app and accessed without locking. They hold their
 * references until an entry is removed.
 */
package com.pelvavex.youti.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理类
 *
 *
 */
public class ActivityCollector {
    public static List<Activity> retrieveActivities = new ArrayList<>(); //找回密码activity结束的
    public static List<Activity> registerActivities = new ArrayList<>(); //注册页面activity结束的
    public static List<Activity> modifypwdActivities = new ArrayList<>(); //修改密码activity结束的
    public static List<Activity> loginoutActivities = new ArrayList<>(); //退出登录的时候，结束用到的activity
    public static List<Activity> examCityActivities = new ArrayList<>(); //考试城市选择activity结束的
    public static List<Activity> dailyActivities = new ArrayList<>(); //每日一练取消，结束activity
    public static List<Activity> payActivities = new ArrayList<>(); //支付页面activity结束
}
