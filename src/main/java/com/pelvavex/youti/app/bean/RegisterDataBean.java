package com.pelvavex.youti.app.bean;

/**
 * data of the register reply; the app reads none of its keys.
 */
public class RegisterDataBean {
}
