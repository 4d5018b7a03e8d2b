/*
 * Shows the unfinished downloads stored in the greenDAO table in a RecyclerView and keeps them in
 * step with the download side through EventBus. initData loads the rows and picks the label of the
 * global start/pause button, and initView builds the adapter on that same list. Progress events
 * (on the main thread) and asynchronous pause-all events then update the rows while holding the
 * list's lock, and refresh them on the UI thread. A tap either starts or pauses one download by
 * posting an event or, in edit mode, ticks the row for deletion, with the ticked count kept in
 * deleteSize. While a row is being pressed, the touch flag from the adapter makes both event
 * handlers drop their updates.
 */
package com.pelvavex.cache.activity;

import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.cache.R;
import com.pelvavex.cache.R2;
import com.pelvavex.cache.adapter.DownloadingAdapter;
import com.pelvavex.cache.receiver.NetBroadcastReceiver;
import com.pelvavex.cache.widget.ToastUtil;
import com.pelvavex.youti.app.utils.WrapContentLinearLayoutManager;
import com.pelvavex.downloadvideo.event.DownAllPausEvent;
import com.pelvavex.downloadvideo.event.DownAllStartEvent;
import com.pelvavex.downloadvideo.event.DownDeleteAllEvent;
import com.pelvavex.downloadvideo.event.DownDeleteSeveralEvent;
import com.pelvavex.downloadvideo.event.DownPauseEvent;
import com.pelvavex.downloadvideo.event.DownProgressEvent;
import com.pelvavex.downloadvideo.event.DownStartEvent;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类似下载管理,更新下载项目的信息
 */

public class DownloadingActivity extends BaseActivity {
    /**
     * ButterKnife binds these views once the layout returned by initView(Bundle) has been
     * inflated.
     */
    @BindView(R2.id.iv_head_back)
    ImageView iv_head_back;
    @BindView(2152)
    TextView tv_head_title;
    @BindView(R2.id.tv_head_commit)
    TextView tv_head_editor;
    @BindView(R2.id.allPlayOrPause)
    TextView allPlayOrPause;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.tv)
    TextView tv;
    @BindView(R2.id.tv_totalSize)
    TextView tv_totalSize;
    @BindView(R2.id.ll_start_stop)
    LinearLayout ll_start_stop;
    @BindView(R2.id.allselect)
    TextView allselect;
    @BindView(R2.id.recycleView)
    RecyclerView recycleView;
    @BindView(R2.id.delete_num)
    TextView delete_num;
    /**
     * Created in initView on downEntity_lists; every change below edits that list's entries in
     * place and then calls notifyDataSetChanged.
     */
    private DownloadingAdapter downloadingAdapter;
    //标记是否是全部播放还是暂停
    private boolean flag = false;
    //是否全选
    private boolean isSelectAll = false;
    /**
     * Looked up by hand in initView rather than bound, and shown only while edit mode is on.
     */
    private LinearLayout select_bottom_ly;
    //是否是编辑状态
    private boolean isEditor = false;
    /**
     * A new receiver is created and registered on every onResume and unregistered on the matching
     * onPause.
     */
    private NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Read from SPStaticUtils in initData(Bundle) and written back unchanged in onDestroy.
     */
    private boolean on_off;
    /**
     * Replaced by the greenDAO query result in initData(), so the synchronized blocks lock
     * whatever list that query returned. The event threads and the UI thread share it.
     */
    private List<DownEntityGen> downEntity_lists = Collections.synchronizedList(new ArrayList<DownEntityGen>());
    /**
     * Number of rows ticked in edit mode. Row taps change it by one, select-all sets it to the
     * list size, and leaving edit mode, deselect-all or delete reset it to 0.
     */
    private int deleteSize = 0;
    /**
     * True between ACTION_DOWN and ACTION_UP/CANCEL on a row. While it is set, both event handlers
     * return before they touch the list or refresh it.
     */
    private boolean isClickEvent = false;

    /**
     * 依赖注入的入口
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout id handed back to BaseActivity, which inflates it before initData(Bundle) runs.
        return R.layout.module_cache_downloading_layout;
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard avoids a second register call, which EventBus rejects with an exception, if
        // this path is entered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before initView(), because the adapter is built on the list this query assigns.
        // It also sets flag, which the branch below uses.
        initData();
        initView();
        on_off = SPStaticUtils.getBoolean("on_off");
        // If flag is true, at least one row is active, so the global button offers "全部暂停";
        // otherwise it offers "全部开始".
        if (flag) {
            stopDownCourse();
        } else {
            starDownCourse();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so network-change broadcasts reach
        // the receiver only while the screen is in the foreground.
        netBroadcastReceiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NetBroadcastReceiver.NET_CHANGE_ACTION);
        registerReceiver(netBroadcastReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is caught and only logged.
            unregisterReceiver(netBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进度更新的接收 实时情况
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownProgressEvent event) {
        // Drops the update while a row is pressed, so the list is not rebuilt under the user's
        // finger. The next progress event carries fresh values anyway.
        if (isClickEvent) {
            return;
        }
        DownEntityGen downEntityN = event.getDownEntityN();
        // Runs on the main thread (MAIN), as the list is the adapter's; it still takes the list's
        // lock, as the pause-all handler, row clicks and deletion do.
        synchronized (downEntity_lists) {
            for (int x = 0; x < downEntity_lists.size(); x++) {
                DownEntityGen mainSub = downEntity_lists.get(x);
                // Rows are matched by id. An event for an id that is not in the list changes
                // nothing.
                if (!mainSub.getId().equals(downEntityN.getId())) {
                    continue;
                }
                // Sizes and progress are copied for every matching event, even when its status is
                // none of the strings handled below.
                mainSub.setDownSize(downEntityN.getDownSize());
                mainSub.setSize(downEntityN.getSize());
                mainSub.setProgress_Size(downEntityN.getProgress_Size());
                if ("complete".equals(downEntityN.getDownload_status())) {
                    // A finished download leaves this screen. The x-- makes the next pass look at
                    // the same index, which now holds the following row. For example, in [A,B,C]
                    // with A complete, x goes 0 to -1 to 0 and then checks B.
                    downEntity_lists.remove(x);
                    x--;
                } else if ("downing".equals(downEntityN.getDownload_status())) {
                    mainSub.setDownload_status(downEntityN.getDownload_status());
                } else if ("wait".equals(downEntityN.getDownload_status())) {
                    mainSub.setDownload_status(downEntityN.getDownload_status());
                } else if ("fail".equals(downEntityN.getDownload_status())) {
                    mainSub.setDownload_status(downEntityN.getDownload_status());
                } else if ("connect".equals(downEntityN.getDownload_status())) {
                    mainSub.setDownload_status(downEntityN.getDownload_status());
                } else if ("pause".equals(downEntityN.getDownload_status())) {
                    mainSub.setDownload_status(downEntityN.getDownload_status());
                }
            }
        }
        // runOnUiThread runs the view work at once here, on the main thread.
        runOnUiThread(() -> {
            if (null == recycleView) {
                return;
            }
            if (null == downloadingAdapter) {
                return;
            }
            // RecyclerView throws IllegalStateException if notified while it computes a layout.
            // During a scroll it is notified too, as a finished row has left the list.
            if (!recycleView.isComputingLayout()) {
                downloadingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Also receives the DownAllPausEvent this activity posts itself from the start/pause-all
     * button, so that click marks every row "pause" too, unless a row is being pressed.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DownAllPausEvent event) {
        if (isClickEvent) {
            return;
        }
        synchronized (downEntity_lists) {
            for (int i = 0; i < downEntity_lists.size(); i++) {
                DownEntityGen downEntityGen = downEntity_lists.get(i);
                downEntityGen.setDownload_status("pause");
            }
        }
        runOnUiThread(() -> {
            // Unlike the progress handler, this does not check whether recycleView or the adapter
            // is null before refreshing.
            if (recycleView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recycleView.isComputingLayout()) {
                downloadingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads every row whose status is not "complete", oldest timestamp first. flag becomes true as
     * soon as one row is "downing", "connect", "wait" or "fail"; a list of only paused rows, or an
     * empty list, leaves it false.
     */
    private void initData() {
        downEntity_lists = GreenDaoManager.getDataDaoSession().getDownEntityGenDao().queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.notEq("complete"))
                .orderAsc(DownEntityGenDao.Properties.Timestamp)
                .build().list();
        for (int y = 0; y < downEntity_lists.size(); y++) {
            if ("downing".equals(downEntity_lists.get(y).getDownload_status()) || "connect".equals(downEntity_lists.get(y).getDownload_status()) || "wait".equals(downEntity_lists.get(y).getDownload_status()) || "fail".equals(downEntity_lists.get(y).getDownload_status())) {
                flag = true;
                break;
            }
        }
    }

    /**
     * Builds the list UI on the downEntity_lists just queried. The touch listener only toggles
     * isClickEvent; taps are handled in onClickEvent.
     */
    private void initView() {
        select_bottom_ly = (LinearLayout) findViewById(R.id.select_bottom_ly);
        tv_head_title.setText("正在缓存");
        tv_head_editor.setVisibility(View.VISIBLE);
        tv_head_editor.setText("编辑");
        recycleView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The fixed-size hint tells RecyclerView that content changes do not alter its own size.
        recycleView.setHasFixedSize(true);
        downloadingAdapter = new DownloadingAdapter(DownloadingActivity.this, downEntity_lists);
        recycleView.setAdapter(downloadingAdapter);
        downloadingAdapter.setOnItemClickListener((view, position) -> onClickEvent(view, position));
        downloadingAdapter.setOnItemTouchListener((view, position, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                    isClickEvent = false;
                    break;
                case MotionEvent.ACTION_DOWN:
                    isClickEvent = true;
                    break;
                case MotionEvent.ACTION_UP:
                    isClickEvent = false;
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Called on the UI thread for a row tap. It returns early for an empty list or a position
     * beyond it, which can happen after a completed row was removed in the background.
     */
    public void onClickEvent(View view, int position) {
        synchronized (downEntity_lists) {
            if (null == downEntity_lists || downEntity_lists.size() == 0 || downEntity_lists.size() <= position) {
                return;
            }
            BuglyLog.e("MotionEvent", "ACTION_DOWN==isClickItem");
            DownEntityGen downEntityGen = downEntity_lists.get(position);
            // Normal mode needs a network. "downing" and "connect" become "pause" and post
            // DownPauseEvent. "pause", "fail" and "wait" become "downing" and post DownStartEvent.
            if (!isEditor) {
                if (!NetworkUtils.isConnected()) {
                    new ToastUtil("网络已经断开");
                    return;
                }
                if ("downing".equals(downEntityGen.getDownload_status())) {
                    downEntityGen.setDownload_status("pause");
                    EventBus.getDefault().post(new DownPauseEvent(downEntityGen));
                } else if ("pause".equals(downEntityGen.getDownload_status())) {
                    downEntityGen.setDownload_status("downing");
                    EventBus.getDefault().post(new DownStartEvent(downEntityGen));
                } else if ("fail".equals(downEntityGen.getDownload_status())) {
                    downEntityGen.setDownload_status("downing");
                    EventBus.getDefault().post(new DownStartEvent(downEntityGen));
                } else if ("wait".equals(downEntityGen.getDownload_status())) {
                    downEntityGen.setDownload_status("downing");
                    EventBus.getDefault().post(new DownStartEvent(downEntityGen));
                } else if ("connect".equals(downEntityGen.getDownload_status())) {
                    downEntityGen.setDownload_status("pause");
                    EventBus.getDefault().post(new DownPauseEvent(downEntityGen));
                }
                // Recomputes the global button. The first active row found sets flag true and the
                // label to pause-all, then stops. If no row is active, every pass leaves flag
                // false with the start-all label.
                for (int i = 0; i < downEntity_lists.size(); i++) {
                    if ("downing".equals(downEntity_lists.get(i).getDownload_status()) || "connect".equals(downEntity_lists.get(i).getDownload_status()) || "wait".equals(downEntity_lists.get(i).getDownload_status()) || "fail".equals(downEntity_lists.get(i).getDownload_status())) {
                        stopDownCourse();
                        flag = true;
                        break;
                    } else {
                        starDownCourse();
                        flag = false;
                        continue;
                    }
                }
            } else {
                // Edit mode: flips the row's tick icon and its "true"/"false" checked string, and
                // moves deleteSize by one in the same direction.
                ImageView selects = (ImageView) view.findViewById(R.id.select);
                selects.setSelected(!selects.isSelected());
                if (TextUtils.equals("true", downEntityGen.getChecked())) {
                    downEntityGen.setChecked("false");
                } else {
                    downEntityGen.setChecked("true");
                }
                if (TextUtils.equals("true", downEntityGen.getChecked())) {
                    deleteSize += 1;
                } else {
                    deleteSize -= 1;
                }
                // With 3 rows, ticking the third makes deleteSize 3, which is not below 3, so the
                // button reads "取消全选".
                if (deleteSize < downEntity_lists.size()) {
                    allselect.setText("全选");
                } else {
                    allselect.setText("取消全选");
                }
                setDeleteSize();
            }
        }
        // Refreshes after the lock is released, under the same idle-and-not-computing condition as
        // the pause-all handler.
        if (recycleView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recycleView.isComputingLayout()) {
            downloadingAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R2.id.iv_head_back, R2.id.tv_head_commit, R2.id.ll_start_stop, R2.id.allselect, R2.id.delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_head_back) {
            finish();
        } else if (id == R.id.tv_head_commit) {
            // Entering or leaving edit mode always clears every tick and resets the count and the
            // select-all label.
            isEditor = !isEditor;
            if (isEditor) {
                select_bottom_ly.setVisibility(View.VISIBLE);
                downloadingAdapter.setShowCheckBox(true);
                downloadingAdapter.notifyDataSetChanged();
                tv_head_editor.setText("完成");
            } else {
                select_bottom_ly.setVisibility(View.GONE);
                downloadingAdapter.setShowCheckBox(false);
                downloadingAdapter.notifyDataSetChanged();
                tv_head_editor.setText("编辑");
            }
            allselect.setText("全选");
            deleteSize = 0;
            for (DownEntityGen subscribe : downEntity_lists) {
                subscribe.setChecked("false");
            }
            setDeleteSize();
        } else if (id == R.id.ll_start_stop) {
            // flag is flipped first. If it is now true, the label switches to pause-all and
            // DownAllStartEvent is posted; if false, the label switches to start-all and
            // DownAllPausEvent is posted.
            if (!NetworkUtils.isConnected()) {
                new ToastUtil("网络已断开");
                return;
            }
            flag = !flag;
            if (flag) {
                stopDownCourse();
                EventBus.getDefault().post(new DownAllStartEvent());
            } else {
                starDownCourse();
                EventBus.getDefault().post(new DownAllPausEvent());
            }
        } else if (id == R.id.allselect) {
            // Toggles on isSelectAll, which row taps never update, so this button can disagree
            // with its own label after single ticks.
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                downloadingAdapter.notifyDataSetChanged();
                deleteSize = 0;
                // Every row is ticked just before it is tested, so the loop always ends with
                // deleteSize equal to the list size.
                for (DownEntityGen downEntityGen : downEntity_lists) {
                    downEntityGen.setChecked("true");
                    if (TextUtils.equals("true", downEntityGen.getChecked())) {
                        deleteSize += 1;
                    } else {
                        deleteSize -= 1;
                    }
                }
                setDeleteSize();
                allselect.setText("取消全选");
            } else {
                downloadingAdapter.notifyDataSetChanged();
                for (DownEntityGen subscribe : downEntity_lists) {
                    subscribe.setChecked("false");
                }
                deleteSize = 0;
                setDeleteSize();
                allselect.setText("全选");
            }
        } else if (id == R.id.delete) {
            deleteSeveralItem();
        }
    }

    /**
     * 全部按钮显示为开始状态
     */
    private void starDownCourse() {
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first or the icon would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.module_cache_download_begin);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        allPlayOrPause.setCompoundDrawables(drawable, null, null, null);
        allPlayOrPause.setText("全部开始");
    }

    /**
     * 全部按钮显示为暂停状态
     */
    private void stopDownCourse() {
        Drawable drawable = getResources().getDrawable(R.drawable.module_cache_download_stop);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        allPlayOrPause.setCompoundDrawables(drawable, null, null, null);
        allPlayOrPause.setText("全部暂停");
    }

    /**
     * Collects ticked rows from the end of the list backwards, so deleteList holds them in reverse
     * order.
     */
    private void deleteSeveralItem() {
        List<DownEntityGen> deleteList = new ArrayList<DownEntityGen>();
        synchronized (downEntity_lists) {
            for (int i = downEntity_lists.size() - 1; i >= 0; i--) {
                DownEntityGen downEntityGen = downEntity_lists.get(i);
                if (TextUtils.equals("true", downEntityGen.getChecked())) {
                    deleteList.add(downEntityGen);
                }
            }
            // When every row is ticked, a single DownDeleteAllEvent is posted instead of the list.
            // An empty list with nothing ticked also matches, because 0 == 0.
            if (deleteList.size() == downEntity_lists.size()) {
                EventBus.getDefault().post(new DownDeleteAllEvent());
            } else {
                EventBus.getDefault().post(new DownDeleteSeveralEvent(deleteList));
            }
            // The rows are removed here at once, without waiting for any reply to the posted
            // event.
            downEntity_lists.removeAll(deleteList);
            if (recycleView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recycleView.isComputingLayout()) {
                downloadingAdapter.notifyDataSetChanged();
            }
            // After the reset, the label reads "全选" unless the list is now empty, where 0 < 0
            // fails and it reads "取消全选".
            deleteSize = 0;
            if (deleteSize < downEntity_lists.size()) {
                allselect.setText("全选");
            } else {
                allselect.setText("取消全选");
            }
            setDeleteSize();
        }
    }

    //选择删除
    private void setDeleteSize() {
        // A positive count shows the delete label and "(n)" in the stronger colour; zero shows
        // "(0)" in the pale colour.
        if (deleteSize > 0) {
            tv.setTextColor(getResources().getColor(R.color.module_cache_color_ff5a5a));
            delete_num.setTextColor(getResources().getColor(R.color.module_cache_color_ff5a5a));
            delete_num.setText("(" + deleteSize + ")");
        } else {
            tv.setTextColor(getResources().getColor(R.color.module_cache_color_ffa8a8));
            delete_num.setTextColor(getResources().getColor(R.color.module_cache_color_ffa8a8));
            delete_num.setText("(0)");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores the value read in initData(Bundle), which nothing in this class changes.
        SPStaticUtils.put("on_off", on_off);
    }
}
