/*
 * Shows a paged list of course orders in a ListView, fetched through CourseOrderControl with the
 * same "0" argument at every call site. initData asks for page 1 and wires load-more to ask for
 * the next page. Results come back through the CourseOrderIF callbacks, where a page-1 result
 * replaces mData and later pages append to it. Returning from another activity resets page to 1
 * and asks again, so the list is rebuilt from scratch.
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

/**
 * 待付款
 */

public class CourseUnPayFragment extends AppBaseFragment implements CourseOrderIF{

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycleView)
    ListView recycleView;
    private CourseOrderListAdapter orderAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place so that notifyDataSetChanged
     * redraws the same list.
     */
    private List<Order_list> mData = new ArrayList<>();
    /**
     * 1-based page index shared by all three request sites; setCourseOrderData reads it to choose
     * between replacing and appending.
     */
    private int page = 1;
    @Override
    protected View initView() {
        return View.inflate(getActivity(), R.layout.fragment_course_unpay,null);
    }
    @Override
    public void initData(Bundle bundle) {
        // The page is raised before the control is built, so the callback sees the new page number
        // and appends rather than clears.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            CourseOrderControl courseOrderControl =  new CourseOrderControl(getActivity(),this,"0",page);
        });
        CourseOrderControl courseOrderControl = new CourseOrderControl(getActivity(),this,"0",page);
    }

    @Override
    public void requestError() {
        refresh.finishLoadMore();
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void setCourseOrderData(OrderBean orderBean) {
        // Stops the load-more footer whatever the flag is, so it never stays spinning after a
        // response.
        refresh.finishLoadMore();
        if(TextUtils.equals("1",orderBean.getFlag())){
            List<Order_list> order_list = orderBean.getData().getOrder_list();
            // Example: after pages 1 and 2 of 10 orders each, mData holds 20; a later page-1
            // result clears it first and leaves 10.
            if(page ==1){
                mData.clear();
            }
            mData.addAll(order_list);
            // The adapter is created once, on the first data; later results only notify it, since
            // it already holds mData.
            if(orderAdapter==null){
                orderAdapter = new CourseOrderListAdapter(getActivity(),mData);
                recycleView.setAdapter(orderAdapter);
            }else{
                orderAdapter.notifyDataSetChanged();
            }
        }else if(TextUtils.equals("2",orderBean.getFlag())){

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("onActivityResult", "" + getClass().getSimpleName());
        page = 1;
        CourseOrderControl courseOrderControl = new CourseOrderControl(getActivity(),this,"0",page);
    }


}
