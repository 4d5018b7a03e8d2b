/*
 * Shows one image that Glide fetches from the "src" intent extra, and lets the user drag it with
 * one finger or pinch-zoom it with two by rewriting the ImageView's matrix from a touch listener.
 * When a gesture starts, the listener saves a copy of the view's current matrix. Each move then
 * rebuilds the displayed matrix from that copy, so offsets and scales count from the gesture start
 * rather than adding up per event. Two finger-downs within 400 ms close the activity, using
 * counters kept in fields that the listener shares.
 */
package com.pelvavex.youti.app.activity;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.utils.LogUtil;

public class ImageViewSmoothActivity extends AppBaseActivity {

    private String src;
    private ImageView img;
    private RelativeLayout rl;
    private GestureDetector gestureDetector = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        src = getIntent().getStringExtra("src");
        LogUtil.e("src","==src=="+src);

        img = findViewById(R.id.img);
        loadDrawable();
        gestureDetector = new GestureDetector(this, new MyOnGestureListener());
        img .setOnTouchListener(new TounchListener());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadDrawable() {
        // The progress drawable shows until Glide hands the decoded image to the custom target
        // below, which puts its bitmap on the view.
        Glide.with(this).load(src).placeholder(R.drawable.progress_drawable).into(setTarget(img));
    }

    private SimpleTarget setTarget(final ImageView img) {

        // Glide calls onResourceReady on the main thread once loading ends; only the bitmap is
        // taken from the drawable.
        return new SimpleTarget<BitmapDrawable>(){
            @Override
            public void onLoadStarted(Drawable placeholder) {
                img.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> transition) {

                img.setImageBitmap(resource.getBitmap());
            }
        };
    }

    private class TounchListener implements View.OnTouchListener {

        private PointF startPoint = new PointF();
        private Matrix matrix = new Matrix();
        private Matrix currentMaritx = new Matrix();

        private int mode = 0;//用于标记模式
        private static final int DRAG = 1;//拖动
        private static final int ZOOM = 2;//放大
        private float startDis = 0;
        private PointF midPoint;//中心点

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            gestureDetector.onTouchEvent(event);

            // Masking strips the pointer-index bits, so a second finger going down or up matches
            // ACTION_POINTER_DOWN or ACTION_POINTER_UP.
            switch(event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    mode = DRAG;
                    currentMaritx.set(img.getImageMatrix());//记录img
                    startPoint.set(event.getX(), event.getY());

                    // Counts downs for the double-tap check: the first down records firClick and
                    // the second compares against it. For example, downs at 1000 ms and 1300 ms
                    // are 300 ms apart, under 400, so the activity finishes. A slower second
                    // down becomes the first down of the next pair.
                    count++;
                    if (count == 1) {
                        firClick = System.currentTimeMillis();
                    } else if (count == 2) {
                        secClick = System.currentTimeMillis();
                        if (secClick - firClick < 400) {
                            finish();
                            //双击事件
                            count = 0;
                            firClick = 0;
                        } else {
                            count = 1;
                            firClick = secClick;
                        }
                        secClick = 0;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // setImageMatrix only takes effect under the MATRIX scale type, and the switch
                    // happens only once the user actually moves.
                    img.setScaleType(ImageView.ScaleType.MATRIX);

                    if (mode == DRAG) {
                        // The offset counts from the down point: a down at (100,200) with the
                        // finger now at (130,180) gives (30,-20), applied to the saved copy, not
                        // the last frame.
                        float dx = event.getX() - startPoint.x;
                        float dy = event.getY() - startPoint.y;
                        matrix.set(currentMaritx);
                        matrix.postTranslate(dx, dy);
                    } else if (mode == ZOOM) {
                        float endDis = distance(event);// 结束距离
                        // Spans of 10 px or less are ignored. Otherwise, fingers that began 100 px
                        // apart and are now 150 px apart give a scale of 1.5 about the midpoint.
                        if (endDis > 10f) {
                            float scale = endDis / startDis;// 得到缩放倍数
                            matrix.set(currentMaritx);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    mode = 0;//手指抬起
                    break;

                // Lifting either finger ends the zoom; the remaining finger does not drag again
                // until a new down.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    startDis = distance(event);

                    // Zoom starts, with its midpoint and matrix copy, only when the fingers start
                    // more than 10 px apart; otherwise the earlier mode and values stay in use.
                    if (startDis > 10f) {
                        mode = ZOOM;
                        midPoint = mid(event);
                        currentMaritx.set(img.getImageMatrix());
                    }
                    break;

                default:
                    break;
            }

            // This runs for every event, so a down re-applies the matrix from the last gesture,
            // and the image changes only on a move.
            img.setImageMatrix(matrix);
            //否则不能先展示图片后拖拉

            return true;
        }
    }

    /**
     * Straight-line distance between pointers 0 and 1; the event must carry at least two pointers.
     */
    private static float distance(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Average of the two pointers' coordinates, used as the pivot for postScale.
     */
    private static PointF mid(MotionEvent event) {
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2f, y / 2f);
    }

    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return super.onSingleTapUp(e);
        }

    }

    /**
     * Double-tap state, read and reset by the listener's down handling.
     */
    private long firClick, secClick;
    private int count;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_picture;
    }
}
