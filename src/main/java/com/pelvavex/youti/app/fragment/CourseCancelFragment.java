/*
 * Shows a paged list of course orders, requested with status "4" and delivered through the
 * CourseOrderIF callbacks. Each load builds a new CourseOrderControl with the current page number.
 * Load-more increments the page before asking for it, and any activity result resets the page to 1
 * and reloads. Results go into mData, which is cleared only when a page-1 result arrives.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.CourseOrderListAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.OrderBean;
import com.pelvavex.youti.app.bean.Order_list;
import com.pelvavex.youti.app.control.CourseOrderControl;
import com.pelvavex.youti.app.interfaces.CourseOrderIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseCancelFragment extends AppBaseFragment implements CourseOrderIF {
    @BindView(R.id.recycleView)
    ListView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private CourseOrderListAdapter orderAdapter;
    private List<Order_list> mData = new ArrayList<>();
    /**
     * One-based number of the page last requested.
     */
    private int page = 1;

    @Override
    protected View initView() {
        return View.inflate(getActivity(), R.layout.fragment_course_unpay, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            new CourseOrderControl(getActivity(), CourseCancelFragment.this, "4", page);
        });
        new CourseOrderControl(getActivity(), CourseCancelFragment.this, "4", page);
    }

    @Override
    public void requestError() {
        refresh.finishLoadMore();
        if (page > 1) page--;
    }

    /**
     * Flag "1" is handled as success: page 1 replaces the list and later pages append to it. The
     * adapter is created on the first success and only notified after that, because it holds mData
     * itself.
     */
    @Override
    public void setCourseOrderData(OrderBean orderBean) {
        refresh.finishLoadMore();
        if (TextUtils.equals("1", orderBean.getFlag())) {
            List<Order_list> order_list = orderBean.getData().getOrder_list();
            if (page == 1) mData.clear();
            mData.addAll(order_list);
            if (orderAdapter == null) {
                orderAdapter = new CourseOrderListAdapter(getActivity(), mData);
                recycleView.setAdapter(orderAdapter);
            } else {
                orderAdapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("2", orderBean.getFlag())) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("onActivityResult", "" + CourseCancelFragment.this.getClass().getSimpleName());
        page = 1;
        new CourseOrderControl(getActivity(), CourseCancelFragment.this, "4", page);
    }
}
