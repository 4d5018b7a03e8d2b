/*
 * Stand-in for MPAndroidChart's YAxis: the chart's left or right value axis, its labels drawn
 * inside or outside the plot.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency dependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine;
    private boolean drawTopYLabelEntry = true;
    private int labelCount = 6;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    /** Labels spread evenly from the minimum to the maximum (2 to 25 of them). */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }
}
