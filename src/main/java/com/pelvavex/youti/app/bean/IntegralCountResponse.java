/*
 * Holds a single integer total; an absent key reads as 0.
 */
package com.pelvavex.youti.app.bean;

public class IntegralCountResponse {

    private int total;

    public int getTotal() {
        return total;
    }
}
