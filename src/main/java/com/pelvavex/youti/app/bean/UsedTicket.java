/*
 * Describes one voucher: its code, two amounts, a validity start and end, scope and exam type
 * fields in old and new forms, and a selected flag. It is serializable so it can be passed as a
 * whole object, and its getters and setters store and return values with no checks or conversion.
 */
package com.pelvavex.youti.app.bean;

import java.io.Serializable;

/**
 * 代金券的实例
 */
public class UsedTicket implements Serializable {
    /**
     * Keeping this constant unchanged lets objects serialized before a field edit still be read
     * back; changing it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 5955015733834624549L;
    private String code;
    /**
     * quota is held as text while parvalue is a float, so quota has to be parsed first before the
     * two can be compared or added.
     */
    private String quota;   //原价
    private float parvalue;//现价
    private String validity_s;//有效开始时间
    private String validity_e;//有效结束时间
    private String scope;
    private String scope_new;
    private String c_type;
    private String examtype;
    private String new_examtype;
    /**
     * Unlike the other fields, this is a plain boolean that starts false, and it is part of both
     * the serialized form and toString.
     */
    private boolean select;   //是否已选中

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public float getParvalue() {
        return parvalue;
    }

    public void setParvalue(float parvalue) {
        this.parvalue = parvalue;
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

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScope_new() {
        return scope_new;
    }

    public void setScope_new(String scope_new) {
        this.scope_new = scope_new;
    }

    public String getC_type() {
        return c_type;
    }

    public void setC_type(String c_type) {
        this.c_type = c_type;
    }

    public String getExamtype() {
        return examtype;
    }

    public void setExamtype(String examtype) {
        this.examtype = examtype;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getNew_examtype() {
        return new_examtype;
    }

    public void setNew_examtype(String new_examtype) {
        this.new_examtype = new_examtype;
    }

    @Override
    public String toString() {
        // parvalue is joined as a float, so a value of 10 shows as parvalue=10.0.
        return "UsedTicket{" +
                "code='" + code + '\'' +
                ", quota='" + quota + '\'' +
                ", parvalue=" + parvalue +
                ", validity_s='" + validity_s + '\'' +
                ", validity_e='" + validity_e + '\'' +
                ", scope='" + scope + '\'' +
                ", scope_new='" + scope_new + '\'' +
                ", c_type='" + c_type + '\'' +
                ", examtype='" + examtype + '\'' +
                ", new_examtype='" + new_examtype + '\'' +
                ", select=" + select +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
