/*
 * Shows a user's orders in two tabs that share one container: the tikuOrder tab holds a
 * TikuOrderFragment and the courseOrder tab holds a CourseOrderFragment. Each fragment is created
 * the first time its tab is chosen and afterwards is only shown or hidden, so the other tab keeps
 * its state. initData opens the tiku tab, and tapping a tab header moves the selected state and
 * swaps the visible fragment. Results for request codes 1 to 3 come back here and are passed on to
 * the course fragment.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.MyOrderListAdapter;
import com.pelvavex.youti.app.bean.MyOrderListDataBean;
import com.pelvavex.youti.app.fragment.CourseOrderFragment;
import com.pelvavex.youti.app.fragment.TikuOrderFragment;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

public class MyOrderListActivity extends AppBaseActivity {
    /**
     * Request codes for course order detail screens; onActivityResult forwards only these three.
     */
    public static final int UNPAY_TO_COURSE_CORDER_DETEAIL = 1;//待支付到课程订单详情
    public static final int PAYED_TO_COURSE_CORDER_DETEAIL = 2;//已支付到课程订单详情
    public static final int CANCEL_TO_COURSE_CORDER_DETEAIL = 3;//关闭到课程订单详情
    @BindView(R.id.tikuOrder)
    TextView tikuOrder;
    @BindView(R.id.courseOrder)
    TextView courseOrder;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.tvNoData)
    LinearLayout tvNoData;
    @BindView(R.id.needHelp)
    TextView needHelp;
    /**
     * Null until its tab is first shown, then kept so later switches reuse the same instance.
     */
    private TikuOrderFragment tikuOrderFragment = null;
    private CourseOrderFragment courseOrderFragment = null;
    /**
     * Order management (headRight): the unpaid question-bank orders that TikuUnPayFragment shows
     * can be ticked in its adapter and deleted; paid ones cannot.
     */
    private TextView headRight, deleteSelected;
    private View orderManageLayout;
    private MyOrderListAdapter myOrderListAdapter;
    private List<MyOrderListDataBean> unPayOrders;
    private boolean isEdit, isSelectAll;
    private int totalSelectSize;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_order_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Marks the tiku header selected so it matches the fragment that is shown first.
        tikuOrder.setSelected(true);
        showTikuFragment();
        headRight = findViewById(R.id.headRight);
        deleteSelected = findViewById(R.id.deleteSelected);
        orderManageLayout = findViewById(R.id.orderManageLayout);
        headRight.setOnClickListener(v -> setEdit(!isEdit));
        findViewById(R.id.selectAll).setOnClickListener(v -> {
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                myOrderListAdapter.selectAll();
            } else {
                myOrderListAdapter.unselectAll();
            }
            updateBottom();
        });
        deleteSelected.setOnClickListener(v -> {
            if (totalSelectSize == 0) {
                ToastUtils.showShort("请选择要删除的未支付订单");
            } else {
                myOrderListAdapter.delete(isSelectAll);
            }
        });
    }

    /**
     * Called by TikuUnPayFragment with each new list of unpaid orders; order management then works
     * on it.
     */
    public void setUnPayOrders(MyOrderListAdapter adapter, List<MyOrderListDataBean> orders) {
        myOrderListAdapter = adapter;
        unPayOrders = orders;
        headRight.setVisibility(tikuOrder.isSelected() ? View.VISIBLE : View.GONE);
        setEdit(false);
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        headRight.setText(edit ? "取消" : "订单管理");
        orderManageLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        needHelp.setVisibility(edit ? View.GONE : View.VISIBLE);
        if (edit) {
            myOrderListAdapter.showSelect();
        } else {
            myOrderListAdapter.hideSelect();
            myOrderListAdapter.unselectAll();
            updateBottom();
        }
    }

    /**
     * Counts the ticked unpaid orders into "删除(n)"; isSelectAll is whether every unpaid order is
     * ticked.
     */
    public void updateBottom() {
        totalSelectSize = 0;
        isSelectAll = true;
        for (MyOrderListDataBean order : unPayOrders) {
            if (!TextUtils.equals("1", order.getStatus())) {
                if (order.isSellected()) {
                    totalSelectSize += 1;
                } else {
                    isSelectAll = false;
                }
            }
        }
        deleteSelected.setText("删除(" + totalSelectSize + ")");
    }

    /**
     * Adds the tiku fragment into frameLayout on the first call and shows the existing one after
     * that, hiding the course fragment if it exists. For example, tapping tiku, then course, then
     * tiku gives one add per fragment and then a show/hide pair, never a second instance.
     */
    private void showTikuFragment() {
        if (tikuOrderFragment == null) {
            findRestoredFragments();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tikuOrderFragment == null) {
            tikuOrderFragment = TikuOrderFragment.newInstance();
            transaction.add(R.id.frameLayout, tikuOrderFragment);
        } else {
            transaction.show(tikuOrderFragment);
        }
        if (courseOrderFragment != null) {
            transaction.hide(courseOrderFragment);
        }
        // commit schedules the transaction rather than running it at once, so the fragment is not
        // yet attached when this method returns.
        transaction.commit();
    }

    private void findRestoredFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TikuOrderFragment) {
                tikuOrderFragment = (TikuOrderFragment) fragment;
            } else if (fragment instanceof CourseOrderFragment) {
                courseOrderFragment = (CourseOrderFragment) fragment;
            }
        }
    }

    private void showCourseFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (courseOrderFragment == null) {
            courseOrderFragment = CourseOrderFragment.newInstance();
            transaction.add(R.id.frameLayout, courseOrderFragment);
        } else {
            transaction.show(courseOrderFragment);
        }
        if (tikuOrderFragment != null) {
            transaction.hide(tikuOrderFragment);
        }
        transaction.commit();
    }

    @OnClick({R.id.headBack, R.id.tikuOrder, R.id.courseOrder, R.id.needHelp,R.id.reLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            // Both headers' selected states are set explicitly so exactly one tab looks active.
            case R.id.tikuOrder:
                tikuOrder.setSelected(true);
                courseOrder.setSelected(false);
                showTikuFragment();
                headRight.setVisibility(myOrderListAdapter != null ? View.VISIBLE : View.GONE);
                break;
            case R.id.courseOrder:
                courseOrder.setSelected(true);
                tikuOrder.setSelected(false);
                showCourseFragment();
                if (myOrderListAdapter != null) setEdit(false);
                headRight.setVisibility(View.GONE);
                break;
            case R.id.needHelp:
                Intent intent = new Intent();
                intent.setClass(MyOrderListActivity.this, UsingHelpActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UNPAY_TO_COURSE_CORDER_DETEAIL://未支付到课程订单详情
                LogUtil.e("onActivityResult", getClass().getSimpleName() +"");
                courseOrderFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case PAYED_TO_COURSE_CORDER_DETEAIL://已支付到课程订单详情
                LogUtil.e("onActivityResult", getClass().getSimpleName() +"");
                courseOrderFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case CANCEL_TO_COURSE_CORDER_DETEAIL://关闭到课程订单详情
                LogUtil.e("onActivityResult", getClass().getSimpleName() +"");
                courseOrderFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
