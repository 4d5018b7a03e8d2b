/*
 * Stand-in for the live-video SDK's live room and replay screen (SDKUtil.toLivingRoom and
 * toLiveRoomReplayBack): the live-video service and its player are a host that is not rebuilt
 * here, so no video or live chat runs. It shows the lesson asked for (extra LESSON_ID, with
 * COURSE_ID when known) in VideoFragment, with its data from the server. A replay (REPLAY true)
 * also loads the lesson's chat history and whiteboard from the server (/appchat/history/) and plays
 * them along a clock of one step a second: the messages whose time has come go to the app's
 * Chat_histroy_fragment (IMListdataEvent, one message per event), the stroke to the app's
 * PaintTestView; letting go of the seek bar moves the clock (onStopTrackingTouchEvent empties the
 * chat, which then refills up to the new time).
 */
package com.pelvavex.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.LivingPoint;
import com.pelvavex.module_playback.event.IMListdataEvent;
import com.pelvavex.module_playback.fragment.Chat_histroy_fragment;
import com.pelvavex.module_playback.view.PaintTestView;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.roomimvideo.utils.UrlUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.shuyu.gsyvideoplayer.event.onStopTrackingTouchEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class LivingRoomActivity extends BaseActivity {

    public static final String COURSE_ID = "course_id";
    public static final String LESSON_ID = "lesson_id";
    public static final String REPLAY = "replay";

    /** The answer of /appchat/history/. */
    static class History {
        String flag;
        String infos;
        Replay data;
    }

    static class Replay {
        int duration;
        List<Message> chat;
        List<LivingPoint> board;
    }

    /** A chat message and its time in seconds from the start of the lesson. */
    static class Message extends IMDataBean.CmdBean {
        int time;
    }

    static Intent intent(String courseId, String lessonId, boolean replay) {
        return new Intent(Utils.getApp(), LivingRoomActivity.class)
                .putExtra(COURSE_ID, courseId).putExtra(LESSON_ID, lessonId).putExtra(REPLAY, replay);
    }

    private final Handler clock = new Handler(Looper.getMainLooper());
    private final List<IMDataBean.CmdBean> shown = new ArrayList<>();
    private Replay replay;
    private int position, next;
    private PaintTestView board;
    private SeekBar seekBar;
    private TextView time;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showUpTo(position);
            seekBar.setProgress(position);
            if (position < replay.duration) {
                position++;
                clock.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String courseId = getIntent().getStringExtra(COURSE_ID);
        String lessonId = getIntent().getStringExtra(LESSON_ID);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        FrameLayout video = new FrameLayout(this);
        video.setId(View.generateViewId());
        page.addView(video);
        VideoFragment videoFragment = new VideoFragment();
        videoFragment.play(courseId, lessonId);
        getSupportFragmentManager().beginTransaction().add(video.getId(), videoFragment).commit();
        if (getIntent().getBooleanExtra(REPLAY, false)) {
            board = new PaintTestView(this);
            board.setBackgroundColor(0xFFFFFFFF);
            page.addView(board, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (120 * getResources().getDisplayMetrics().density)));
            seekBar = new SeekBar(this);
            seekBar.setEnabled(false);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    seekTo(bar.getProgress());
                }
            });
            page.addView(seekBar);
            time = new TextView(this);
            page.addView(time);
            FrameLayout chat = new FrameLayout(this);
            chat.setId(View.generateViewId());
            page.addView(chat, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            getSupportFragmentManager().beginTransaction().add(chat.getId(), new Chat_histroy_fragment()).commit();
            loadReplay(lessonId);
        }
        setContentView(page);
    }

    private void loadReplay(String lessonId) {
        FormBody.Builder form = new FormBody.Builder().add("lesson_id", lessonId + "");
        OkhttpUtil.postDataHttp(form, UrlUtil.NEW_ROOM_BASE_URL + "/appchat/history/", this, new BaseIF() {
            @Override
            public void getHttpData(String result) {
                History history = new Gson().fromJson(result, History.class);
                if (!"1".equals(history.flag) || history.data == null) {
                    ToastUtils.showShort(history.infos);
                    return;
                }
                replay = history.data;
                board.getPointsData(replay.board, getResources().getDisplayMetrics().density);
                board.invalidate();
                seekBar.setMax(replay.duration);
                seekBar.setEnabled(true);
                clock.post(tick);
            }

            @Override
            public void nologin(String result) {
            }

            @Override
            public void requestError() {
                ToastUtils.showShort("网络错误，请重试");
            }
        });
    }

    /** The chat from the start up to the new time; the clock goes on from there. */
    void seekTo(int seconds) {
        position = seconds;
        EventBus.getDefault().post(new onStopTrackingTouchEvent());
        shown.clear();
        next = 0;
        clock.removeCallbacks(tick);
        clock.post(tick);
    }

    private void showUpTo(int seconds) {
        while (next < replay.chat.size() && replay.chat.get(next).time <= seconds) {
            shown.add(replay.chat.get(next++));
            EventBus.getDefault().post(new IMListdataEvent(shown));
        }
        time.setText(String.format("%02d:%02d / %02d:%02d", seconds / 60, seconds % 60,
                replay.duration / 60, replay.duration % 60));
    }

    @Override
    protected void onDestroy() {
        clock.removeCallbacks(tick);
        super.onDestroy();
    }
}
