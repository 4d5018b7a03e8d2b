/*
 * Stand-in for MPAndroidChart's ColorTemplate (no registry here serves MPAndroidChart): the one
 * colour the app asks for.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    /** Android's holo light blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
