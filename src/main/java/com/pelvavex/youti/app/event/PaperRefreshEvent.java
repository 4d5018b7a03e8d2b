/*
 * An immutable event holding one boolean flag, fixed at construction and read back through
 * isRefresh().
 */
package com.pelvavex.youti.app.event;

public class PaperRefreshEvent {

    private boolean refresh;

    public PaperRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
