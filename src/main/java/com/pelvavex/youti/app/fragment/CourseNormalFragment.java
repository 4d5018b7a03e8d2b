/*
 * Shows a paged list of courses for the stored user's exam and the current filter. Pull-to-refresh
 * loads page 1, and load-more requests the page after curPage. Every request goes through
 * getCourseNormalData, whose callback closes the loading indicators and passes the result to
 * handleCourseData. handleCourseData keeps mCourseData, curPage and preIndex in step with the
 * adapter. A new exam id or filter sets isReset so that an empty first page clears the old list;
 * without it, an empty or failed page-1 result leaves the current list on screen.
 */
package com.pelvavex.youti.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.CourseNormalAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.CourseNormalBean;
import com.pelvavex.youti.app.bean.CourseNormalResponse;
import com.pelvavex.youti.app.control.CourseMainControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class CourseNormalFragment extends AppBaseFragment {

    @BindView(R.id.srl_course_normal)
    SmartRefreshLayout layoutRefresh;
    @BindView(R.id.rv_course_normal)
    RecyclerView rvCourseNormal;
    @BindView(R.id.layout_no_data)
    View layoutNoData;


    private List<CourseNormalBean> mCourseData;
    private CourseNormalAdapter mCourseAdapter;
    /**
     * Last page applied successfully; it advances only when a page returns data.
     */
    private int curPage = 1;
    private String mExamId;
    /**
     * Adapter item count after the last applied page; it is the start of the range notified when a
     * later page is appended.
     */
    private int preIndex = 0;
    /**
     * -1 means no filter, the same value for which CourseMainFragment leaves its filter checkbox
     * unchecked.
     */
    private int mFilter = -1;
    /**
     * Set by initExamType and setCourseFilter before they reload page 1, so an empty result then
     * clears the list instead of leaving stale items.
     */
    private boolean isReset = false;

    public static CourseNormalFragment newInstance() {
        return new CourseNormalFragment();
    }


    @Override
    protected View initView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.fragment_course_normal, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDefaultView();
        initRecyclerView();
        initExamType();
    }

    /**
     * Public so the parent can call it after an exam change. It reloads page 1 only when the
     * stored exam id differs from mExamId, so calls with the same exam, or with no user row, do
     * nothing.
     */
    public void initExamType() {
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        if (userData != null){
            String examId = userData.getExamId();
            if (!TextUtils.equals(mExamId, examId)){
                isReset = true;
                mExamId = examId;
                showLoading();
                getCourseNormalData(1);
            }
        }
    }

    private void initDefaultView() {
        // Fills the shared empty-state layout with this list's picture and hint on an opaque white
        // background.
        layoutNoData.setBackgroundColor(0xFFFFFFFF);
        View viewPic = layoutNoData.findViewById(R.id.iv_no_data);
        viewPic.setBackgroundResource(R.drawable.icon_course_normal_empty);
        ((TextView)layoutNoData.findViewById(R.id.tv_no_data_hint)).setText(getString(R.string.course_normal_no_data));
    }


    private void initRecyclerView() {
        mCourseData = new ArrayList<>();
        mCourseAdapter = new CourseNormalAdapter(getContext(), mCourseData);
        mCourseAdapter.setOnCourseItemClickListener(position -> {
            CourseNormalBean item = mCourseAdapter.getItem(position);
            if (item != null){
                // Opens course details through the ISDKService obtained from ARouter, passing the
                // item's id; a null item from getItem is ignored.
                ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(item.getId());
            }
        });
        rvCourseNormal.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourseNormal.setAdapter(mCourseAdapter);
        layoutRefresh.setOnRefreshListener(refreshLayout -> getCourseNormalData(1));
        // Load-more asks for curPage + 1 without changing curPage; curPage moves only when that
        // page brings data.
        layoutRefresh.setOnLoadMoreListener(refreshLayout -> getCourseNormalData(curPage + 1));
    }

    /**
     * Sends mExamId, page and mFilter as they are at call time. Both success and error close the
     * indicators first, and an error shows its message and is then handled as an empty page.
     */
    private void getCourseNormalData(final int page){
        CourseMainControl.getNormalCourseData(getActivity(), mExamId, page, mFilter, new NetworkCallback<CourseNormalResponse>() {
            @Override
            public void onResponse(CourseNormalResponse response) {
                finishLoading();
                handleCourseData(page, response.getCourseList());
            }

            @Override
            public void onError(int ret, String errorMsg) {
                finishLoading();
                ToastUtils.showShort(errorMsg);
                handleCourseData(page, null);
            }
        });
    }

    /**
     * Worked example: with 10 courses shown and curPage 1, a page-2 result of 5 items appends
     * them, notifies the range starting at 10 with 5 items, and sets curPage to 2 and preIndex to
     * 15. An empty page 2 only shows a no-more-data toast. A non-empty page 1 replaces the list.
     */
    private void handleCourseData(int page, List<CourseNormalBean> courseList){
        if (page == 1){
            if (courseList != null && courseList.size() > 0){
                curPage = page;
                mCourseData.clear();
                mCourseData.addAll(courseList);
                mCourseAdapter.notifyDataSetChanged();
                preIndex = mCourseAdapter.getItemCount();
                isReset = false;
            }else {
                if (isReset){
                    curPage = page;
                    preIndex = 0;
                    mCourseData.clear();
                    mCourseAdapter.notifyDataSetChanged();
                    isReset = false;
                }
            }
        }else{
            if (courseList != null && courseList.size() > 0){
                curPage = page;
                mCourseData.addAll(courseList);
                mCourseAdapter.notifyItemRangeInserted(preIndex, courseList.size());
                preIndex = mCourseAdapter.getItemCount();
            }else{
                ToastUtils.showShort("已无更多数据");
            }
        }
        // The empty state follows the adapter count after every result, including errors.
        layoutNoData.setVisibility(mCourseAdapter.getItemCount() == 0
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Always stores the filter, but reloads from page 1 only when isSelectRefresh is true and the
     * views are bound. An earlier call just sets the filter that the first load will use.
     */
    public void setCourseFilter(int filter, boolean isSelectRefresh) {
        mFilter = filter;
        if (isSelectRefresh){
            if (layoutRefresh != null){
                isReset = true;
                showLoading();
                getCourseNormalData(1);
            }
        }
    }

    private void finishLoading(){
        hideLoading();
        RefreshState refState = layoutRefresh.getState();
        // A refresh is finished only while one is running. The state is read again before checking
        // for load-more, so each indicator is closed on its own.
        if (refState == RefreshState.Refreshing){
            layoutRefresh.finishRefresh(500);
        }
        refState = layoutRefresh.getState();
        if (refState == RefreshState.Loading){
            layoutRefresh.finishLoadMore();
        }
    }
}
