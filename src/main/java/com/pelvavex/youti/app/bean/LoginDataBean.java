/*
 * Holds the email string of a login reply, read-only; null if absent.
 */
package com.pelvavex.youti.app.bean;

public class LoginDataBean {

    private String email;

    public String getEmail() {
        return email;
    }
}
