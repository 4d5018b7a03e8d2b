/*
 * Shows a pageable list of coupons that can be exchanged for points and runs the exchange for a
 * tapped coupon. initData builds the list, the refresh and load-more listeners and the hidden
 * no-network view, then loads page 1. getExchangeCouponListData fetches the page held in page and,
 * depending on isLoadMore, either replaces or appends to mCouponData, which the adapter shares.
 * Tapping an item opens a confirm dialog through IntegralExchangeManager; confirming sends an
 * exchange request with type 3, marks that row as exchanged and posts IntegralChangeEvent. Every
 * result path resets isLoadMore and finishes both refresh states, so the next pull starts clean.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.CouponExchangeListAdapter;
import com.pelvavex.youti.app.bean.IntegralCouponBean;
import com.pelvavex.youti.app.control.IntegralMallControl;
import com.pelvavex.youti.app.dialoge.IntegralExchangeDialog;
import com.pelvavex.youti.app.event.IntegralChangeEvent;
import com.pelvavex.youti.app.event.IntegralExchangeEvent;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.IntegralExchangeManager;
import com.pelvavex.youti.app.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc: 优惠券兑换列表
 */
public class CouponExchangeListActivity extends AppBaseActivity {

    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.viewStubNetwork)
    ViewStub vsNetwork;
    @BindView(R.id.srl_exchange_coupon)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_exchange_coupon)
    RecyclerView rvIntegral;

    private CouponExchangeListAdapter mCouponAdapter;
    private List<IntegralCouponBean> mCouponData;
    private View layoutNetwork;
    /**
     * True only while a load-more request is pending; onResponse reads it to decide whether
     * results are appended (true) or replace the list (false).
     */
    private AtomicBoolean isLoadMore = new AtomicBoolean(false);
    /**
     * Page number sent to the server; starts at 1, is raised by load-more, lowered again when a
     * load-more fails, and set back to 1 by refresh, by retry and by other failures.
     */
    private AtomicInteger page = new AtomicInteger(1);
    private IntegralExchangeManager integralExchangeManager;
    private MyProgressDialog mLoadDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_coupon_exchange_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        integralExchangeManager = new IntegralExchangeManager();
        tvTitle.setText(getString(R.string.integral_exchange_coupon));
        mLoadDialog = new MyProgressDialog(this);
        vsNetwork.setLayoutResource(R.layout.layout_error_no_network);
        // The no-network view is inflated up front and hidden until onNetError; its retry button
        // is wired here because the generated binding only covers headBack.
        layoutNetwork = vsNetwork.inflate();
        layoutNetwork.findViewById(R.id.btn_no_notwork_retry).setOnClickListener(this::onClick);

        mCouponData = new ArrayList<>();
        // The adapter holds this same list instance, so later code must change mCouponData in
        // place rather than assign a new list.
        mCouponAdapter = new CouponExchangeListAdapter(this, mCouponData);
        rvIntegral.setLayoutManager(new LinearLayoutManager(this));
        rvIntegral.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.V, DensityUtil.dip2px(this, 15.0F)));
        rvIntegral.setAdapter(mCouponAdapter);

        srlRefresh.setOnRefreshListener(refreshLayout -> {
            isLoadMore.set(false);
            page.set(1);
            getExchangeCouponListData();
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore.set(true);
            // Example: with page 1 shown, a pull-up sets page to 2 and isLoadMore to true, and the
            // response is appended below the first page's rows.
            page.set(page.get() + 1);
            getExchangeCouponListData();
        });

        //点击兑换按钮
        mCouponAdapter.setOnItemClickListener((v, pos, item) -> {
            // The prompt text goes in as the name argument and the item's coin count becomes the
            // number shown in the dialog.
            showIntegralExchangeDialog(true,"确定要兑换吗", item.getCoinCount(), pos);
        });

        getExchangeCouponListData();
    }

    /**
     * 获取可兑换优惠券列表数据
     */
    private void getExchangeCouponListData() {
        layoutNetwork.setVisibility(View.GONE);
        mLoadDialog.showDialog();
        IntegralMallControl.getExchangeCouponListData(this, page.get(), new NetworkCallback<List<IntegralCouponBean>>() {
            @Override
            public void onResponse(List<IntegralCouponBean> response) {
                mLoadDialog.dismissDialog();
                srlRefresh.finishLoadMore();
                srlRefresh.finishRefresh();
                if (isLoadMore.get()) {
                    // An empty load-more page means the end was reached, so further pull-ups are
                    // switched off; a nonempty page just falls through and is appended.
                    if (response.size() == 0) {
                        ToastUtils.showShort("已无更多可兑换优惠券");
                        srlRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // A refresh, the first load or a retry clears the old rows so the response
                    // replaces them.
                    if (null != mCouponData && mCouponData.size() > 0) {
                        mCouponData.clear();
                    }
                    page.set(1);
                    srlRefresh.setEnableLoadMore(true);
                }

                mCouponData.addAll(response);
                mCouponAdapter.notifyDataSetChanged();
                isLoadMore.set(false);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mLoadDialog.dismissDialog();
                boolean wasLoadMore = isLoadMore.getAndSet(false);
                srlRefresh.finishLoadMore();
                srlRefresh.finishRefresh();
                // A failed load-more returns page to the last shown page so the next pull-up asks
                // for the same page again; any other failure returns page to 1.
                page.set(wasLoadMore ? page.get() - 1 : 1);
            }

            @Override
            public void onNetError() {
                // Only a network failure reveals the retry layout; a server error just stops the
                // spinners and leaves the current rows.
                layoutNetwork.setVisibility(View.VISIBLE);
                mLoadDialog.dismissDialog();
                boolean wasLoadMore = isLoadMore.getAndSet(false);
                srlRefresh.finishLoadMore();
                srlRefresh.finishRefresh();
                page.set(wasLoadMore ? page.get() - 1 : 1);
            }
        });
    }

    @Subscribe
    public void onIntegralExchangeEvent(IntegralExchangeEvent event) {
        // Type 3 is the same type value this screen sends when exchanging; events with another
        // type or no id are ignored.
        if (event.getType() == 3 && !TextUtils.isEmpty(event.getId())) {
            mCouponAdapter.notifyItemChanged(event.getId());
        }
    }

    @OnClick(R.id.headBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            // Reached through the listener set in initData, not through the OnClick annotation.
            case R.id.btn_no_notwork_retry:
                page.set(1);
                getExchangeCouponListData();
                break;
        }
    }

    /**
     * 显示积分兑换弹窗
     */
    private void showIntegralExchangeDialog(boolean isVirtualGoods, String name, int number, int positon) {
        // The final lambda only shows a toast asking the user to connect to the network; when it
        // runs is decided inside IntegralExchangeManager.
        integralExchangeManager.integralExchange(this, isVirtualGoods, name, String.valueOf(number), new IntegralExchangeDialog.OnclickListener() {

            @Override
            public void onLeftClick() {
                integralExchangeManager.cancelDialog();
            }

            @Override
            public void onRightClick() {
                integralExchangeManager.cancelDialog();
                mLoadDialog.showDialog();
                // The coupon id is read by the position captured when the item was tapped, and 3
                // is the type value the event handler above filters on.
                IntegralMallControl.integralExchange(CouponExchangeListActivity.this,
                        mCouponData.get(positon).getId(), 3, new NetworkCallback() {
                            @Override
                            public void onResponse(Object response) {
                                mLoadDialog.dismissDialog();

                                // Setting hasRecord to 1 and refreshing only that row shows the
                                // exchanged state without reloading the page; the posted event
                                // lets other subscribers react to the exchange.
                                mCouponData.get(positon).setHasRecord(1);
                                mCouponAdapter.notifyItemChanged(positon);

                                ToastUtils.showShort(getString(R.string.integral_exchange_success));
                                EventBus.getDefault().post(new IntegralChangeEvent());
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                mLoadDialog.dismissDialog();
                                // An empty message is skipped so no blank toast appears.
                                if (!TextUtils.isEmpty(errorMsg))
                                    ToastUtils.showShort(errorMsg);
                            }
                        });
            }
        }, () -> ToastUtils.showShort("请链接网络"));
    }
}
