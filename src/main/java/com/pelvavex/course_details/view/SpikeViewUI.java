/*
 * Shows the seckill price and status, and counts down to spike_end_time. When the countdown ends
 * it clears the shared seckill flag and posts SpikeFinishEvent. initSpikeUI must run before
 * startSpikeTimer, since the timer writes to the TextView found there. cancelSpikeTimer stops the
 * countdown, and startSpikeTimer calls it first so only one timer runs.
 */
package com.pelvavex.course_details.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.CourseDataUtils;
import com.pelvavex.zhibo.aboutcourse.events.SpikeFinishEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 阶梯秒杀: the seckill price and the time left until the seckill ends; when it runs out the
 * seckill is over for the screen (SpikeFinishEvent).
 */
public class SpikeViewUI {

    private final CourseDataEntity entity;
    private TextView spikeTimeTv;
    private CountDownTimer timer;

    public SpikeViewUI(CourseDataEntity entity) {
        this.entity = entity;
    }

    public void initSpikeUI(View spikeView) {
        ((TextView) spikeView.findViewById(R.id.spikePriceTv)).setText("¥" + entity.getSpike_preferential());
        ((TextView) spikeView.findViewById(R.id.spikeStatusTv)).setText("3".equals(entity.getIs_spike_status()) ? "秒杀即将结束" : "秒杀进行中");
        spikeTimeTv = spikeView.findViewById(R.id.spikeTimeTv);
    }

    public void startSpikeTimer() {
        cancelSpikeTimer();
        // spike_end_time is read as seconds, so it is multiplied by 1000 to compare with the clock
        // in milliseconds. A non-numeric value makes parseLong throw.
        long left = Long.parseLong(entity.getSpike_end_time()) * 1000 - System.currentTimeMillis();
        // An end time already past gives a zero-length timer, so onFinish runs right away and the
        // seckill ends at once. Ticks come once per second.
        timer = new CountDownTimer(Math.max(left, 0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                // Splits the remaining seconds into hours, minutes and seconds. For example, 3725
                // s shows 01:02:05. Hours are not capped at 24, so 90000 s shows 25:00:00.
                spikeTimeTv.setText(String.format("距结束 %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                spikeTimeTv.setText("秒杀已结束");
                // Clears the flag before posting the event, so anything that reacts to the event
                // and then reads isSeckill sees false.
                CourseDataUtils.getInstance().setSeckill(false);
                EventBus.getDefault().post(new SpikeFinishEvent());
            }
        }.start();
    }

    public void cancelSpikeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
