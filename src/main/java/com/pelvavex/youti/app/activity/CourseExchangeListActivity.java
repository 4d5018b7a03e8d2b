/*
 * Shows the paged list of courses that can be exchanged for points. Each page is fetched through
 * IntegralMallControl and fed to a RecyclerView adapter. Pull-to-refresh and load-more both call
 * getExchangeCourseListData, and the shared isLoadMore flag and page counter tell the response
 * callback whether to replace the list or append to it. Every callback path closes the refresh
 * spinners and the progress dialog and clears the flag. A network failure also reveals a retry
 * layout inflated from a ViewStub.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.CourseExchangeListAdapter;
import com.pelvavex.youti.app.bean.IntegralCourseBean;
import com.pelvavex.youti.app.control.IntegralMallControl;
import com.pelvavex.youti.app.event.IntegralExchangeEvent;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName: CourseExchangeListActivity.java
 * @Description: 积分兑换中的 可兑换课程列表
 */
public class CourseExchangeListActivity extends AppBaseActivity {

    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.viewStubNetwork)
    ViewStub vsNetwork;
    @BindView(R.id.srl_exchange_course)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_exchange_course)
    RecyclerView rvExchangeCourse;

    /**
     * Set to true only by the load-more listener. The callbacks read it to choose append over
     * replace, and every request end resets it to false.
     */
    private AtomicBoolean isLoadMore = new AtomicBoolean(false);
    /**
     * Page sent to the server, starting at 1. Refresh resets it to 1, load-more increments it, and
     * a failed load-more steps it back, so after a failed load of page 3 the next load-more asks
     * for page 3 again.
     */
    private AtomicInteger page = new AtomicInteger(1);
    private View layoutNetwork;

    private List<IntegralCourseBean> mCoursesData;
    private CourseExchangeListAdapter mCourseAdapter;
    private MyProgressDialog mLoadDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_exchange_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.integral_exchange_course));
        mLoadDialog = new MyProgressDialog(this);
        // A ViewStub can be inflated only once, so the no-network layout is inflated here a single
        // time and afterwards only toggled between GONE and VISIBLE.
        vsNetwork.setLayoutResource(R.layout.layout_error_no_network);
        layoutNetwork = vsNetwork.inflate();
        // The retry button lives in the inflated stub rather than the bound layout, so it is wired
        // by hand to the same onClick handler.
        layoutNetwork.findViewById(R.id.btn_no_notwork_retry).setOnClickListener(this::onClick);
        mCoursesData = new ArrayList<>();
        // The cast holds because mCoursesData was just created as an ArrayList.
        mCourseAdapter = new CourseExchangeListAdapter(this, (ArrayList<IntegralCourseBean>) mCoursesData, CourseExchangeListAdapter.VERTICAL);
        rvExchangeCourse.setLayoutManager(new LinearLayoutManager(this));
        rvExchangeCourse.setAdapter(mCourseAdapter);
        //刷新监听
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            isLoadMore.set(false);
            page.set(1);
            getExchangeCourseListData();
        });
        //加载更多监听
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore.set(true);
            page.set(page.get() + 1);
            getExchangeCourseListData();
        });
        getExchangeCourseListData();
    }

    private void getExchangeCourseListData() {
        // The retry layout is hidden at the start of every request; only onNetError shows it
        // again.
        layoutNetwork.setVisibility(View.GONE);
        mLoadDialog.showDialog();
        IntegralMallControl.getExchangeCourseListData(this, page.get(), new NetworkCallback<List<IntegralCourseBean>>() {
            @Override
            public void onResponse(List<IntegralCourseBean> response) {
                mLoadDialog.dismissDialog();
                srlRefresh.finishLoadMore();
                srlRefresh.finishRefresh();
                // In load-more mode an empty page means the end of the list, so the user is told
                // and load-more is switched off.
                if (isLoadMore.get()) {
                    if (response.size() == 0) {
                        ToastUtils.showShort("已无更多可兑换课程");
                        srlRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Refresh or first load: the old rows are dropped so the response replaces
                    // them.
                    if (mCoursesData != null && mCoursesData.size() > 0) {
                        mCoursesData.clear();
                    }
                    srlRefresh.setEnableLoadMore(true);
                    page.set(1);
                }
                // Appends in both modes; after the clear above, this acts as a replace.
                mCoursesData.addAll(response);
                mCourseAdapter.notifyDataSetChanged();
                isLoadMore.set(false);
            }

            @Override
            public void onError(int errCode, String msg) {
                mLoadDialog.dismissDialog();
                boolean wasLoadMore = isLoadMore.getAndSet(false);
                srlRefresh.finishLoadMore();
                srlRefresh.finishRefresh();
                // A failed load-more steps page back so the next load-more asks for the same page;
                // any other failure returns to page 1.
                page.set(wasLoadMore ? page.get() - 1 : 1);
            }

            @Override
            public void onNetError() {
                layoutNetwork.setVisibility(View.VISIBLE);
                mLoadDialog.dismissDialog();
                boolean wasLoadMore = isLoadMore.getAndSet(false);
                srlRefresh.finishLoadMore();
                srlRefresh.finishRefresh();
                page.set(wasLoadMore ? page.get() - 1 : 1);
            }
        });

    }

    @Subscribe
    public void onIntegralExchangeEvent(IntegralExchangeEvent event) {
        // Only events of type 1 with a non-empty id are handed on, and the adapter receives the id
        // exactly as given.
        if (event.getType() == 1 && !TextUtils.isEmpty(event.getId())) {
            mCourseAdapter.notifyItemChanged(event.getId());
        }
    }

    @OnClick(R.id.headBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headBack:
                finish();
                break;
            // Reached through the listener set in initData, since this button is not among the
            // views bound by annotation.
            case R.id.btn_no_notwork_retry:
                page.set(1);
                getExchangeCourseListData();
                break;
        }
    }
}
