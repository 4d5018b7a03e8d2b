package com.pelvavex.youti.app.event;

/**
 * Outcome of a WeChat payment: b is true on success.
 */
public class WechartEvent {

    private boolean b;

    public WechartEvent(boolean b) {
        this.b = b;
    }

    public boolean isB() {
        return b;
    }
}
