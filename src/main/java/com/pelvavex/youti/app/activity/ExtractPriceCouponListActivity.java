/*
 * Shows a paged list of ExtractPriceInfoBean items for shop type 3, with a button that spends the
 * remaining draw count. Loading starts in initData(Bundle) and on each pull-up: the private
 * initData shows the loading dialog and builds an ExtractPriceControl with this activity as
 * callback, and each page arrives in setExtractPriceData, which appends it, advances page and
 * updates the button. The draw button builds an ExtractPriceResultControl, whose answer arrives in
 * setResultData and opens a result dialog held by ExtractPriceManager. noNetWork and onError only
 * close the loading state, and the network view appears only before any page has loaded.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.ExtractPriceCouponListAdapter;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.ExtractPriceBean;
import com.pelvavex.youti.app.bean.ExtractPriceInfoBean;
import com.pelvavex.youti.app.bean.ExtractPriceResultInfo;
import com.pelvavex.youti.app.control.ExtractPriceControl;
import com.pelvavex.youti.app.control.ExtractPriceResultControl;
import com.pelvavex.youti.app.dialoge.ExtractPriceDialogView;
import com.pelvavex.youti.app.interfaces.BaseResultIF;
import com.pelvavex.youti.app.interfaces.ExtractPriceIF;
import com.pelvavex.youti.app.utils.ExtractPriceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExtractPriceCouponListActivity extends AppBaseActivity implements ExtractPriceIF, BaseResultIF {

    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.text_desc)
    TextView descText;
    @BindView(R.id.srl_extract_price)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.recycler_extract_price)
    RecyclerView recyclerView;
    @BindView(R.id.btn_extract)
    Button extractBtn;
    @BindView(R.id.layout_title)
    LinearLayout titlelayout;
    @BindView(R.id.viewStub_empty)
    ViewStub emptyViewStub;
    @BindView(R.id.viewStub_network)
    ViewStub noNetWorkStub;
    @BindView(R.id.text_extract_desc)
    TextView extractDescText;

    /**
     * Both are inflated lazily from their ViewStubs and stay null until first needed; a ViewStub
     * can be inflated only once, so these references are the only handle afterwards.
     */
    private View emptyLayout;
    private View noNetWorkView;

    private ExtractPriceCouponListAdapter listAdapter;
    /**
     * Remaining draws, set from every list response and every successful draw result;
     * refrushExtractConut turns it into the button state.
     */
    private int canExtractCount;
    /**
     * The same list handed to the adapter; each non-empty page is appended here before
     * notifyDataSetChanged, and this class never clears it.
     */
    private List<ExtractPriceInfoBean> extractPriceInfoBeans = new ArrayList<>();
    /**
     * Sent unchanged with every list request and every draw request.
     */
    private final int shopType = 3;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page, so an empty
     * page is requested again on the next pull-up.
     */
    private int page = 1;
    private int limit = 10;
    private ExtractPriceManager extractPriceManager;

    @Override
    public int initView(Bundle bundle) {
        // Only supplies the layout resource id; the bound views are first used in initData.
        return R.layout.activity_extract_price_coupon_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.extract_price_coupon));

        // The adapter is attached before the first request so the first page has a list to land
        // in.
        listAdapter = new ExtractPriceCouponListAdapter(this, extractPriceInfoBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        initData();
        // Only load-more is wired here and page is never reset, so each pull asks for the page
        // after the last non-empty one.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            initData();
        });
    }

    @OnClick({R.id.headBack, R.id.btn_extract})
    public void onClick(View v) {
        // The back header only closes the screen; the draw button starts one draw.
        switch (v.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.btn_extract:
                startExtractPrice();
                break;
        }
    }

    private void initData() {
        mLoadDialog.showDialog();
        // The control is not kept; its outcome reaches the activity only through the callbacks
        // passed in.
        new ExtractPriceControl(this, this, shopType, page, limit);
    }

    private void startExtractPrice() {
        mLoadDialog.showDialog();
        new ExtractPriceResultControl(this, this, shopType);
    }

    private void refrushExtractConut() {
        // Example: a count of 3 gives a clickable orange button reading 开始抽奖(3); a count of 0 or
        // below gives a gray, unclickable button with the empty-count string.
        if (canExtractCount > 0) {
            extractBtn.setClickable(true);
            extractBtn.setText("开始抽奖(" + canExtractCount + ")");
            extractBtn.setBackgroundResource(R.drawable.shape_round_solid_orange_4dp);
        } else {
            extractBtn.setClickable(false);
            extractBtn.setText(getResources().getString(R.string.extract_price_count_empty));
            extractBtn.setBackgroundResource(R.drawable.shape_round_solid_gray_4dp);
        }
    }

    @Override
    public void setExtractPriceData(ExtractPriceBean extractPriceData) {
        mLoadDialog.dismissDialog();
        // A response hides the network error view left from an earlier failure.
        if (noNetWorkView != null && noNetWorkView.getVisibility() == View.VISIBLE)
            noNetWorkView.setVisibility(View.GONE);
        if (extractPriceData == null) {
            srlRefresh.finishLoadMore();
            return;
        } else {
            // An empty summary text leaves the previously shown text in place.
            if (!TextUtils.isEmpty(extractPriceData.getCoin_count_text()))
                extractDescText.setText(extractPriceData.getCoin_count_text());
            if (extractPriceData.getList() != null && extractPriceData.getList().size() > 0) {       //有数据
                if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) emptyLayout.setVisibility(View.GONE);
                // Example: page 1 returns 10 items, so the list holds 10 rows and page becomes 2;
                // if page 2 then returns nothing, a toast says there is no more data and page
                // stays 2.
                extractPriceInfoBeans.addAll(extractPriceData.getList());
                listAdapter.notifyDataSetChanged();
                page++;
            } else {                //无数据
                // The empty-state view is used only for the first page and is inflated at most
                // once.
                if (page == 1) {    //第一页
                    if (emptyLayout == null) {
                        emptyViewStub.setLayoutResource(R.layout.empty_extract_price);
                        emptyLayout = emptyViewStub.inflate();
                        TextView emptyText = emptyLayout.findViewById(R.id.text_empty);
                        emptyText.setText(getString(R.string.extract_price_empty_coupon));
                        ImageView emptyImg = emptyLayout.findViewById(R.id.img_empty);
                        emptyImg.setImageResource(R.drawable.blank_icon_coupon);
                    }
                } else {
                    ToastUtils.showShort("没有更多数据了");
                }
            }
            // The count is applied whether or not the page had items.
            canExtractCount = extractPriceData.getNum();
            // is_empty equal to 1 overrides the count: the button goes gray and unclickable with a
            // different string even when num is positive.
            if (extractPriceData.getIs_empty() == 1) {
                extractBtn.setClickable(false);
                extractBtn.setText(getResources().getString(R.string.extract_price_empty));
                extractBtn.setBackgroundResource(R.drawable.shape_round_solid_gray_4dp);
            } else {
                refrushExtractConut();
            }
        }

        // Ends the load-more animation started by a pull-up.
        srlRefresh.finishLoadMore();
    }

    @Override
    public void setResultData(BaseBean resultData) {
        mLoadDialog.dismissDialog();
        // Only the flag "1" counts as success; any other flag shows the server's infos text as a
        // toast.
        if (resultData.getFlag().equals("1")) {
            // On success the data is cast to ExtractPriceResultInfo and its num becomes the
            // remaining count, so the button is refreshed before the dialog appears.
            canExtractCount = ((ExtractPriceResultInfo) resultData.getData()).getNum();
            refrushExtractConut();
            // One manager is created lazily and reused for later draws; onDestroy releases its
            // dialog.
            if (extractPriceManager == null) extractPriceManager = new ExtractPriceManager();
            extractPriceManager.createDialog(this, resultData, shopType, new ExtractPriceDialogView.OnExtractPriceCallBackListener() {
                @Override
                public void onCallBackListener(int type) {
                    // Type 1 opens CouponActivity, type 3 draws again with the same shop type, and
                    // other types do nothing here.
                    if (type == 1) {
                        startActivity(new Intent(ExtractPriceCouponListActivity.this, CouponActivity.class));
                    } else if (type == 3) {
                        startExtractPrice();
                    }
                }
            });
        } else {
            ToastUtils.showShort(resultData.getInfos());
        }
    }

    @Override
    public void noNetWork() {
        mLoadDialog.dismissDialog();
        srlRefresh.finishLoadMore();
        // The error view is inflated on the first failure only, and its retry button requests the
        // current page again.
        if (noNetWorkView == null) {
            noNetWorkStub.setLayoutResource(R.layout.layout_error_no_network);
            noNetWorkView = noNetWorkStub.inflate();
            noNetWorkView.findViewById(R.id.btn_no_notwork_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
        // The error view appears only while no non-empty page has loaded; a failure on a later
        // page leaves the list as it is.
        noNetWorkView.setVisibility(page <= 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        // Only clears the loading state; list, page and button keep their values.
        mLoadDialog.dismissDialog();
        srlRefresh.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager exists only after at least one successful draw result.
        if (extractPriceManager != null) {
            extractPriceManager.releaseDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 carries an addressList of parcelables; it reaches the draw
        // dialog only while that dialog is still showing, and is otherwise dropped.
        if (requestCode == ExtractPriceDialogView.RESULT_NEW_ADDRESS && data != null && data.getExtras() != null) {
            //地址列表
            ArrayList addressBeans = data.getExtras().getParcelableArrayList("addressList");
            if (addressBeans != null && extractPriceManager != null && extractPriceManager.isShowing()) {
                extractPriceManager.setAddressData(addressBeans);
            }
        }
    }
}
