/*
 * Holds a single param string, exposed through one getter.
 */
package com.pelvavex.youti.app.bean;

public class AliPayCourseDataBean {

    private String param;

    public String getParam() {
        return param;
    }
}
