/*
 * A vertical wheel picker for the area dialog. It shows the adapter's items as text lines, the
 * line in the middle band being the selected one. Dragging moves the lines, a fling keeps them
 * going through InertiaTimerTask (which slows down and posts message 1000 to redraw, then 2000
 * when it stops), and every scroll ends by gliding to the nearest line, after which the listener
 * hears the selected index. Without cyclic mode the wheel stops at the first and last item; with
 * it the items repeat. The scroll state is totalScrollY, in pixels from the line initPosition,
 * and is also moved by the timer thread.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvavex.youti.app.adapter.WheelAdapter;
import com.pelvavex.youti.app.interfaces.IPickerViewData;
import com.pelvavex.youti.app.interfaces.OnItemSelectedListener;
import com.pelvavex.youti.app.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择器
 */
public class WheelView extends View {
    /**
     * Handled on the main thread by handler below, so tasks on the timer thread post these codes
     * instead of touching the view: 1000 redraws, 2000 starts the glide, 3000 reports the
     * selection.
     */
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;
    /**
     * Lines of height the wheel asks for in onMeasure.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * E.g. a font whose ascent-to-descent span is 50 px gives 120 px lines and an 840 px wheel.
     */
    private static final float LINE_SPACING_MULTIPLIER = 2.4f;

    /**
     * One timer thread runs the fling and glide steps of every wheel; a daemon, so it never keeps
     * the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE_LOOP_VIEW:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    /**
     * Written on the main thread and cleared from the timer thread; since every scheduling goes
     * through cancelFuture first, a wheel has at most one running task.
     */
    private volatile ScheduledFuture<?> mFuture;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    /**
     * Changed by touch on the main thread and by the fling and glide tasks on the timer thread, so
     * reads must see the latest write.
     */
    private volatile float totalScrollY;
    /**
     * The item shown in the centre when totalScrollY is 0; setCurrentItem moves this and resets
     * the scroll instead of scrolling.
     */
    private int initPosition;
    /**
     * Raw screen Y of the last touch event, used to get each move's distance.
     */
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setTextSize(textSize);
        paintOuterText.setColor(Color.parseColor("#A8A8A8"));
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextSize(textSize);
        paintCenterText.setColor(Color.parseColor("#2A2A2A"));
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(Color.parseColor("#D5D5D5"));
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // The text size stands in when the font reports no metrics.
        itemHeight = Math.max(fm.descent - fm.ascent, textSize) * LINE_SPACING_MULTIPLIER;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Hands the fling's vertical speed to an InertiaTimerTask on the shared timer.
                scrollBy(velocityY);
                return true;
            }
        });
        // With long press on, a finger held past the long-press timeout would end without a fling
        // being reported.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * 是否循环
     */
    public void setCyclic(boolean cyclic) {
        // Only changes how lines wrap and where scrolling stops; the current scroll is kept.
        isLoop = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        // Stops any fling or glide, resets the scroll, and clamps initPosition to the new item
        // count, e.g. 8 with 5 items becomes 4, and 0 when empty.
        cancelFuture();
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = clampPosition(initPosition);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * 选中第 currentItem 项(超出范围时取最近的一项)
     */
    public void setCurrentItem(int currentItem) {
        cancelFuture();
        // Jumps without animation and does not notify the listener.
        initPosition = clampPosition(currentItem);
        totalScrollY = 0;
        invalidate();
    }

    /**
     * 当前选中项
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // E.g. initPosition 2, totalScrollY 250, itemHeight 100: round(2.5) = 3, so position 5;
        // cyclic with 4 items gives 1, non-cyclic gives 3.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo keeps negative positions in range, e.g. -1 with 4 items gives 3.
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    /**
     * 通知监听者当前选中项
     */
    public void onItemSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    public void cancelFuture() {
        // Reads the field once, since the timer thread may clear it meanwhile.
        ScheduledFuture<?> future = mFuture;
        if (future != null && !future.isCancelled()) {
            // cancel(false) lets a run that is already under way finish; only later runs are
            // dropped.
            future.cancel(false);
        }
        mFuture = null;
    }

    /**
     * Returns this main-thread handler instead of the attachment's, so messages sent through
     * getHandler reach handleMessage above even when the view is detached.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Called from the timer thread while a fling runs.
     */
    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampPosition(int position) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        // First step runs at once, then one every 5 ms until the task is cancelled.
        mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Glides to the nearest line (the first or last one when not cyclic), then reports the
     * selection.
     */
    private void smoothScroll() {
        cancelFuture();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // E.g. totalScrollY 130 with 100 px lines rounds to 1 step, a 100 px target; when not
        // cyclic, with initPosition 0 a scroll of -60 rounds to -1 and is clamped to 0, gliding
        // back onto the first line.
        int steps = Math.round(totalScrollY / itemHeight);
        if (!isLoop) {
            steps = Math.max(-initPosition, Math.min(count - 1 - initPosition, steps));
        }
        // One glide step every 10 ms.
        mFuture = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTask(steps * itemHeight), 0, 10, TimeUnit.MILLISECONDS);
    }

    private final class SmoothScrollTask implements Runnable {
        private final float target;

        SmoothScrollTask(float target) {
            this.target = target;
        }

        @Override
        public void run() {
            float remaining = target - totalScrollY;
            // Within 1 px the scroll snaps exactly onto the line, the task cancels itself from the
            // timer thread, and the redraw and selection report go to the main thread.
            if (Math.abs(remaining) <= 1) {
                totalScrollY = target;
                cancelFuture();
                handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
                handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                return;
            }
            // Each step covers a tenth of what remains, at least 1 px, e.g. 30 px left moves 3 px,
            // 5 px left moves 1 px, so the glide slows and still ends.
            float step = remaining * 0.1f;
            if (Math.abs(step) < 1) {
                step = remaining > 0 ? 1 : -1;
            }
            totalScrollY = totalScrollY + step;
            handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for seven lines of height; the width comes from the spec and the suggested minimum.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float halfItem = itemHeight / 2f;
        // Two lines bound the centre band, one line high, where the selected item sits.
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, paintIndicator);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, paintIndicator);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float scrollY = totalScrollY;
        // E.g. scrollY 250 with 100 px lines gives change 2 and offset 50; at -250 both truncate
        // toward zero, giving -2 and -50.
        int change = (int) (scrollY / itemHeight);
        float offset = scrollY % itemHeight;
        // Lines are drawn for half the height each side plus one more, so lines partly cut off at
        // the edges still appear, e.g. 700 px with 100 px lines draws 5 each side.
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float itemCenterY = centerY + i * itemHeight - offset;
            // Only a line whose centre is inside the centre band gets the dark paint.
            Paint paint = Math.abs(itemCenterY - centerY) < halfItem ? paintCenterText : paintOuterText;
            // Shifts the baseline by the font's mid-height so the text is vertically centred on
            // the line's centre.
            float baseline = itemCenterY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(getContentText(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        // Items that provide their own picker text show it; others show toString.
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; it returns true for the lift that ends a fling, so
        // the glide is left to the inertia task then.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the drag once the wheel is pressed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes dy positive, raising totalScrollY and bringing later
                // items to the centre.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                float scrollY = totalScrollY + dy;
                if (!isLoop) {
                    // When not cyclic, a drag may pass the first or last line by a quarter line;
                    // the glide on lift brings it back onto that line.
                    float top = (-initPosition - 0.25f) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25f) * itemHeight;
                    scrollY = Math.max(top, Math.min(bottom, scrollY));
                }
                totalScrollY = scrollY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    smoothScroll();
                }
                break;
            default:
                break;
        }
        // Consumes every event so the wheel keeps receiving the whole gesture.
        return true;
    }
}
