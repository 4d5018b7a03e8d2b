/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), which no registry here
 * serves. It holds its content view and calls the refresh listener when the user pulls down while
 * the content is at its top, or the load-more listener when the user pulls up while the content is
 * at its bottom. finishRefresh/finishLoadMore end that state. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshState state = RefreshState.None;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public RefreshState getState() {
        return state;
    }

    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
    }

    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    public void finishLoadMore() {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pullDirection(e.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // the content follows the finger by half the pull while dragging
                if (content != null && pullDirection(dy) != 0) content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(dy);
                if (direction > 0) {
                    state = RefreshState.Refreshing;
                    refreshListener.onRefresh(this);
                } else if (direction < 0) {
                    state = RefreshState.Loading;
                    loadMoreListener.onLoadMore(this);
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
        if (state != RefreshState.None || Math.abs(dy) < touchSlop) return 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > 0 && refreshListener != null && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < 0 && enableLoadMore && loadMoreListener != null && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }
}
