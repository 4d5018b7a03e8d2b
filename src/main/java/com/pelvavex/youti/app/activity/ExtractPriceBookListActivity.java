/*
 * Shows a paged list of draw items for shop type 2 and lets the user start draws while chances
 * remain. initData requests the current page through ExtractPriceControl. The reply comes back in
 * setExtractPriceData, which appends the items, advances page and updates the draw button;
 * noNetWork and onError only stop loading, and noNetWork adds a retry page when the first page
 * fails. The draw button sends ExtractPriceResultControl, and its reply in setResultData refreshes
 * the remaining count and opens a result dialog held by ExtractPriceManager. The list, page and
 * canExtractCount are state shared across these callbacks, and every request shows the loading
 * dialog that each callback dismisses.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.ExtractPriceBookListAdapter;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.ExtractPriceBean;
import com.pelvavex.youti.app.bean.ExtractPriceInfoBean;
import com.pelvavex.youti.app.bean.ExtractPriceResultInfo;
import com.pelvavex.youti.app.control.ExtractPriceControl;
import com.pelvavex.youti.app.control.ExtractPriceResultControl;
import com.pelvavex.youti.app.dialoge.IntegralExchangeHintDialog;
import com.pelvavex.youti.app.interfaces.BaseResultIF;
import com.pelvavex.youti.app.interfaces.ExtractPriceIF;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.ExtractPriceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖
 * */
public class ExtractPriceBookListActivity extends AppBaseActivity implements ExtractPriceIF, BaseResultIF
{

    /**
     * Request code checked in onActivityResult; the screen that returns an address list must be
     * started with this value for its result to be used.
     */
    public static final int RESULT_USERADDRESS = 1;
    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.text_desc)
    TextView descText;
    @BindView(R.id.text_extract_desc)
    TextView extractDescText;
    @BindView(R.id.recycler_extract_price)
    RecyclerView recyclerView;
    @BindView(R.id.btn_extract)
    Button extractBtn;
    @BindView(R.id.baseLayout)
    RelativeLayout baselayout;
    @BindView(R.id.layout_title)
    LinearLayout titlelayout;
    @BindView(R.id.viewStub_empty)
    ViewStub emptyViewStub;
    @BindView(R.id.viewStub_network)
    ViewStub noNetWorkStub;
    @BindView(R.id.srl_extract_price)
    SmartRefreshLayout srlRefresh;

    private View emptyLayout;
    /**
     * Remaining draw chances, set from both the list reply and each draw result, and rendered by
     * refrushExtractConut.
     */
    private int canExtractCount;
    private ExtractPriceBookListAdapter listAdapter;
    /**
     * Backing list shared with the adapter by reference; it only grows, since pages are appended
     * and never cleared.
     */
    private List<ExtractPriceInfoBean> extractPriceInfoBeans = new ArrayList<>();
    private final int shopType = 2;//商品类型 2:图书
    private int page = 1;//加载更多时页数+1
    /**
     * Page size sent with every list request; page is never reset, so retries and load-more both
     * ask for the page after the last non-empty one.
     */
    private int limit = 20;

    private ExtractPriceManager extractPriceManager;
    /**
     * Inflated at most once from its ViewStub, since a stub can only be inflated a single time;
     * later failures just change its visibility.
     */
    private View noNetWorkView;

    @Override
    public int initView(Bundle savedInstanceState)
    {

        return R.layout.activity_extract_price_book_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.extract_price_book));
        descText.setText(getString(R.string.extract_price_book_desc));
        listAdapter = new ExtractPriceBookListAdapter(this, extractPriceInfoBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        baselayout.setPadding(0, DensityUtil.dip2px(this,17),0, DensityUtil.dip2px(this,10));
        initData();
        // Load-more reuses the same request, and it fetches the next page because page was
        // advanced after the previous non-empty reply.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> initData());
    }

    @OnClick({R.id.btn_extract,R.id.headBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_extract:
                startExtractPrice();
                break;
            case R.id.headBack:
                finish();
                break;
        }
    }

    /**
     * Sends the list request for the current page; the loading dialog shown here is dismissed by
     * whichever callback answers.
     */
    private void initData()
    {
        mLoadDialog.showDialog();
        new ExtractPriceControl(this, this, shopType,page,limit);
    }

    private void startExtractPrice()
    {
        mLoadDialog.showDialog();
        new ExtractPriceResultControl(this, this, shopType);
    }

    /**
     * Example: a count of 3 gives a clickable orange button whose label ends in (3), while 0 or
     * less makes it unclickable, gray, with the empty-count text.
     */
    private void refrushExtractConut()
    {
        if (canExtractCount > 0) {
            extractBtn.setClickable(true);
            extractBtn.setText("开始抽奖("+canExtractCount+")");
            extractBtn.setBackgroundResource(R.drawable.shape_round_solid_orange_4dp);
        } else {
            extractBtn.setClickable(false);
            extractBtn.setText(getResources().getString(R.string.extract_price_count_empty));
            extractBtn.setBackgroundResource(R.drawable.shape_round_solid_gray_4dp);
        }
    }

    @Override
    public void setExtractPriceData(ExtractPriceBean extractPriceData)
    {
        mLoadDialog.dismissDialog();
        //数据重新加载时隐藏
        if (noNetWorkView != null && noNetWorkView.getVisibility() == View.VISIBLE){
            noNetWorkView.setVisibility(View.GONE);
        }
        // Null data only hides the loading dialog and any visible error page; the list, page and
        // button are left unchanged.
        if (extractPriceData == null) {
            srlRefresh.finishLoadMore();
            return;
        }

        // An empty text keeps whatever hint was shown before.
        if (!TextUtils.isEmpty(extractPriceData.getCoin_count_text())) { //显示机会信息加提示
            extractDescText.setText(extractPriceData.getCoin_count_text());
        }

        // Only a non-empty page advances page, so after page 2 returns items the next request asks
        // for page 3.
        if (extractPriceData.getList() != null && extractPriceData.getList().size() > 0) { //有数据
            if (emptyLayout!=null&&emptyLayout.getVisibility()==View.VISIBLE){
                emptyLayout.setVisibility(View.GONE);
            }
            extractPriceInfoBeans.addAll(extractPriceData.getList());
            listAdapter.notifyDataSetChanged();
            page++;
        } else {
            // An empty first page inflates the empty-state layout once; an empty later page only
            // shows a no-more-data toast.
            if (page==1) {
                if (emptyLayout == null) {
                    emptyViewStub.setLayoutResource(R.layout.empty_extract_price);
                    emptyLayout = emptyViewStub.inflate();
                    TextView textEmpty = emptyLayout.findViewById(R.id.text_empty);
                    textEmpty.setText(getString(R.string.extract_price_empty_book));
                    ImageView imgEmpty = emptyLayout.findViewById(R.id.img_empty);
                    imgEmpty.setImageResource(R.drawable.blank_icon_book);
                }
            }else {
                ToastUtils.showShort("没有更多数据了");
            }
        }

        // Stored regardless of is_empty, which takes priority over the count when deciding the
        // button state below.
        canExtractCount = extractPriceData.getNum();

        //是否有抽奖机会 0:有机会，1:没有机会
        if (extractPriceData.getIs_empty() == 1) {
            extractBtn.setClickable(false);
            extractBtn.setText(getResources().getString(R.string.extract_price_empty));
            extractBtn.setBackgroundResource(R.drawable.shape_round_solid_gray_4dp);
        } else {
            refrushExtractConut();
        }
        // Ends the load-more animation; this also runs after an empty page, so the footer does not
        // stay spinning.
        srlRefresh.finishLoadMore();
    }

    @Override
    public void setResultData(BaseBean resultData)
    {
        mLoadDialog.dismissDialog();
        // Any flag other than "1" counts as failure: the server message is shown, and the count
        // and dialog are left untouched.
        if (!resultData.getFlag().equals("1")) {
            ToastUtils.showShort(resultData.getInfos());
            return;
        }
        // The result data is cast to ExtractPriceResultInfo, and its num becomes the new remaining
        // count before the dialog opens.
        canExtractCount =((ExtractPriceResultInfo) resultData.getData()).getNum();
        refrushExtractConut();
        // The manager is created lazily and reused for every draw, so its dialog can be released
        // in onDestroy and receive addresses in onActivityResult.
        if (extractPriceManager == null) {
            extractPriceManager = new ExtractPriceManager();
        }
        extractPriceManager.createDialog(this,resultData,shopType,
                type -> {
                    // Dialog callback codes: 1 opens the book detail for the prize's course id, 3
                    // starts another draw, and 6 shows a hint popup anchored to the title bar
                    // whose click also opens that detail; other codes do nothing.
                    if (type == 1) {
                        BookDetailActivity.start(this,
                                ((ExtractPriceResultInfo)resultData.getData()).getData().getCourse_id());
                    }else if (type == 3) { //继续抽奖
                        startExtractPrice();
                    }else if (type == 6) {
                        IntegralExchangeHintDialog dialog = new IntegralExchangeHintDialog(this,titlelayout);
                        dialog.setOnPopClickListener(view -> BookDetailActivity.start(ExtractPriceBookListActivity.this,
                                ((ExtractPriceResultInfo)resultData.getData()).getData().getCourse_id()));
                        dialog.showTop();
                    }
                });
    }

    @Override
    public void noNetWork()
    {
        //数据加载失败，隐藏刷新视图
        mLoadDialog.dismissDialog();
        srlRefresh.finishLoadMore();

        // The retry button calls initData with page unchanged, so it repeats the failed request.
        if (noNetWorkView == null) { //显示无网络页面
            noNetWorkStub.setLayoutResource(R.layout.layout_error_no_network);
           noNetWorkView = noNetWorkStub.inflate();
           noNetWorkView.findViewById(R.id.btn_no_notwork_retry).setOnClickListener(new View.OnClickListener() {
               @Override public void onClick(View view) {
                   initData();
               }
           });
        }
        // Once a page has loaded, page is above 1 and the existing list stays in view instead of
        // the error page.
        noNetWorkView.setVisibility(page<=1 ? View.VISIBLE : View.GONE); //已加载的页数=1时才显示空白页面
    }

    /**
     * A general failure only stops the loading indicators, leaving the list and the button as they
     * were.
     */
    @Override
    public void onError()
    {
        mLoadDialog.dismissDialog();
        srlRefresh.finishLoadMore();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Released only if a draw ever created the manager.
        if (extractPriceManager != null) {
            extractPriceManager.releaseDialog();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Addresses are passed on only while the draw dialog is showing; a result that arrives
        // after it closes is dropped.
        if (requestCode==RESULT_USERADDRESS){
            if (data!=null){
                Bundle bundle = data.getExtras();
                if (bundle!=null){
                    ArrayList bean = bundle.
                    getParcelableArrayList("addressList");
                    if (bean!=null&&extractPriceManager!=null&&extractPriceManager.isShowing()){
                        extractPriceManager.setAddressData(bean);
                    }
                }
            }
        }
    }
}
