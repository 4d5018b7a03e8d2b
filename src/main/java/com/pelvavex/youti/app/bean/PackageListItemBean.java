package com.pelvavex.youti.app.bean;

/**
 * An entry of PackageListBean; the app reads none of its keys.
 */
public class PackageListItemBean {
}
