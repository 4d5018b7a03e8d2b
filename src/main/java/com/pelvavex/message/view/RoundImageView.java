/*
 * Draws the view's image clipped to a rounded rectangle or a circle. The constructor reads the
 * mode and radii from XML attributes. In circle mode onMeasure squares the view. onSizeChanged
 * keeps mRect at the view's full size. onDraw renders the drawable into an off-screen bitmap,
 * wraps it in a BitmapShader and paints the chosen shape with that paint; when no shape applies it
 * falls back to normal ImageView drawing.
 */
package com.pelvavex.message.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvavex.message.R;

/**
 * 可显示圆角矩形或圆形图片的ImageView，四个角的圆角可分别设置
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Holds a Mode code: 1 for rounded rectangle, 2 for circle. Any other value read from XML
     * makes onDraw fall back to plain ImageView drawing.
     */
    private int mode = Mode.Round.getMode();//显示模式
    /**
     * Uniform corner radius in pixels, used only when all four per-corner radii are zero.
     */
    private float radius;//圆角效果
    private float radiusTopLeft;//左上圆角
    private float radiusTopRight;//右上圆角
    private float radiusBottomLeft;//左下圆角
    private float radiusBottomRight;//右下圆角
    private Paint mPaint;
    /**
     * Created in onSizeChanged, so onDraw depends on a size change having happened before the
     * first draw.
     */
    private RectF mRect;
    private Path mPath;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.msg_RoundImageView, defStyleAttr, 0);
        // Radii are dimensions already converted to pixels; each defaults to 0, meaning no
        // rounding for that corner.
        mode = typedArray.getInteger(R.styleable.msg_RoundImageView_msg_mode, Mode.Round.getMode());
        radius = typedArray.getDimension(R.styleable.msg_RoundImageView_msg_radius, 0);
        radiusTopLeft = typedArray.getDimension(R.styleable.msg_RoundImageView_msg_radiusTopLeft, 0);
        radiusTopRight = typedArray.getDimension(R.styleable.msg_RoundImageView_msg_radiusTopRight, 0);
        radiusBottomLeft = typedArray.getDimension(R.styleable.msg_RoundImageView_msg_radiusBottomLeft, 0);
        radiusBottomRight = typedArray.getDimension(R.styleable.msg_RoundImageView_msg_radiusBottomRight, 0);
        typedArray.recycle();
        // Allocated once and reset on every draw, so onDraw creates no new Path objects.
        mPath = new Path();
        //抗锯齿和防抖动
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Squaring to the smaller side keeps the circle inside the view, since onDraw uses half
        // the width as its radius; e.g. 200x120 becomes 120x120.
        if (mode == Mode.Circle.getMode()) {
            int min = Math.min(getMeasuredHeight(), getMeasuredWidth());
            setMeasuredDimension(min, min);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect = new RectF(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null != drawable) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            // The bitmap holds the drawable already placed by the image matrix, so the shader
            // paints the same picture the ImageView would, only clipped to the shape.
            Bitmap bmp = drawableToBitmap(drawable);
            mPaint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            mPath.reset();
            if (mode == Mode.Round.getMode()) {
                //设置了四个角的任何一个角，四个角将皆可配置
                if (radiusTopLeft != 0 || radiusTopRight != 0 || radiusBottomRight != 0 || radiusBottomLeft != 0) {
                    // Radii are given as x/y pairs clockwise from the top left, as
                    // Path.addRoundRect expects; e.g. top-left 10 with the others 0 rounds only
                    // that corner.
                    mPath.addRoundRect(mRect, new float[]{
                                    radiusTopLeft, radiusTopLeft
                                    , radiusTopRight, radiusTopRight
                                    , radiusBottomRight, radiusBottomRight
                                    , radiusBottomLeft, radiusBottomLeft},
                            Path.Direction.CW);
                    canvas.drawPath(mPath, mPaint);
                } else if (radius != 0) {
                    canvas.drawRoundRect(mRect, radius, radius, mPaint);
                } else
                    super.onDraw(canvas);
            } else if (mode == Mode.Circle.getMode()) {
                // Integer division: a 101-pixel-wide view gives centre 50 and radius 50.
                canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, getMeasuredWidth() / 2, mPaint);
            } else
                super.onDraw(canvas);

            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Sized to the view rather than the drawable, so the image matrix positions the drawable
        // as normal drawing would; ARGB_8888 keeps transparent areas transparent.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),
                getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix imageMatrix = getImageMatrix();
        if (imageMatrix != null) {
            canvas.concat(imageMatrix);
        }
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Maps the integer mode attribute to named shapes; only the getMode values are compared, never
     * the constants themselves.
     */
    private enum Mode {
        Round(1),
        Circle(2);
        private int mode;

        Mode(int mode) {
            this.mode = mode;
        }


        public int getMode() {
            return mode;
        }


    }
}
