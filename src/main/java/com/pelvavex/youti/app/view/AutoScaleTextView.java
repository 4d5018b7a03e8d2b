/*
 * Shrinks a TextView's font so its text fits the view's width on one line. The starting size comes
 * from the size set at inflation, or 48px if that size is not positive. Each time the text or the
 * width changes, refitText steps the size down one pixel at a time from that maximum until the
 * measured width fits inside the padding. A separate Paint is used for trial measurements.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 缩放文字的TextView
 */
public class AutoScaleTextView extends TextView {
 
    /**
     * Fallback starting size, in pixels, used when the inflated text size is zero or negative.
     */
    private static float DEFAULT_MAX_TEXT_SIZE = 48.0f;
    private static float DEFAULT_MIN_TEXT_SIZE = 0f;
 
    private Paint testPaint;
    private float maxTextSize;
    private float minTextSize;
 
    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }
 
    private void initialise() {
 
        // A copy of the view's paint lets trial sizes be measured without touching the paint that
        // draws the text.
        testPaint = new Paint();
        testPaint.set(this.getPaint());
        //max size defaults to the intially specified text size unless it is too small
        maxTextSize = this.getTextSize();
        if (maxTextSize <= DEFAULT_MIN_TEXT_SIZE) {
            maxTextSize = DEFAULT_MAX_TEXT_SIZE;
        }
 
        minTextSize = DEFAULT_MIN_TEXT_SIZE;
 
    }
 
    /**
     * Example: width 300 with padding 10 and 10 leaves 280; the loop tries 48, then 47, 46 and so
     * on, and stops at the first size whose measured width is 280 or less, or at the minimum.
     */
    private void refitText(String text, int textWidth) {
        // Before layout the width is 0, so nothing is fitted; onSizeChanged refits once a real
        // width arrives.
        if (textWidth > 0) {
            int availableWidth = textWidth - this.getPaddingLeft() - this
                    .getPaddingRight();
            float trySize = maxTextSize;
 
            testPaint.setTextSize(trySize);
            while ((trySize > minTextSize)
                    && (testPaint.measureText(text) > availableWidth)) {
                trySize -= 1; // reduce size by a pixel until small enough
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                testPaint.setTextSize(trySize);
            }
            // Pixel units are needed because maxTextSize comes from getTextSize, which returns
            // pixels.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }
 
    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        refitText(text.toString(), this.getWidth());
    }
 
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the width affects the fit, so a change in height alone does not trigger a refit.
        if (w != oldw) {
            refitText(this.getText().toString(), w);
        }
    }
}
