/*
 * The video cache screen that ISDKService.toCache opens: the cached courses of the kernel_course
 * table through OfflineCacheAdapter (a tap opens the course's downloads, a swipe deletes it), and
 * a row with the number of unfinished downloads that opens DownloadingActivity. The lists are read
 * again whenever the screen shows; a deleted course leaves the list at once (the download engine
 * removes its files and rows).
 */
package com.pelvavex.cache.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavex.cache.R;
import com.pelvavex.cache.adapter.OfflineCacheAdapter;
import com.pelvavex.downloadvideo.event.DownDeleteCourseEvent;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineCacheActivity extends BaseActivity {

    private final List<CourseItemBeanGen> courses = new ArrayList<>();
    private OfflineCacheAdapter adapter;
    private TextView downingNum;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.module_cache_activity_offline_cache;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_head_title)).setText("离线缓存");
        findViewById(R.id.iv_head_back).setOnClickListener(v -> finish());
        downingNum = findViewById(R.id.tv_downing_num);
        findViewById(R.id.rl_downing).setOnClickListener(v -> startActivity(new Intent(this, DownloadingActivity.class)));
        adapter = new OfflineCacheAdapter(this, courses);
        ((ListView) findViewById(R.id.lv_offline_cache)).setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        courses.clear();
        courses.addAll(GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().loadAll());
        adapter.notifyDataSetChanged();
        downingNum.setText(String.valueOf(GreenDaoManager.getDataDaoSession().getDownEntityGenDao().queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.notEq("complete")).count()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownDeleteCourseEvent event) {
        for (int i = courses.size() - 1; i >= 0; i--) {
            if (courses.get(i).getId().equals(event.getCourseId())) {
                courses.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
