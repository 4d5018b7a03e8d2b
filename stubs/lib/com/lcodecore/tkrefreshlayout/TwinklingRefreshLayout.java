/*
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no
 * registry here serves. It holds its content view and calls the listener's onRefresh when the user
 * pulls down at least the header height while the content is at its top, and onLoadMore when the
 * user pulls up at its bottom (or, with auto load-more, when the content is scrolled to its
 * bottom). The bottom view that the app hands in is shown at the bottom while loading.
 * finishRefreshing/finishLoadmore end that state. Only the members the app calls.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean autoLoadMore;
    private float headerHeightPx;
    private boolean refreshing;
    private boolean loading;
    private RefreshListenerAdapter listener;
    private IBottomView bottomView;
    private final int touchSlop;
    private float downY;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = () -> {
        View content = content();
        if (autoLoadMore && content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeightPx = touchSlop;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** With over-scroll the content follows the finger while it is pulled. */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** The pull distance, in dp, that starts a refresh. */
    public void setHeaderHeight(float headerHeightDp) {
        headerHeightPx = headerHeightDp * getResources().getDisplayMetrics().density;
    }

    public void setBottomView(IBottomView view) {
        if (bottomView != null) removeView(bottomView.getView());
        bottomView = view;
        View v = view.getView();
        v.setVisibility(GONE);
        addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.getView().setVisibility(GONE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (bottomView == null || child != bottomView.getView()) return child;
        }
        return null;
    }

    private void startLoadMore() {
        if (refreshing || loading || !enableLoadmore || listener == null) return;
        loading = true;
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
            bottomView.getView().bringToFront();
            bottomView.startAnim();
        }
        listener.onLoadMore(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            return Math.abs(dy) > touchSlop && pullDirection(dy) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View content = content();
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (enableOverScroll && content != null && pullDirection(dy) != 0) content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(dy);
                if (direction > 0 && dy >= headerHeightPx) {
                    refreshing = true;
                    listener.onRefresh(this);
                } else if (direction < 0 && -dy > touchSlop) {
                    startLoadMore();
                }
                // fall through: the content goes back in place
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                break;
        }
        return true;
    }

    /** 1 for a pull down at the top, -1 for a pull up at the bottom, 0 for neither. */
    private int pullDirection(float dy) {
        if (refreshing || loading || listener == null) return 0;
        View content = content();
        if (dy > 0 && enableRefresh && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < 0 && enableLoadmore && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }
}
