/*
 * A ring chart for a share out of 100. The full ring is drawn in the base colour, and an arc for
 * the value set by setValue is drawn over it in the progress colour, clockwise from the top. The
 * report card and the home statistics pass the wrong share (100 - correct rate), so the remaining
 * base-coloured part is the correct share. Values outside 0..100 are clamped.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {
    private static final int MAX = 100;
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeWidth(strokeWidth);
        basePaint.setColor(Color.parseColor("#00B0F1"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * 设置进度(0~100)
     */
    public void setValue(float value) {
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = basePaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, basePaint);
        if (value > 0) {
            canvas.drawArc(oval, -90, 360 * value / MAX, false, progressPaint);
        }
    }
}
