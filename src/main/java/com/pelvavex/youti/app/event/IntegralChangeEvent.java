/*
 * Carries no data; receivers learn only that the event occurred.
 */
package com.pelvavex.youti.app.event;

/**
 * @describe 积分变化（兑换和其他增加途径）
 */

public class IntegralChangeEvent {
    public IntegralChangeEvent() {
        super();
    }
}
