/*
 * Shows the list of orders for one tab. initData creates a MyOrderListControl with "1" and this
 * fragment as its MyOrderListIF callback, and setMyOrderListData fills the ListView on success. It
 * differs from TikuUnPayFragment only in that argument and shares the fragment_tiku_unpay layout
 * with it.
 */
package com.pelvavex.youti.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.MyOrderListAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.MyOrderListBean;
import com.pelvavex.youti.app.bean.MyOrderListDataBean;
import com.pelvavex.youti.app.control.MyOrderListControl;
import com.pelvavex.youti.app.interfaces.MyOrderListIF;

import java.util.List;

/**
 * 已购买
 */

public class TikuPayFragment extends AppBaseFragment implements MyOrderListIF {

    @BindView(R.id.recycleView)
    ListView recycleView;

    private MyOrderListAdapter orderAdapter;
    private List<MyOrderListDataBean> data;

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_tiku_unpay, null);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The control is not stored, so the callback methods below are this fragment's only link
        // to the result.
        new MyOrderListControl(getActivity(), this, "1");
    }


    @Override
    public void setMyOrderListData(MyOrderListBean myOrderListBean) {
        // Only flag "1" changes the screen; "2" and any other flag leave the current list as it
        // is. Each success builds a fresh adapter that replaces the previous one.
        if (TextUtils.equals("1", myOrderListBean.getFlag())) {
            //获取我的订单数据成功， 填充页面
            data = myOrderListBean.getData().getData();
            orderAdapter = new MyOrderListAdapter(getActivity(), data);
            recycleView.setAdapter(orderAdapter);
        } else if (TextUtils.equals("2", myOrderListBean.getFlag())) {
            //获取我的订单数据失败
        }
    }

    @Override
    public void requestError() {

    }
}
