package com.pelvavex.module_playback.bean;

/**
 * A point of a whiteboard stroke in a replay: coordinates as text, color as hex digits without "#".
 */
public class LivingPoint {

    private String x;
    private String y;
    private String color;

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getColor() {
        return color;
    }
}
