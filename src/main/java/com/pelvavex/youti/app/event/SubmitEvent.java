/*
 * Carries a single submit flag, set in the constructor and changeable later through its setter.
 */
package com.pelvavex.youti.app.event;

/**
 * 提交试题
 *
 */
public class SubmitEvent {
    private boolean isSubmit;

    public SubmitEvent(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }
}
