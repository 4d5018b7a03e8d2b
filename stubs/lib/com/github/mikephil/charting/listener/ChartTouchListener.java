/*
 * Stand-in for MPAndroidChart's ChartTouchListener: here only the kinds of gesture that the
 * LineChart stand-in reports when a gesture ends.
 */
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    private ChartTouchListener() {
    }

    public enum ChartGesture { NONE, DRAG, SINGLE_TAP }
}
