package com.pelvavex.youti.app.bean.SettingBean;

/**
 * An entry of a course's latest_live list; the app reads none of its keys.
 */
public class LatestLiveBean {
}
