/*
 * Shows the live courses for the user's exam type as one flat list that mixes group headers, date
 * headers and course rows. The exam id comes from the locally stored user record. Data is fetched
 * only when the id differs from the one last loaded, and pull-to-refresh fetches again with the
 * same id. Each response rebuilds mCourseLiveData: first a today header and its courses, then a
 * recent header followed by one date header per day with that day's courses. Only course rows open
 * course details when tapped.
 */
package com.pelvavex.youti.app.fragment;

import android.graphics.Color;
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
import com.pelvavex.youti.app.adapter.CourseLiveAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.CourseLiveBean;
import com.pelvavex.youti.app.bean.CourseLiveRecentResponse;
import com.pelvavex.youti.app.bean.CourseLiveResponse;
import com.pelvavex.youti.app.control.CourseMainControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 直播课
 */
public class CourseLiveFragment extends AppBaseFragment {

    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_course_live)
    SmartRefreshLayout layoutRefresh;
    @BindView(R.id.rv_course_live)
    RecyclerView rvCourseLive;

    private List<CourseLiveBean> mCourseLiveData;
    private CourseLiveAdapter mLiveAdapter;
    /**
     * Exam id of the data on screen. It stays null until a user record yields an id different from
     * it.
     */
    private String mExamId;

    public static CourseLiveFragment newInstance() {
        CourseLiveFragment fragment = new CourseLiveFragment();
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_course_live, null);
    }

    @Override
    public void initData(Bundle bundle) {
        initDefaultView();
        initRecyclerView();
        initExamType();
    }


    /**
     * 初始化考试类型
     */
    public void initExamType() {
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        if (userData != null) {
            String examId = userData.getExamId();
            // TextUtils.equals treats two nulls as equal, so a null examId on the first call
            // triggers no fetch.
            if (!TextUtils.equals(mExamId, examId)) {
                mExamId = examId;
                showLoading();
                getLiveCourseData();
            }
        }
    }


    /**
     * 初始化默认页面
     */
    private void initDefaultView() {
        layoutNoData.setBackgroundColor(Color.WHITE);
        layoutNoData.findViewById(R.id.iv_no_data).setBackgroundResource(R.drawable.icon_course_live_empty);
        TextView tvHint = layoutNoData.findViewById(R.id.tv_no_data_hint);
        tvHint.setText(getString(R.string.course_live_no_data));
    }

    private void initRecyclerView() {
        mCourseLiveData = new ArrayList<>();
        mLiveAdapter = new CourseLiveAdapter(getContext(), mCourseLiveData);
        mLiveAdapter.setLiveItemClickListener(position -> {
            CourseLiveBean liveBean = mLiveAdapter.getCourseLive(position);
            // 3：课程条目
            if (liveBean.getType() == CourseLiveAdapter.TYPE_LIVE_COURSE) {
                ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(liveBean.getCourseId());
            }
        });
        rvCourseLive.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourseLive.setAdapter(mLiveAdapter);
        rvCourseLive.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.V, DensityUtil.dip2px(getContext(), 10.0F)).setSubSpace(0).setFirstMargin(false).setLastMagin(true));

        // Refresh reuses mExamId and does not read the user record again.
        layoutRefresh.setOnRefreshListener(refreshLayout -> getLiveCourseData());
    }

    /**
     * 获取直播课程数据
     */
    public void getLiveCourseData() {
        CourseMainControl.getLiveCourseData(getActivity(), mExamId, new NetworkCallback<CourseLiveResponse>() {
            @Override
            public void onResponse(CourseLiveResponse data) {
                finishLoading();
                mCourseLiveData.clear();
                handleLiveTodayData(data.getTodayLive());
                handleLiveRecentData(data.getRecentLive());
                mLiveAdapter.notifyDataSetChanged();
                layoutNoData.setVisibility(mLiveAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On error the previous items stay on screen; the empty view shows only if nothing
                // had been loaded.
                finishLoading();
                ToastUtils.showShort(errorMsg);
                layoutNoData.setVisibility(mLiveAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }



    /**
     * 处理今日直播数据
     */
    private void handleLiveTodayData(List<CourseLiveBean> data) {
        // An empty today section adds no header at all.
        if (data == null || data.size() == 0) return;
        // Both group headers carry the current time as formatted by DateUtils.changeTimeFormat.
        String date = DateUtils.changeTimeFormat(String.valueOf(System.currentTimeMillis()));
        // 类型 1：分组标题，2：日期标题，3：课程条目
        mCourseLiveData.add(new CourseLiveBean(CourseLiveAdapter.TYPE_LIVE_TYPE, "今日直播", date));
        for (CourseLiveBean live : data) {
            live.setType(CourseLiveAdapter.TYPE_LIVE_COURSE);
            live.setTag("今日直播");
            live.setDate(date);
            mCourseLiveData.add(live);
        }
    }

    /**
     * 处理近期预告数据
     */
    private void handleLiveRecentData(List<CourseLiveRecentResponse> data) {
        if (data == null || data.size() == 0) return;
        String date = DateUtils.changeTimeFormat(String.valueOf(System.currentTimeMillis()));
        mCourseLiveData.add(new CourseLiveBean(CourseLiveAdapter.TYPE_LIVE_TYPE, "近期预告", date));
        for (CourseLiveRecentResponse liveRecent : data) {
            // Days with no courses are skipped, so no date header appears without rows under it.
            if (liveRecent.getData() == null || liveRecent.getData().size() <= 0) continue;
            // Keeps the text before the first space of getTime as the day label, dropping any part
            // after it.
            String dateTime = liveRecent.getTime().split(" ")[0];
            mCourseLiveData.add(new CourseLiveBean(CourseLiveAdapter.TYPE_LIVE_DATE, "近期预告", dateTime));
            for (CourseLiveBean live : liveRecent.getData()) {
                live.setType(CourseLiveAdapter.TYPE_LIVE_COURSE);
                live.setTag("近期预告");
                live.setDate(dateTime);
                mCourseLiveData.add(live);
            }
        }
    }

    /**
     * Hides the loading view shown by initExamType and stops whichever indicator is active; a
     * refresh finishes after a 500 ms delay.
     */
    private void finishLoading() {
        hideLoading();
        if (layoutRefresh.getState() == RefreshState.Refreshing) {
            layoutRefresh.finishRefresh(500);
        }
        if (layoutRefresh.getState() == RefreshState.Loading) {
            layoutRefresh.finishLoadMore();
        }
    }
}
