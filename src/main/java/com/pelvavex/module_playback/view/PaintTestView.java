/*
 * Draws a stroked polyline from a list of points whose x and y arrive as strings. getPointsData
 * stores the list and scale and builds a new paint whose color comes from the first point. onDraw
 * then joins each point to the next and multiplies both coordinates by the scale. Every
 * constructor runs getPointsData with a fresh empty list and the field's default scale of 0, so
 * nothing is drawn until a caller supplies real points.
 */
package com.pelvavex.module_playback.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelvavex.module_playback.bean.LivingPoint;

import java.util.ArrayList;
import java.util.List;

public class PaintTestView extends View {

    // 绘笔
    private Paint paint;

    public PaintTestView(Context context) {
        super(context);
        livingPointsList = new ArrayList<>();
        getPointsData(livingPointsList, scale);
    }

    public PaintTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        livingPointsList = new ArrayList<>();
        getPointsData(livingPointsList, scale);
    }

    public PaintTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        livingPointsList = new ArrayList<>();
        getPointsData(livingPointsList, scale);
    }

    /**
     * Held by reference from the last getPointsData call, so later edits to the caller's list show
     * up on the next draw.
     */
    private List<LivingPoint>livingPointsList;
    /**
     * Multiplies every coordinate. It stays 0 until a caller passes a value, and at 0 every point
     * lands on the origin.
     */
    private float scale;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A line needs two points, so an empty or single-point list draws nothing.
        if (livingPointsList.size() <= 1) {
            return;
        }

        // n points give n - 1 segments. With 3 points, i runs 0 and 1 and draws p0-p1 and p1-p2.
        // Float.parseFloat throws NumberFormatException on a coordinate that is not a number.
        for (int i = 0; i < livingPointsList.size() - 1; i++) {
            canvas.drawLine(Float.parseFloat(livingPointsList.get(i).getX()) * scale,
                    Float.parseFloat(livingPointsList.get(i).getY()) * scale,
                    Float.parseFloat(livingPointsList.get(i + 1).getX()) * scale,
                    Float.parseFloat(livingPointsList.get(i + 1).getY()) * scale,
                    paint);
        }
    }

    public void getPointsData(List<LivingPoint> points, float scale) {
        this.livingPointsList = points;
        this.scale = scale;
        // A new Paint on each call, so the style and color of an earlier list don't carry over.
        paint = new Paint();
        paint.reset();
        // 设置画笔的样式，为描边
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);

        if (points.size() <= 1) {
            return;
        }

        String color;

        // 颜色不足六位时在前面补0
        if (points.get(0).getColor() != null && points.get(0).getColor().length() != 6) {
            // Left-pads with zeros to six hex digits, so "ff" becomes "0000ff". A string longer
            // than six gets no padding, because 6 - len is negative and the loop never runs.
            int len = points.get(0).getColor().length();
            String temp = "";
            for (int i = 0; i < 6 - len; i++) {
                temp += "0";
            }
            color = temp + points.get(0).getColor();
        } else {
            color = points.get(0).getColor();
        }

        // Color.parseColor throws IllegalArgumentException if the "#"-prefixed string is not a
        // color it can parse.
        if (color != null) {
            // 设置画笔颜色
            paint.setColor(Color.parseColor("#" + color));
        }
    }


}
