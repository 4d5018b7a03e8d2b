/*
 * Describes one coupon offered in the points mall, decoded by Gson. The fields keep the server's
 * raw forms: amounts as floats, validity bounds as unparsed strings, and counts as ints. Renamed
 * keys are mapped with SerializedName, and the id also accepts "coupon_id". There is no logic
 * beyond getters and setters.
 */
package com.pelvavex.youti.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 优惠券
 */
public class IntegralCouponBean {

    /**
     * Read from "id" or, in the other payload shape, from "coupon_id".
     */
    @SerializedName(value = "id", alternate = "coupon_id")
    private String id;
    /**
     * Read from "parvalue". It is a float, so amounts like 9.9 are kept as-is.
     */
    @SerializedName("parvalue")
    private float parValue;// 优惠券金额
    @SerializedName("coin_count")
    private int coinCount;
    /**
     * The start of validity, read from "validity_s" as a raw string. Nothing here parses or checks
     * it against validateEnd.
     */
    @SerializedName("validity_s")
    private String validateStart;
    @SerializedName("validity_e")
    private String validateEnd;
    /**
     * Read from "partotal" and stored as a float next to parValue. The class does not relate the
     * two.
     */
    @SerializedName("partotal")
    private float parTotal;
    /**
     * Has no annotation, so it binds to the JSON key "quota".
     */
    private int quota;
    /**
     * The display text comes from "scope_new", not from a key named after the field.
     */
    @SerializedName("scope_new")
    private String typeText;
    @SerializedName("has_record")
    private int hasRecord;

    public IntegralCouponBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public String getValidateStart() {
        return validateStart;
    }

    public void setValidateStart(String validateStart) {
        this.validateStart = validateStart;
    }

    public String getValidateEnd() {
        return validateEnd;
    }

    public void setValidateEnd(String validateEnd) {
        this.validateEnd = validateEnd;
    }

    public float getParValue() {
        return parValue;
    }

    public void setParValue(float parValue) {
        this.parValue = parValue;
    }

    public float getParTotal() {
        return parTotal;
    }

    public void setParTotal(float parTotal) {
        this.parTotal = parTotal;
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }
}
