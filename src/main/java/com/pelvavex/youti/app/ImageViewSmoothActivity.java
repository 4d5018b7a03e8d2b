/*
 * Shows one image, loaded by Glide from the "src" intent extra with a placeholder, and lets the
 * user drag it with one finger and pinch-zoom it with two. Every touch goes first to a
 * GestureDetector and then to TounchListener. TounchListener takes a snapshot matrix when a finger
 * lands and rebuilds the drawn matrix from that snapshot on each move, so offsets and scales are
 * measured from the touch start instead of adding up. Two presses less than 400 ms apart close the
 * page, and the click listener also calls finish.
 */
package com.pelvavex.youti.app;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.utils.LogUtil;

public class ImageViewSmoothActivity extends BaseActivity {

    /**
     * Press times in milliseconds, used only to detect two presses within 400 ms; both are reset
     * to 0 after two presses within 400 ms, and a later second press becomes the new first press.
     */
    private long firClick, secClick;

    private ImageView img;
    private RelativeLayout rl;
    /**
     * Counts presses as 0, 1 or 2; goes back to 0 when the second press closes the page, or to 1
     * when the second press comes too late.
     */
    private int count;

    private String src;

    private GestureDetector gestureDetector=null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // src is read before loadDrawable runs because the Glide request loads from it; if the
        // extra is missing, src stays null.
        src = getIntent().getStringExtra("src");
        LogUtil.e("src","==src=="+src);

        //获取控件
        img = (ImageView) findViewById(R.id.img);
        //设置背景图片
        loadDrawable();

        //实例化手势
        gestureDetector=new GestureDetector(this, new MyOnGestureListener());
        //设置touch监听
        img.setOnTouchListener(new TounchListener());
        //设置img点击监听
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void loadDrawable() {
        //设置控件的图片
        Glide.with(this)
                .load(src)
                .placeholder(R.drawable.progress_drawable)
                .into(img);
    }

    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Holds the gesture state for the single ImageView: mode, the start point, the snapshot matrix
     * and the pinch centre all persist between calls to onTouch.
     */
    private class TounchListener implements View.OnTouchListener {

        //移动
        private static final int DRAG=1;
        //缩放
        private static final int ZOOM=2;


        /**
         * Set on each first-finger down and used as the origin for drag offsets.
         */
        private PointF startPoint=new PointF();

        private Matrix matrix = new Matrix();
        /**
         * Snapshot of the image matrix, retaken when the first finger lands and again when a pinch
         * starts; matrix is rebuilt from it on every move.
         */
        private Matrix currentMaritx = new Matrix();

        /**
         * 0 means no gesture, DRAG is one finger and ZOOM is two fingers; lifting any finger sets
         * it back to 0.
         */
        private int mode = 0;

        private float startDis=0;
        private PointF midPoint;


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);

            // Masking strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
            // whichever finger caused them.
            switch (event.getAction()&MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:   // 手指压下屏幕
                    mode = DRAG;
                    //记录图片初始位置
                    currentMaritx.set(img.getImageMatrix());

                    //记录开始位置的坐标
                    startPoint.set(event.getX(), event.getY());

                    //两次按下间隔小于400毫秒时关闭页面
                    count++;
                    // Example: presses at 1000 ms and 1300 ms differ by 300, which is under 400,
                    // so the page closes; presses at 1000 and 1600 differ by 600, so count drops
                    // to 1 and 1600 becomes the new first press.
                    if(count==1){
                        firClick= System.currentTimeMillis();
                    }else if(count==2){
                        secClick=System.currentTimeMillis();
                        if(secClick-firClick<400){
                            finish();
                            count=0;
                            firClick=0;
                        }else{
                            count=1;
                            firClick=secClick;
                        }
                        secClick=0;
                    }
                    break;
                //主点按下 第二个点按下
                case MotionEvent.ACTION_POINTER_DOWN:
                    //记录下两个指头的距离
                    startDis = distance(event);
                    // Below 10 px the fingers are taken as the same point; the mode, midPoint and
                    // the snapshot keep their old values.
                    if(startDis>10){
                        mode = ZOOM;
                        //记录中心点
                        midPoint = mid(event);
                        //记录当前矩阵
                        currentMaritx.set(img.getImageMatrix());
                    }
                    break;
                //移动
                case MotionEvent.ACTION_MOVE:
                    // setImageMatrix only takes effect in MATRIX scale type, so the image keeps
                    // its layout placement until the first move.
                    img.setScaleType(ImageView.ScaleType.MATRIX);
                    if(mode == DRAG){
                        //获得x轴的距离

                        float dx = event.getX()-startPoint.x;
                        float dy = event.getY()-startPoint.y;

                        // Starting from the snapshot instead of the current matrix keeps the
                        // offset total, not added up. Example: a start at (100,200) and a finger
                        // now at (130,180) give a shift of (30,-20) from where the image sat at
                        // touch-down.
                        matrix.set(currentMaritx);
                        //移动
                        matrix.postTranslate(dx, dy);
                    }else if(mode == ZOOM){
                        //新的距离
                        float endDis = distance(event);
                        // Below 10 px the matrix is left as it was, which also keeps a tiny or
                        // zero distance out of the ratio.
                        if(endDis >10){
                            //伸缩多少倍
                            float scale = endDis/startDis;
                            // Example: fingers 100 px apart at the pinch start and 150 px apart
                            // now give scale 1.5 about midPoint.
                            matrix.set(currentMaritx);
                            //缩放 参数：x，y 缩放中心点
                            matrix.postScale(scale, scale,midPoint.x,midPoint.y);
                        }
                    }
                    break;
                //主点抬起 第二个点抬起
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // After one of two fingers lifts, the remaining finger does not drag until a
                    // new first press sets DRAG again.
                    mode = 0;
            }
            //设置图片
            img.setImageMatrix(matrix);
            // Returning true keeps this listener receiving the rest of the gesture.
            return true;
        }
    }



    //多点触控 求两个之间的距离
    private static float distance(MotionEvent event) {
        // Reads pointer indices 0 and 1, so it needs two fingers down; it is called only on a
        // second finger down and during ZOOM. Example: (0,0) and (30,40) give 50.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);

        //两点间距
        return (float) Math.sqrt(x*x + y*y);
    }

    //求中心点
    private static PointF mid(MotionEvent event) {
        // Example: fingers at (100,100) and (300,200) give a centre of (200,150).
        float midx = event.getX(1) + event.getX(0);
        float midy = event.getY(1) + event.getY(0);

        //返回中心点坐标
        return new PointF(midx / 2, midy / 2);
    }
}
