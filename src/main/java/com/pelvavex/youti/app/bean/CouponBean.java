/*
 * Serializable coupon record holding a name, a numeric face value, an id, two validity strings, a
 * year, and encrypt and kind strings. There is no logic beyond getters and setters. The fixed
 * serialVersionUID keeps previously serialized instances readable for as long as the value is left
 * unchanged.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {
    private static final long serialVersionUID = 5955015763652624549L;

    private String name;
    /**
     * The only numeric field here. It is a float and reads 0.0 when never set.
     */
    private float parvalue;
    private String coupon_id;
    /**
     * validity_s and validity_e are kept as raw strings; nothing here parses them or checks their
     * order.
     */
    private String validity_s;
    private String validity_e;
    private String year;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getParvalue() {
        return parvalue;
    }

    public void setParvalue(float parvalue) {
        this.parvalue = parvalue;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getValidity_s() {
        return validity_s;
    }

    public void setValidity_s(String validity_s) {
        this.validity_s = validity_s;
    }

    public String getValidity_e() {
        return validity_e;
    }

    public void setValidity_e(String validity_e) {
        this.validity_e = validity_e;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour.
     */
    private String encrypt;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    private String kind;
}
