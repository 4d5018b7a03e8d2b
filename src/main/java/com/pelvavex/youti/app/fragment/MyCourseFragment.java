/*
 * Lists the user's courses five per page in a RecyclerView with pull-to-refresh and load-more.
 * initData builds the UI, shows a progress dialog and asks for page 1. Refresh resets the list and
 * page, load-more advances the page, and both call getData, whose response appends to sendList and
 * hands the whole list to the adapter. returnUI ends the dialog and both refresh states after
 * every response. A CourseCancelEvent removes one course from the list by its position.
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
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.MyCourseAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.SettingBean.CourseListBean;
import com.pelvavex.youti.app.bean.SettingBean.CoursesDataBean;
import com.pelvavex.youti.app.event.CourseCancelEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseFragment extends AppBaseFragment {
  @BindView(R.id.lv) RecyclerView lv;
  @BindView(R.id.refresh) SmartRefreshLayout refresh;
  private MyProgressDialog dialog;
  /**
   * Courses gathered across every loaded page; replaced by a new list on refresh and passed whole
   * to the adapter.
   */
  private List<CourseListBean> sendList;
  private MyCourseAdapter myCourseAdapter;
  /**
   * 1-based page number sent with each request.
   */
  private int page = 1;
  @BindView(R.id.llNoData) LinearLayout llNoData;

  public static MyCourseFragment newInstance() {
    return new MyCourseFragment();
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

  /**
   * 初始化界面
   */
  private void initUI() {
    dialog = new MyProgressDialog(getActivity());
    // Shown before the first request; every callback of getData dismisses it.
    dialog.showDialog();
    sendList = new ArrayList<>();
    myCourseAdapter = new MyCourseAdapter(getActivity(), MyCourseFragment.this);
    lv.setLayoutManager(new LinearLayoutManager(getActivity()));
    lv.setAdapter(myCourseAdapter);
    refresh.setOnRefreshListener(refreshLayout -> {
      // The old items are dropped here, and the page-1 response fills the new list.
      sendList = new ArrayList<>();
      page = 1;
      getData();
    });
    refresh.setOnLoadMoreListener(refreshLayout -> {
      page += 1;
      getData();
    });
  }

  /**
   * 获取课程列表
   */
  private void getData() {
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("page", page + "");
    // Each page asks for five courses.
    builder.add("lessnum", "5");
    HttpClientManager
        .courseGetUsers2(getActivity(), builder)
        .compose(RxLifecycleUtils.bindToLifecycle(this))
        .subscribe(new NetObserver<CoursesDataBean>() {
          @Override
          public void onError(int errCode, String errMsg) {
            ToastUtils.showShort(errMsg);
            if (page > 1) {
              page -= 1;
            }
            returnUI();
          }

          @Override
          public void onResponse(String msg, CoursesDataBean data) {
            super.onResponse(msg, data);
            dialog.dismissDialog();
            // The fragment may have been detached while the request ran; without a host there is
            // no UI thread or view to update.
            if (getActivity() == null) {
              return;
            }
            getActivity().runOnUiThread(new Runnable() {
              @Override public void run() {
                try {
                  if (data != null) {
                    // A null course list changes nothing on screen, but the finally block still
                    // stops the indicators.
                    if (data.getCourse_list() == null) {
                    } else if (data.getCourse_list().size() == 0 && sendList.size() > 0) {
                      // An empty page after items are loaded marks the end. Example: pages 1 and 2
                      // gave 5 courses each and page 3 gives none, so the ten remain and a toast
                      // is shown.
                      isLastPage();
                    } else {
                      sendList.addAll(data.getCourse_list());
                      // An empty first page reaches here with sendList still empty, so the no-data
                      // layout replaces the list.
                      if (sendList.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                      } else {
                        llNoData.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                      }
                      myCourseAdapter.getCourseData(sendList);
                      getActivity().runOnUiThread(myCourseAdapter::notifyDataSetChanged);
                    }
                  }
                } catch (Exception e) {
                  // Any failure while updating falls back to the no-data layout.
                  e.printStackTrace();
                  llNoData.setVisibility(View.VISIBLE);
                  refresh.setVisibility(View.GONE);
                } finally {
                  // Runs on every path, including the null-list and last-page cases, so the
                  // refresh and load-more indicators always end.
                  returnUI();
                }
              }
            });
          }

          @Override
          public void onNetError() {
            ToastUtils.showShort("无网络连接");
            if (page > 1) {
              page -= 1;
            }
            returnUI();
          }
        });
  }



  /**
   * 当页已是最后一页
   */
  private void isLastPage() {
    toastOnUi("已到达最后一页");
  }

  /**
   * 弹吐司
   *
   * @param info 提示信息
   */
  public void toastOnUi(final String info) {
    // Posts to the UI thread so it can be called from any thread; the fragment must still be
    // attached.
    getActivity().runOnUiThread(() -> ToastUtils.showShort(info));
  }

  /**
   * 关闭加载框并结束刷新状态
   */
  private void returnUI() {
    dialog.dismissDialog();
    refresh.finishRefresh();
    refresh.finishLoadMore();
  }

  /**
   * 收到课程取消事件后,移除对应条目并刷新页面
   *
   * @param event position
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CourseCancelEvent event) {
    // Removes by index, so the event's position must be a valid index into sendList, matching the
    // adapter row of the cancelled course.
    sendList.remove(event.getPosition());
    if (sendList.size() > 0) {
      myCourseAdapter.getCourseData(sendList);
      myCourseAdapter.notifyDataSetChanged();
    } else {
      refresh.setVisibility(View.GONE);
      llNoData.setVisibility(View.VISIBLE);
    }
  }
}
