/*
 * Plays a downloaded lesson offline. initData rebuilds the download record from the JSON in the
 * "DownEntityN" extra and takes the "courseId" extra and the record's id as course and lesson
 * names. It then starts a VideoPresenter that draws into the bound player container. The other
 * overrides hand each lifecycle and configuration event to that presenter.
 */
package com.pelvavex.module_video.mvp.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.module_video.R;
import com.pelvavex.module_video.R2;
import com.pelvavex.video.video.VideoPresenter;

public class VideoOfflineActivity extends BaseActivity {

    //video
    @BindView(R2.id.player_container)
    FrameLayout playerContainer;
    private VideoPresenter videoPresenter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen. It must contain player_container, or the binding above
        // finds no view.
        return R.layout.video_activity_video_offline;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //video
        DownEntityGen downEntityGen = GsonUtils.fromJson(getIntent().getStringExtra("DownEntityN"),DownEntityGen.class);
        String courseName = getIntent().getStringExtra("courseId");
        // The lesson name passed on is the download record's id, not a title.
        String lessonName = downEntityGen.getId();
        //video
        videoPresenter = new VideoPresenter(this,playerContainer,
                true,
                -55166116,
                false);


        videoPresenter.start(downEntityGen,courseName,lessonName);
    }


    /**
     * The null guard skips forwarding while no presenter exists. In pause, resume and destroy the
     * presenter acts before the activity's own super handling.
     */
    @Override
    public void onPause() {
        //video
        if(videoPresenter != null) videoPresenter.onPause();
        super.onPause();
    }
    @Override
    public void onResume() {
        //video
        if(videoPresenter != null) videoPresenter.onResume();
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        //video
        if(videoPresenter != null) videoPresenter.onDestroy();

        super.onDestroy();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Unlike the other overrides, super runs first here, and the presenter then adapts to the
        // new configuration.
        super.onConfigurationChanged(newConfig);
        //video
        if(videoPresenter != null) videoPresenter.onConfigurationChanged(newConfig);
    }
}
