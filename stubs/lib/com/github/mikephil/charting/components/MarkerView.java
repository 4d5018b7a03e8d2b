/*
 * Stand-in for MPAndroidChart's MarkerView: a view made from the given layout that subclasses fill
 * from an entry in refreshContent.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Fills the marker's views for the entry; subclasses do it. */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
