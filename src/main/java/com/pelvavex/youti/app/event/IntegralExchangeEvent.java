package com.pelvavex.youti.app.event;

/**
 * An exchange in the points mall: type 1 course, 2 book, 3 coupon; id of the item.
 */
public class IntegralExchangeEvent {

    private int type;
    private String id;

    public IntegralExchangeEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
