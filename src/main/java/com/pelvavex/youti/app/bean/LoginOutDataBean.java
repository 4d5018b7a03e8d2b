package com.pelvavex.youti.app.bean;

/**
 * data of the logout reply; the app reads none of its keys.
 */
public class LoginOutDataBean {
}
