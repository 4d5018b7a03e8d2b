/*
 * Stand-in for MPAndroidChart's Legend: a row under the chart with each data set's colour and
 * label, wrapped onto further rows when word wrap is on.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean wordWrapEnabled;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }
}
