/*
 * Lists the user's orders and lets unpaid ones be selected and deleted in an edit mode. loadData
 * shows a progress dialog and starts MyOrderListControl; setMyOrderListData then fills data and
 * sets a MyOrderListAdapter on the ListView, or shows the empty view, while requestError shows the
 * no-network view with its reload button. The header's right button toggles edit mode, which shows
 * the select-all and delete bar and makes the adapter's rows selectable. The selected count and
 * select-all state are kept in totalSelectSize and isSelectAll, recomputed by updateBottom from
 * the data list.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.adapter.MyOrderListAdapter;
import com.pelvavex.youti.app.bean.MyOrderListBean;
import com.pelvavex.youti.app.bean.MyOrderListDataBean;
import com.pelvavex.youti.app.control.MyOrderListControl;
import com.pelvavex.youti.app.interfaces.MyOrderListIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.List;

/*
 * 订单列表
 * */

public class MyOrderListActivity extends BaseActivity implements MyOrderListIF {


    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.headRight)
    TextView headRight;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.tvNoData)
    LinearLayout tvNoData;
    @BindView(R.id.selectAll)
    TextView selectAll;
    @BindView(R.id.deleteSelected)
    TextView deleteSelected;
    @BindView(R.id.orderManageLayout)
    LinearLayout orderManageLayout;

    @BindView(R.id.recycleView)
    ListView recycleView;

    @BindView(R.id.needHelp)
    TextView needHelp;

    /**
     * Added in initView, before setMyOrderListData sets the adapter, as ListView requires on older
     * platforms.
     */
    private View footerView;//列表脚布局
    private boolean isEdit = false;
    /**
     * Flipped by the select-all button, then overwritten by updateBottom to show whether every
     * selectable row is selected.
     */
    private boolean isSelectAll = false;
    private boolean isSingleSelect = false;
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * Counts selected rows whose status is not "1"; changes only in updateBottom.
     */
    private int totalSelectSize;//已选的数量
    private MyProgressDialog mDialog;
    /**
     * The list passed to the adapter; updateBottom reads each row's selection from it, so it must
     * be set before any selection button is used.
     */
    private List<MyOrderListDataBean> data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.payActivities.add(this);
        //标题
        headTitle.setText("我的订单");
        //添加脚布局
        footerView = View.inflate(this, R.layout.myorder_list_footer, null);
        recycleView.addFooterView(footerView);
    }

    @Override
    protected void loadData() {
        // 显示圈圈
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        // 请求网络
        new MyOrderListControl(this, this);
    }


    @OnClick({R.id.headBack, R.id.needHelp, R.id.selectAll, R.id.deleteSelected, R.id.reLoad, R.id.headRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack://返回
                finish();
                break;
            case R.id.needHelp://使用帮助
                Intent intent = new Intent();
                intent.setClass(this, UsingHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.selectAll://全选/取消全选
                // Flips first, then updateBottom recomputes the flag from the rows; with every row
                // in status "1" it ends up true.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {//选中全部
                    myOrderListAdapter.selectAll();
                } else {//取消全选
                    myOrderListAdapter.unselectAll();
                }
                //更新条目数目
                updateBottom();
                break;
            case R.id.deleteSelected://删除个数
                // Uses the count from the last updateBottom run.
                if (totalSelectSize == 0) {//未选中时提示
                    new ToastUtil(this, "请选择要删除的未支付订单");
                } else {//删除选中的数量
                    // Passes the current isSelectAll flag along with the delete request.
                    myOrderListAdapter.delete(isSelectAll);
                }
                break;
            case R.id.reLoad://重新加载
                // 显示圈圈
                mDialog.showDialog();
                // The data view is restored before the request, so another failure hides it again
                // through requestError.
                llData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
                // 刷新数据
                new MyOrderListControl(this, this);
                break;
            case R.id.headRight://订单管理
                // Leaving edit mode also clears every selection and resets the counter, so
                // re-entering starts with nothing selected.
                isEdit = !isEdit;
                if (isEdit) {//展示编辑
                    headRight.setText("取消");
                    orderManageLayout.setVisibility(View.VISIBLE);
                    needHelp.setVisibility(View.GONE);
                    //订单可选择
                    myOrderListAdapter.showSelect();
                } else {//不展示编辑
                    headRight.setText("订单管理");
                    orderManageLayout.setVisibility(View.GONE);
                    needHelp.setVisibility(View.VISIBLE);
                    //取消订单选项
                    myOrderListAdapter.hideSelect();
                    //取消全选
                    myOrderListAdapter.unselectAll();
                    //更新所选订单数目
                    updateBottom();
                }
                break;
        }
    }

    /**
     * Skips status "1" rows, counts the selected rest, and clears isSelectAll if any counted row
     * is unselected. Example: statuses 1, 0, 0 with both "0" rows selected gives "删除(2)" and
     * isSelectAll true.
     */
    public void updateBottom() {
        // 已选中个数
        totalSelectSize = 0;
        isSelectAll = true;
        for (MyOrderListDataBean data : data) {
            if (!TextUtils.equals("1", data.getStatus())) {
                if (data.isSellected()) {
                    totalSelectSize += 1;
                } else {
                    isSelectAll = false;
                }
            }
        }
        deleteSelected.setText("删除(" + totalSelectSize + ")");
    }


    @Override
    public void requestError() {
        mDialog.dismissDialog();

        // Hides the order-management button too, since there is no list to edit.
        headRight.setVisibility(View.GONE);
        llData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMyOrderListData(MyOrderListBean myOrderListBean) {
        mDialog.dismissDialog();
        String flag = myOrderListBean.getFlag();
        // Flag "1" builds a new adapter from the returned list on each reply, so a reload starts
        // from the server's data.
        if (TextUtils.equals("1", flag)) {
            headRight.setVisibility(View.VISIBLE);
            llData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
            data = myOrderListBean.getData().getData();
            myOrderListAdapter = new MyOrderListAdapter(this, data);
            recycleView.setAdapter(myOrderListAdapter);
        } else if (TextUtils.equals("2", flag)) {//无数据
            headRight.setVisibility(View.GONE);
            llData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }


}
