package com.pelvavex.youti.app.bean;

import java.io.Serializable;

/**
 * An entry of CouserDetailDataBean.courses_in_package (Serializable with it); the app reads none
 * of its keys.
 */
public class PackageBean implements Serializable {
}
