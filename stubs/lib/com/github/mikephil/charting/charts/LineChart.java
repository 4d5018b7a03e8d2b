/*
 * Stand-in for MPAndroidChart's LineChart (no registry here serves MPAndroidChart). It draws the
 * lines of its LineData (straight or smooth, filled or not, with or without circles and values)
 * against a left and a right y axis, the axis labels through the axes' value formatters, grid
 * lines, axis lines and the legend. It shows a window of the x range that a horizontal drag moves,
 * reports the gestures to the app's OnChartGestureListener, and a tap selects the nearest point
 * for the OnChartValueSelectedListener. It does not zoom. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A plain View, where MPAndroidChart's charts are ViewGroups with separate renderers and a
 * viewport handler; here onDraw works everything out anew on each frame from the window that
 * starts at lowestVisibleX and is visibleRange() wide, and the description, though kept, is never
 * drawn, unlike MPAndroidChart, which draws its text at the bottom right when enabled.
 */
public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private OnChartValueSelectedListener valueSelectedListener;
    private OnChartGestureListener gestureListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    private float lowestVisibleX;
    private float phaseX = 1f;
    private Highlight highlight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        lowestVisibleX = data == null ? 0 : data.getXMin();
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Takes in the new bounds of the data after its values changed. */
    public void notifyDataSetChanged() {
        if (data != null) moveViewToX(lowestVisibleX);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        valueSelectedListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    // This chart neither zooms, nor glides on after a drag, nor draws markers, nor highlights
    // while dragging: these settings have nothing to change here.
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void fitScreen() {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        notifyDataSetChanged();
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
        notifyDataSetChanged();
    }

    /** Draws the lines in from left to right over the given time. */
    public void animateX(int durationMillis) {
        // ValueAnimator's default interpolator speeds up and then slows down, whereas
        // MPAndroidChart's animateX(int) runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Width of the shown window in x units. */
    private float visibleRange() {
        float range = data == null ? 0 : data.getXMax() - data.getXMin();
        range = Math.max(Math.min(range, visibleXRangeMaximum), visibleXRangeMinimum);
        return range > 0 ? range : 1;
    }

    /** Puts the window's left edge at x, kept within the data. */
    public void moveViewToX(float x) {
        float min = data == null ? 0 : data.getXMin();
        float max = data == null ? 0 : Math.max(min, data.getXMax() - visibleRange());
        lowestVisibleX = Math.max(min, Math.min(max, x));
        invalidate();
    }

    public float getLowestVisibleX() {
        return lowestVisibleX;
    }

    public float getHighestVisibleX() {
        return lowestVisibleX + visibleRange();
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private float xPix(float x) {
        return content.left + (x - lowestVisibleX) * content.width() / visibleRange();
    }

    /**
     * The axis ends exactly at the data's bounds, where MPAndroidChart by default adds 10 % of the
     * range as space above and below, so lines here can touch the plot's top and bottom edges.
     */
    private float yMin(YAxis axis) {
        return axis.getAxisMinimum(data == null ? 0 : data.getYMin(axis.getAxisDependency()));
    }

    private float yMax(YAxis axis) {
        float max = axis.getAxisMaximum(data == null ? 0 : data.getYMax(axis.getAxisDependency()));
        return max > yMin(axis) ? max : yMin(axis) + 1;
    }

    private float yPix(float y, YAxis axis) {
        return content.bottom - (y - yMin(axis)) * content.height() / (yMax(axis) - yMin(axis));
    }

    private YAxis axisOf(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        content.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (data == null || content.isEmpty()) return;
        int legendRows = legend.isEnabled() ? drawLegend(canvas, false) : 0;
        content.bottom -= legendRows * px(legend.getTextSize()) * 1.5f;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float room = px(xAxis.getTextSize() + xAxis.getYOffset());
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) content.top += room;
            else content.bottom -= room;
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                paint.setTextSize(px(axis.getTextSize()));
                float room = paint.measureText(axis.getValueFormatter().getFormattedValue(yMax(axis), axis)) + px(axis.getXOffset());
                if (axis == axisLeft) content.left += room;
                else content.right -= room;
            }
        }
        if (content.isEmpty()) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        canvas.save();
        canvas.clipRect(content);
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(canvas, data.getDataSetByIndex(i), i);
        canvas.restore();
        if (legendRows > 0) drawLegend(canvas, true);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float range = visibleRange();
        // X labels go on whole numbers every ceil(range / 10) units, so a 25-wide window gets a
        // label every 3; MPAndroidChart instead picks rounded intervals from the axis's label
        // count.
        int step = (int) Math.max(1, Math.ceil(range / 10));
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        paint.setStrokeWidth(px(1) / 2);
        paint.setTextSize(px(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (long x = (long) Math.ceil(lowestVisibleX); x <= getHighestVisibleX(); x += step) {
            float at = xAxis.isCenterAxisLabelsEnabled() ? x + step / 2f : x;
            float px = xPix(at) + px(xAxis.getXOffset());
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                float baseline = top ? content.top - px(xAxis.getYOffset()) : content.bottom + px(xAxis.getYOffset()) + paint.getTextSize();
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(at, xAxis), px, baseline, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float y = top ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean left = axis == axisLeft;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float min = yMin(axis), max = yMax(axis);
        int count = axis.getLabelCount();
        paint.setStrokeWidth(px(1) / 2);
        paint.setTextSize(px(axis.getTextSize()));
        paint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float textX = left ? content.left + (inside ? 1 : -1) * px(axis.getXOffset())
                : content.right + (inside ? -1 : 1) * px(axis.getXOffset());
        for (int i = 0; i < count; i++) {
            if (i == count - 1 && !axis.isDrawTopYLabelEntryEnabled()) break;
            // Labels spread evenly from min to max whatever force flag setLabelCount was given,
            // which MPAndroidChart does only when forced; otherwise it rounds the interval.
            float value = min + i * (max - min) / (count - 1);
            if (axis.isGranularityEnabled()) value = Math.round(value);
            float y = yPix(value, axis);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), textX, y + paint.getTextSize() / 3 + px(axis.getYOffset()), paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && min < 0 && max > 0) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, yPix(0, axis), content.right, yPix(0, axis), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index) {
        List<Entry> values = set.getValues();
        YAxis axis = axisOf(set);
        float lastX = data.getXMin() + phaseX * (data.getXMax() - data.getXMin());
        path.reset();
        float firstPx = 0, prevPx = 0, prevPy = 0;
        int n = 0;
        for (Entry e : values) {
            if (e.getX() > lastX) break;
            float x = xPix(e.getX()), y = yPix(e.getY(), axis);
            if (n == 0) {
                path.moveTo(x, y);
                firstPx = x;
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Both control points sit halfway between the two points, each at one point's
                // height, which is not MPAndroidChart's curve: that one uses the data set's cubic
                // intensity and the neighbouring points.
                float mid = (prevPx + x) / 2;
                path.cubicTo(mid, prevPy, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevPx = x;
            prevPy = y;
            n++;
        }
        if (n == 0) return;
        if (set.isDrawFilledEnabled() && n > 1) {
            Path fill = new Path(path);
            fill.lineTo(prevPx, content.bottom);
            fill.lineTo(firstPx, content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xFFFFFF));
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(px(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(px(data.getValueTextSize()));
        for (Entry e : values) {
            if (e.getX() > lastX) break;
            float x = xPix(e.getX()), y = yPix(e.getY(), axis);
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, px(4), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, px(2), paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(data.getValueTextColor());
                // Values go through the y axis's formatter, while MPAndroidChart uses the data
                // set's own value formatter.
                canvas.drawText(axis.getValueFormatter().getFormattedValue(e.getY(), axis), x, y - px(6), paint);
            }
        }
        // Only a vertical line marks the highlight, where MPAndroidChart's line data sets draw
        // both a horizontal and a vertical line by default.
        if (highlight != null && highlight.getDataSetIndex() == index) {
            paint.setStrokeWidth(px(1));
            paint.setColor(set.getHighLightColor());
            float x = xPix(highlight.getX());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    /** Lays out (and with draw, draws) the legend under the plot; returns its number of rows. */
    private int drawLegend(Canvas canvas, boolean draw) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(px(legend.getTextSize()));
        float box = paint.getTextSize(), gap = px(6), rowHeight = box * 1.5f;
        float x = getPaddingLeft() + px(legend.getXOffset());
        int rows = 1;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            float width = box + gap + paint.measureText(label) + 2 * gap;
            if (legend.isWordWrapEnabled() && x + width > getWidth() - getPaddingRight() && x > getPaddingLeft() + px(legend.getXOffset())) {
                rows++;
                x = getPaddingLeft() + px(legend.getXOffset());
            }
            if (draw) {
                float top = content.bottom + (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM && xAxis.isDrawLabelsEnabled()
                        ? px(xAxis.getTextSize() + xAxis.getYOffset()) : 0) + (rows - 1) * rowHeight + box / 4;
                paint.setColor(set.getColor());
                canvas.drawRect(x, top, x + box, top + box, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x + box + gap, top + box, paint);
            }
            x += width;
        }
        return rows;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touchEnabled || data == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (gestureListener != null) gestureListener.onChartGestureStart(e, ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dragEnabled && Math.abs(e.getX() - downX) > touchSlop) dragging = true;
                if (dragging && content.width() > 0) {
                    float dx = e.getX() - lastX;
                    moveViewToX(lowestVisibleX - dx * visibleRange() / content.width());
                    lastX = e.getX();
                    if (gestureListener != null) gestureListener.onChartTranslate(e, dx, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    select(e.getX());
                    if (gestureListener != null) gestureListener.onChartSingleTapped(e);
                }
                if (gestureListener != null) gestureListener.onChartGestureEnd(e, dragging ? ChartGesture.DRAG : ChartGesture.SINGLE_TAP);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) gestureListener.onChartGestureEnd(e, dragging ? ChartGesture.DRAG : ChartGesture.NONE);
                return true;
            default:
                return true;
        }
    }

    /** Selects the point whose x lies nearest to the tapped pixel column, if one is shown. */
    private void select(float tapX) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                float distance = Math.abs(xPix(e.getX()) - tapX);
                // No maximum highlight distance applies, unlike MPAndroidChart's 500 dp default,
                // so a tap anywhere picks the nearest shown point.
                if (e.getX() >= lowestVisibleX && e.getX() <= getHighestVisibleX() && distance < bestDistance) {
                    best = e;
                    bestSet = i;
                    bestDistance = distance;
                }
            }
        }
        // A tap on the point already highlighted selects it again, whereas MPAndroidChart clears
        // the highlight and reports that nothing is selected.
        highlight = best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
        invalidate();
        if (valueSelectedListener == null) return;
        if (best == null) valueSelectedListener.onNothingSelected();
        else valueSelectedListener.onValueSelected(best, highlight);
    }
}
