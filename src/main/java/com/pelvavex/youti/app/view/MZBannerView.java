/*
 * The home page's ad banner: a ViewPager whose pages are built by the MZViewHolder that the given
 * MZHolderCreator makes, one holder per page. With looping on and more than one page, the pages
 * repeat endlessly and start() turns to the next page every 3 s; a touch holds the turning until
 * the finger lifts, and leaving the window stops it. A tap on a page reports the page's view and
 * its position in the data list.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.youti.app.interfaces.MZHolderCreator;
import com.pelvavex.youti.app.interfaces.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /**
     * How many times the pages repeat in looping mode; the banner starts in the middle, so it can
     * be turned far both ways.
     */
    private static final int LOOP_MULTIPLE = 500;
    /**
     * Milliseconds between automatic turns, and the wait before turning resumes after a touch is
     * lifted.
     */
    private static final int DELAYED_TIME = 3000;

    private final ViewPager mViewPager;
    /**
     * Bound to the main looper, so each turn's setCurrentItem runs on the UI thread whichever
     * thread calls start.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    private boolean mCanLoop = true;
    /**
     * Set only by start and cleared by pause; a lifted touch reposts the turn only while this is
     * true, so a paused banner stays paused after being touched.
     */
    private boolean mIsPlaying;

    /**
     * Each run re-posts itself, so turning goes on until pause clears mIsPlaying or the data stops
     * being loopable.
     */
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsPlaying && isLoopable()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, DELAYED_TIME);
            }
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The banner holds a single child: the pager, filling it.
     */
    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 是否无限轮播
     */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    /**
     * 设置数据
     */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        // Pausing first keeps a pending turn from acting on the new adapter; turning stays off
        // until start is called again.
        pause();
        // A null list is replaced by an empty one; a non-null list is kept by reference, not
        // copied.
        mDatas = datas == null ? new ArrayList<>() : datas;
        mHolderCreator = mzHolderCreator;
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (isLoopable()) {
            // Starting at size times 250 puts data item 0 on screen with 250 rounds to turn in
            // either direction; with 3 items that is page 750 of 1500, and 750 % 3 = 0.
            mViewPager.setCurrentItem(mDatas.size() * (LOOP_MULTIPLE / 2), false);
        }
    }

    /**
     * 开始轮播
     */
    public void start() {
        // Clearing any pending turn first means repeated start calls never leave two turns queued.
        pause();
        // Does nothing before setPages, with looping off, or with fewer than two pages.
        if (mViewPager.getAdapter() != null && isLoopable()) {
            mIsPlaying = true;
            mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
        }
    }

    /**
     * 暂停轮播
     */
    public void pause() {
        mIsPlaying = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private boolean isLoopable() {
        // getCount reads this on each call, so it decides both whether turning runs and how many
        // pages the pager sees.
        return mCanLoop && mDatas.size() > 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isLoopable()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press only cancels the queued turn and leaves mIsPlaying set, so the lift
                    // can restart it.
                    mHandler.removeCallbacks(mLoopRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mIsPlaying) {
                        // Removing before posting keeps exactly one turn queued.
                        mHandler.removeCallbacks(mLoopRunnable);
                        mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
                    }
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so dragging and page taps keep working while turning is
        // held.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Turning does not restart on its own after the banner is attached again; start must be
        // called.
        pause();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLoopable() ? mDatas.size() * LOOP_MULTIPLE : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps the pager position back to the data index, e.g. position 751 with 3 items gives
            // 751 % 3 = 1; without looping the position is already the index.
            final int realPosition = position % mDatas.size();
            // A new holder and view are made for every page instantiation; views are not reused.
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(v -> {
                if (mBannerPageClickListener != null) {
                    mBannerPageClickListener.onPageClick(v, realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
