/*
 * Shows the list of orders for the first tab of TikuOrderFragment. initData creates a
 * MyOrderListControl with "0" and this fragment as its MyOrderListIF callback, and
 * setMyOrderListData fills the ListView on success. It differs from TikuPayFragment only in that
 * argument.
 */
package com.pelvavex.youti.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.MyOrderListActivity;
import com.pelvavex.youti.app.adapter.MyOrderListAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.MyOrderListBean;
import com.pelvavex.youti.app.bean.MyOrderListDataBean;
import com.pelvavex.youti.app.control.MyOrderListControl;
import com.pelvavex.youti.app.interfaces.MyOrderListIF;

import java.util.List;

/***
 *  未支付
 */
public class TikuUnPayFragment extends AppBaseFragment implements MyOrderListIF {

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
        // The control object is not kept, so the callbacks below are the only path back into this
        // fragment.
        new MyOrderListControl(getActivity(), this, "0");
    }


    @Override
    public void setMyOrderListData(MyOrderListBean myOrderListBean) {
        // Only flag "1" updates the list; "2" and any other flag leave the shown rows untouched.
        // Each success installs a new adapter over the old one.
        if (TextUtils.equals("1", myOrderListBean.getFlag())) {
            //获取我的订单数据成功， 填充页面
            data = myOrderListBean.getData().getData();
            orderAdapter = new MyOrderListAdapter(getActivity(), data);
            recycleView.setAdapter(orderAdapter);
            ((MyOrderListActivity) getActivity()).setUnPayOrders(orderAdapter, data);
        } else if (TextUtils.equals("2", myOrderListBean.getFlag())) {
            //获取我的订单数据失败
        }
    }

    @Override
    public void requestError() {

    }
}
