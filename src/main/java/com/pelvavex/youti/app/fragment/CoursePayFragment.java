/*
 * Loads course orders into a ListView one page at a time through CourseOrderControl, always
 * passing the status argument "1". Results come back through the CourseOrderIF callbacks
 * requestError and setCourseOrderData. The page counter grows on each load-more and goes back to 1
 * when an activity result arrives, which reloads the list from the start.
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

public class CoursePayFragment extends AppBaseFragment implements CourseOrderIF {

    @BindView(R.id.recycleView)
    ListView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Backs the adapter; it is cleared only when a page-1 result arrives.
     */
    private List<Order_list> mData = new ArrayList<>();

    private CourseOrderListAdapter orderAdapter;

    private int page = 1;

    @Override
    protected View initView() {
        return View.inflate(getActivity(), R.layout.fragment_course_unpay, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Increments page before the request, so the control is asked for the next page.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            // A new control is created for each request and not kept; its results arrive back here
            // through CourseOrderIF.
            new CourseOrderControl(getActivity(), this, "1", page);
        });
        new CourseOrderControl(getActivity(), this, "1", page);
    }


    @Override
    public void requestError() {
        if (page > 1) page--;
        refresh.finishLoadMore();
    }

    @Override
    public void setCourseOrderData(OrderBean orderBean) {
        refresh.finishLoadMore();
        // Only a flag of "1" updates the list: page 1 replaces mData and later pages append to it.
        // The adapter is created on the first success and only refreshed after that.
        if (TextUtils.equals("1", orderBean.getFlag())){
            List<Order_list> order_list = orderBean.getData().getOrder_list();
            if (page == 1) mData.clear();
            mData.addAll(order_list);
            if (orderAdapter == null){
                orderAdapter = new CourseOrderListAdapter(getActivity(), mData);
                recycleView.setAdapter(orderAdapter);
            }else{
                orderAdapter.notifyDataSetChanged();
            }
        }else{
            TextUtils.equals("2", orderBean.getFlag());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("onActivityResult",""+this.getClass().getSimpleName());
        // Any result from a started activity resets to page 1 and reloads, and the reply replaces
        // the whole list.
        page = 1;
        new CourseOrderControl(getActivity(), this, "1", page);
    }

}
