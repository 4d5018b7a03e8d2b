/*
 * Lists the user's favourite courses page by page, fetched through
 * HttpClientManager.courseGetFavoriteList with the page number sent as a form field.
 * Pull-to-refresh starts over at page 1 with a fresh sendList, and load-more moves to the next
 * page; both go through getData, whose observer is bound to the fragment lifecycle. Each response
 * is handled on the UI thread: new items are added to sendList, and the whole list is passed to
 * the adapter. The empty-state view replaces the list when nothing has been collected, and the
 * refresh indicators are stopped in finally on every handled response.
 */
package com.pelvavex.youti.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.CollectedCourseAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.SettingBean.CollectedCoursesBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class CourseCollectFragment extends AppBaseFragment {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    private CollectedCourseAdapter collectedCourseAdapter;
    /**
     * One-based page number for the next request.
     */
    private int page = 1;
    /**
     * Every item loaded so far across pages. On refresh it is replaced with a new list rather than
     * cleared, so the next setCourseData receives the new list.
     */
    private List<CollectedCoursesBean.CourseListBean> sendList;

    public static CourseCollectFragment newInstance() {
        return new CourseCollectFragment();
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_course_collect, null);
        return view;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initUI();
        getData();
    }

    private void initUI() {
        sendList = new ArrayList<>();
        collectedCourseAdapter = new CollectedCourseAdapter(getActivity(),this);
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lv.setAdapter(collectedCourseAdapter);
        refresh.setOnRefreshListener(refreshLayout -> {
            sendList = new ArrayList<>();
            page = 1;
            getData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
    }

    private void getData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", page + "");
        HttpClientManager.courseGetFavoriteList(getActivity(), builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<CollectedCoursesBean.CoursesDataBean>() {
                    @Override
                    public void onResponse(String message, CollectedCoursesBean.CoursesDataBean data) {
                        super.onResponse(message, data);
                        // Skips UI work once the fragment is detached, because getActivity can
                        // then return null.
                        if (isAdded()) {
                            getActivity().runOnUiThread(() -> {
                                try {
                                    // Returning early here still runs the finally block, so the
                                    // indicators stop even when the data is null.
                                    if (data == null || data.getCourse_list() == null)
                                        return;
                                    // An empty page after earlier results means the last page was
                                    // reached. An empty first page falls through instead and shows
                                    // the no-data view.
                                    if (data.getCourse_list().size() == 0 && sendList.size() > 0) {
                                        isLastPage();
                                    } else {
                                        sendList.addAll(data.getCourse_list());
                                        if (sendList.size() == 0) {
                                            llNoData.setVisibility(View.VISIBLE);
                                            refresh.setVisibility(View.GONE);
                                        } else {
                                            llNoData.setVisibility(View.GONE);
                                            refresh.setVisibility(View.VISIBLE);
                                        }
                                        collectedCourseAdapter.setCourseData(sendList);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    llNoData.setVisibility(View.VISIBLE);
                                    refresh.setVisibility(View.GONE);
                                } finally {
                                    returnUI();
                                }
                            });
                        }
                    }
                    @Override
                    public void onNetError() {
                        ToastUtils.showShort("无网络连接");
                        onRequestFailed();
                    }
                    @Override
                    public void onError(int code, String error) {
                        onRequestFailed();
                    }
                });
    }

    private void isLastPage() {
        final String info = "已到达最后一页";
        toastOnUi(info);
    }

    /**
     * Posts the toast to the UI thread so that callers on any thread can use it.
     */
    public void toastOnUi(final String info) {
        getActivity().runOnUiThread(() -> ToastUtils.showShort(info));
    }

    private void returnUI() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * Steps back to the page that failed to load and stops the refresh indicators.
     */
    private void onRequestFailed() {
        if (page > 1) {
            page--;
        }
        if (isAdded()) {
            getActivity().runOnUiThread(this::returnUI);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
