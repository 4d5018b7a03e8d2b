/*
 * Stand-in for MPAndroidChart's ILineDataSet: what the LineChart stand-in reads from a line's
 * data set to draw it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    int getFillColor();

    int getFillAlpha();

    int getHighLightColor();

    LineDataSet.Mode getMode();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);
}
