/*
 * The letter bar beside the region list: A to Z drawn top to bottom in equal cells. Touching or
 * sliding over it reports each newly touched letter through oncurrentLetter, and lifting the
 * finger (or a cancelled touch) reports onUp. The touched letter is drawn highlighted.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 快速索引
 */
public class QuickIndex extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnMyIndexLetterListener {
        void oncurrentLetter(String word);

        void onUp();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private OnMyIndexLetterListener onMyIndexLetterListener;
    /**
     * -1 means no letter is touched and none is highlighted.
     */
    private int touchIndex = -1;

    public QuickIndex(Context context) {
        this(context, null);
    }

    public QuickIndex(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaled density, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnMyIndexLetterListener(OnMyIndexLetterListener onMyIndexLetterListener) {
        this.onMyIndexLetterListener = onMyIndexLetterListener;
    }

    private float getCellHeight() {
        // E.g. a 520 px bar with no padding gives 520 / 26 = 20 px per letter.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getCellHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#00B0F1") : Color.parseColor("#666666"));
            // The glyph's bounds give its height, so the baseline below sits half a glyph under
            // the cell's centre and the letter looks vertically centred.
            paint.getTextBounds(LETTERS[i], 0, 1, bounds);
            float y = getPaddingTop() + cellHeight * i + cellHeight / 2 + bounds.height() / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cellHeight = getCellHeight();
                // Before layout the height is 0, which would make the division below meaningless.
                if (cellHeight <= 0) {
                    return true;
                }
                // E.g. y = 45 with 20 px cells gives index 2, the letter C.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
                // Keeps sliding above or below the bar on the first or last letter instead of out
                // of range.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // The listener hears a letter only when it changes, not on every move inside the
                // same cell.
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onMyIndexLetterListener != null) {
                        onMyIndexLetterListener.oncurrentLetter(LETTERS[index]);
                    }
                }
                // Returning true on the press keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight before onUp is reported.
                touchIndex = -1;
                invalidate();
                if (onMyIndexLetterListener != null) {
                    onMyIndexLetterListener.onUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
