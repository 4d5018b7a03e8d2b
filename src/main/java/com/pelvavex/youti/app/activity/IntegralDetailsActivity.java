/*
 * Shows the user's points history as a paged list that grows whenever the refresh layout asks for
 * more, and opens the matching screen when a row or one of its buttons is clicked. Each page
 * request goes through IntegralMallControl with the page number and a fixed size of 20. The
 * callback appends the results to the list shared with the adapter and notifies only the new
 * range. curPage advances only when a page comes back non-empty, so an empty or failed page is
 * asked for again on the next load-more. One shared step closes both the first-page dialog and the
 * load-more spinner, and an event handler asks the adapter to refresh an item by id after an
 * exchange.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.IntegralDetailsAdapter;
import com.pelvavex.youti.app.bean.IntegralBean;
import com.pelvavex.youti.app.control.IntegralMallControl;
import com.pelvavex.youti.app.dialoge.IntegralBottomAddressDialog;
import com.pelvavex.youti.app.event.IntegralExchangeEvent;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：积分明细页
 */
public class IntegralDetailsActivity extends AppBaseActivity {

    @BindView(R.id.layout_no_data)
    View layoutEmpty;
    @BindView(R.id.iv_no_data)
    ImageView ivEmpty;
    @BindView(R.id.tv_no_data_hint)
    TextView tvEmptyHint;
    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.srl_integral_details)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_integral_details)
    RecyclerView rvIntegralDetails;
    private List<IntegralBean> mIntegralData;
    private IntegralDetailsAdapter mAdapter;
    /**
     * Last page that returned data; load-more always asks for the one after it.
     */
    private int curPage = 1;
    private final int limit = 20;
    /**
     * Adapter position where the next appended page begins.
     */
    private int preIndex = 0;
    private MyProgressDialog mLoadDialog;
    private IntegralBottomAddressDialog mAddressDialog;


    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_integral_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.integral_detail));
        layoutEmpty.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f));
        ivEmpty.setImageResource(R.drawable.icon_coin_blank);
        tvEmptyHint.setText(getString(R.string.integral_detail_empty));
        mLoadDialog = new MyProgressDialog(this);
        mIntegralData = new ArrayList<>();
        mAdapter = new IntegralDetailsAdapter(this, mIntegralData);
        // Dispatches on the id of the clicked view: the row itself, the logistics button or the
        // address button.
        mAdapter.setOnItemClickListener((view, position, bean) -> {
            switch (view.getId()) {
                case R.id.layout_root_integral://每一项的点击
                    switch (bean.getIntegralType()) {
                        case Course:
                        case ExtractCourse:
                            // Course rows with a prize id open the course page, adding the "0"
                            // argument only when the bean is not yet exchanged.
                            if (!TextUtils.isEmpty(bean.getPrizeId())) {
                                //课程
                                if (bean.isExchange()) {
                                    //直接开课
                                    ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(bean.getPrizeId());
                                }else{
                                    //直接进入详情
                                    ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(bean.getPrizeId(),"0");
                                }

                            }
                            break;
                        case Book:
                        case ExtractBook:
                            //书籍
                            if (!TextUtils.isEmpty(bean.getPrizeId())) {
                                BookDetailActivity.start(this, bean.getPrizeId());
                            }
                            break;
                        // Coupon rows open the coupon list without checking the prize id.
                        case Coupon:
                        case ExtractCoupon:startActivity(new Intent(this, CouponActivity.class));
                            //优惠券
                            break;
                    }
                    break;
                    case R.id.btn_integral_deliver_info://物流信息
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("web_view_url", bean.getLogistics());
                        startActivity(intent);
                        break;
                    case R.id.btn_integral_address://收货地址
                        // The address dialog is built on first use and reused for later rows, each
                        // time filled with that row's receiver.
                        if (mAddressDialog == null) {
                            mAddressDialog = new IntegralBottomAddressDialog(this);
                        }
                        IntegralBean.IntegralContent.Receiver receiver = bean.getReceiver();
                        mAddressDialog.show(receiver.getName(), receiver.getPhone(), receiver.getAddress());
                        break;

            }
        });
        rvIntegralDetails.setLayoutManager(new LinearLayoutManager(this));
        rvIntegralDetails.setAdapter(mAdapter);
        // This requests curPage + 1 without incrementing first, so curPage changes only after that
        // page returns items.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> getIntegralDetailsData(mIntegralData.isEmpty() ? 1 : curPage + 1));
        getIntegralDetailsData(curPage);
    }

    /**
     * 功能描述：获取积分明细数据
     */
    private void getIntegralDetailsData(int page) {
        // Only the first page shows the blocking dialog; later pages use the refresh layout's own
        // footer.
        if (page == 1) {
            //第一次进入页面获取数据页面展示加载框
            mLoadDialog.showDialog();
        }
        IntegralMallControl.getIntegralDetailsData(this, page, limit, new NetworkCallback<List<IntegralBean>>() {
            @Override
            public void onResponse(List<IntegralBean> response) {
                finishLoading();
                if (response.size() > 0) {
                    curPage = page;
                    mIntegralData.addAll(response);
                    // Notifies from where the previous page ended. A first page of 20 notifies (0,
                    // 20) and sets preIndex to 20; a second page of 5 then notifies (20, 5) and
                    // sets it to 25.
                    mAdapter.notifyItemRangeInserted(preIndex, response.size());
                    preIndex = mAdapter.getItemCount();
                } else {
                    // An empty page leaves load-more enabled and shows the toast only when it was
                    // not the first page.
                    srlRefresh.setEnableLoadMore(true);
                    if (page > 1) {//当第一次进入后可滑动界面已无数据的Toast提示
                        ToastUtils.showShort("已无更多数据");
                    }
                }
                // The empty view is shown when the list has no rows at all and hidden once it has
                // rows.
                if (mAdapter.getItemCount() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                finishLoading();
                // An error keeps curPage and the loaded rows, and shows the empty view only if
                // nothing was loaded.
                if (mAdapter.getItemCount() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 功能描述：完成加载
     */
    private void finishLoading() {
        mLoadDialog.dismissDialog();
        // finishLoadMore is called only while a load-more is running, since the layout does not
        // start the first page's request.
        if (srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
    }

    /**
     * 功能描述：兑换成功事件
     */
    @Subscribe
    public void onIntegralExchangeEvent(IntegralExchangeEvent event) {
        // Events with an empty id are ignored; otherwise the id is passed to the adapter's
        // String-based notifyItemChanged.
        if(TextUtils.isEmpty(event.getId())){
            return;
        }
        mAdapter.notifyItemChanged(event.getId());
    }

    /**
     * 功能描述：点击事件的绑定
     */
    @OnClick({R.id.headBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
        }
    }

}
