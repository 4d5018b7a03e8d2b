/*
 * Carries no data; an instance signals by its type alone.
 */
package com.pelvavex.youti.app.event;

/**
 * @describe event
 */

public class ClearEvent {
    public ClearEvent() {
        super();
    }
}
