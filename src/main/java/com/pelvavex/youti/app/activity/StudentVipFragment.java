/*
 * Lists the user's VIP courses in pages of five, with pull-to-refresh and load-more. getData
 * requests the current page, appends each response to sendList, and hands that list to
 * VipCourseAdapter. Refresh resets both the list and the page to 1; load-more only advances the
 * page. Every response ends in returnUI so both indicators stop.
 */
package com.pelvavex.youti.app.activity;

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
import com.pelvavex.youti.app.adapter.VipCourseAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.SettingBean.StudentVipCoursesBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class StudentVipFragment extends AppBaseFragment {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private VipCourseAdapter vipCourseAdapter;
    /**
     * Page that getData requests next; it starts at 1, refresh sets it back to 1 and a failed
     * load-more steps it back.
     */
    private int page = 1;
    /**
     * Rows of every page loaded since the last refresh; the whole list is handed to the adapter.
     */
    private List<StudentVipCoursesBean.CoursesDataBean> sendList;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    public static StudentVipFragment newInstance() {
        return new StudentVipFragment();
    }

    @Override
    protected View initView() {
        return View.inflate(mActivity, R.layout.mycourse, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initUI();
        getData();
    }

    private void initUI() {
        sendList = new ArrayList<>();
        vipCourseAdapter = new VipCourseAdapter(getActivity());
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lv.setAdapter(vipCourseAdapter);
        refresh.setOnRefreshListener(refreshLayout -> {
            // A new empty list is assigned, so accumulation starts again with the first page's
            // response.
            sendList = new ArrayList<>();
            page = 1;
            getData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so after an empty last page the next
            // load-more asks for the page after that one.
            page++;
            getData();
        });
    }

    private void getData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", page + "");
        // lessnum fixes the page size at five rows.
        builder.add("lessnum", "5");
        HttpClientManager.mySvipCourses2(getActivity(), builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<List<StudentVipCoursesBean.CoursesDataBean>>() {
                    @Override
                    public void onError(int errCode, String msg) {
                        ToastUtils.showShort(msg);
                        if (page > 1)
                            page--;
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> returnUI());
                    }

                    @Override
                    public void onNetError() {
                        ToastUtils.showShort("无网络连接");
                        if (page > 1)
                            page--;
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> returnUI());
                    }

                    @Override
                    public void onResponse(String message, List<StudentVipCoursesBean.CoursesDataBean> result) {
                        super.onResponse(message, result);
                        // Skips the update if the fragment is no longer attached to an activity.
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(() -> {
                            try {
                                if (result != null) {
                                    // An empty page after earlier rows means the end was reached,
                                    // so only a toast is shown and the list is left as it is. An
                                    // empty first page falls through and shows the no-data view,
                                    // because sendList stays empty.
                                    if (result.size() == 0 && sendList.size() > 0) {
                                        isLastPage();
                                    } else {
                                        sendList.addAll(result);
                                        if (sendList.size() == 0) {
                                            llNoData.setVisibility(View.VISIBLE);
                                            refresh.setVisibility(View.GONE);
                                        } else {
                                            llNoData.setVisibility(View.GONE);
                                            refresh.setVisibility(View.VISIBLE);
                                        }
                                        // The whole accumulated list is passed each time, not only
                                        // the new page.
                                        vipCourseAdapter.getCourseData(sendList);
                                        getActivity().runOnUiThread(() -> vipCourseAdapter.notifyDataSetChanged());
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception during the update replaces the list with the
                                // no-data view.
                                e.printStackTrace();
                                llNoData.setVisibility(View.VISIBLE);
                                refresh.setVisibility(View.GONE);
                            } finally {
                                // Runs for every response, including a null result, so the refresh
                                // and load-more indicators always stop.
                                returnUI();
                            }
                        });
                    }
                });
    }

    private void isLastPage() {
        toastOnUi("已到达最后一页");
    }

    public void toastOnUi(final String info) {
        getActivity().runOnUiThread(() -> ToastUtils.showShort(info));
    }

    //下拉刷新
    private void returnUI() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
