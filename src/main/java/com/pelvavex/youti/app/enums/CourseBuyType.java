/*
 * Purchase modes for a course (default, coupon, points, deductible amount), each with a fixed
 * integer code that getValue returns.
 */
package com.pelvavex.youti.app.enums;

public enum CourseBuyType {
    DEFAULT(0),//默认
    COUPON(1), //可用优惠券
    INTEGRAL(2),//可用积分
    EXTRACT_PRICE(3); //可抵扣金额
    private int value;
    private CourseBuyType(int type){
       this.value = type;
    }
    public int getValue(){
        return value;
    }
}
