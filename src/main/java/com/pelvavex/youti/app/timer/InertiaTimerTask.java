/*
 * Runs one step of a fling each time the timer fires. Each step moves the WheelView's total scroll
 * offset by a velocity that shrinks by 20 per tick. The first run clamps the starting velocity to
 * ±2000, and each later tick subtracts velocity/100 from the offset and posts message 1000 to the
 * view's handler. Once the speed is 20 or less, the task cancels the view's pending future and
 * posts 2000 instead. When the wheel does not loop, the offset is pinned at the first and last
 * item.
 */
package com.pelvavex.youti.app.timer;

import com.pelvavex.youti.app.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private final WheelView mWheelView;
    private float mCurrentVelocityY;
    private final float mFirstVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks "not started", so the clamp in run() happens only on the first
        // tick.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(this.mFirstVelocityY) > 2000.0f) {
                this.mCurrentVelocityY = this.mFirstVelocityY > 0.0f ? 2000.0f : -2000.0f;
            } else {
                this.mCurrentVelocityY = this.mFirstVelocityY;
            }
        }

        if (Math.abs(this.mCurrentVelocityY) >= 0.0F && Math.abs(this.mCurrentVelocityY) <= 20.0F) {
            this.mWheelView.cancelFuture();
            this.mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_SMOOTH_SCROLL);
        } else {
            // The cast truncates. A velocity of 2000 moves 20 pixels, but velocities from 21 to 99
            // move nothing while the count-down goes on.
            int y = (int) (mCurrentVelocityY / 100F);
            this.mWheelView.setTotalScrollY(this.mWheelView.getTotalScrollY() - y);
            if (!this.mWheelView.isLoop()) {
                float itemHeight = this.mWheelView.getItemHeight();
                // top and bottom are offsets of the first and last items relative to the initial
                // position. For example, initPosition 2, 5 items and height 40 give top −80 and
                // bottom 80.
                float top = (-this.mWheelView.getInitPosition()) * itemHeight;
                float bottom = (this.mWheelView.getItemsCount() - 1 - this.mWheelView.getInitPosition()) * itemHeight;
                // Within a quarter item of either end, the bound is replaced by the offset before
                // this tick's step, so the clamp below puts the wheel back where it was.
                if (this.mWheelView.getTotalScrollY() - itemHeight * 0.25D < top) {
                    top = this.mWheelView.getTotalScrollY() + y;
                } else if (this.mWheelView.getTotalScrollY() + itemHeight * 0.25D > bottom) {
                    bottom = this.mWheelView.getTotalScrollY() + y;
                }

                // Hitting an edge sets a velocity of ±40. The decay below cuts that to ±20, which
                // ends the fling on the next tick.
                if (this.mWheelView.getTotalScrollY() <= top) {
                    this.mCurrentVelocityY = 40.0F;
                    this.mWheelView.setTotalScrollY((int) top);
                } else if (this.mWheelView.getTotalScrollY() >= bottom) {
                    this.mWheelView.setTotalScrollY((int) bottom);
                    this.mCurrentVelocityY = -40.0F;
                }
            }

            // The decay moves the velocity 20 toward zero on every tick, whatever its sign.
            if (this.mCurrentVelocityY < 0.0F) {
                this.mCurrentVelocityY += 20.0F;
            } else {
                this.mCurrentVelocityY -= 20.0F;
            }

            this.mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_INVALIDATE_LOOP_VIEW);
        }

    }
}
