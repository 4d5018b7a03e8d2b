package com.pelvavex.youti.app.bean;

/**
 * An entry of the start_ad_v2 reply; the app reads none of its keys.
 */
public class SplashInfoDataBean {
}
