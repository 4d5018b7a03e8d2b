package com.pelvavex.youti.app.event;

/**
 * true: short-answer pages save their text; false: they clear it.
 */
public class ShortAnswerEvent {

    private boolean isTrue;

    public ShortAnswerEvent(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public boolean isTrue() {
        return isTrue;
    }
}
