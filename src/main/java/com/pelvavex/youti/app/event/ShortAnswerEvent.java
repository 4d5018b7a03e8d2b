package com.pelvavex.youti.app.event;

/**
 * true: short-answer pages save their text; false: they clear it.
 */
public class ShortAnswerEvent {

    private boolean save;

    public ShortAnswerEvent(boolean save) {
        this.save = save;
    }

    public boolean isSave() {
        return save;
    }
}
