/*
 * Shows a paged two-column grid of prize courses and runs a draw button whose state follows the
 * count the server returns. The no-argument initData shows the loading dialog and starts an
 * ExtractPriceControl for the current page. Replies come back through setExtractPriceData,
 * noNetWork or onError, which append rows, advance page and refresh the button. The button starts
 * an ExtractPriceResultControl whose reply lands in setResultData; that method updates the count
 * and opens a result dialog through an ExtractPriceManager created on first use. The same manager
 * is fed addresses in onActivityResult and released in onDestroy.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.ExtractPriceCourseListAdapter;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.ExtractPriceBean;
import com.pelvavex.youti.app.bean.ExtractPriceInfoBean;
import com.pelvavex.youti.app.bean.ExtractPriceResultInfo;
import com.pelvavex.youti.app.control.ExtractPriceControl;
import com.pelvavex.youti.app.control.ExtractPriceResultControl;
import com.pelvavex.youti.app.dialoge.ExtractPriceDialogView;
import com.pelvavex.youti.app.dialoge.IntegralExchangeHintDialog;
import com.pelvavex.youti.app.interfaces.BaseResultIF;
import com.pelvavex.youti.app.interfaces.ExtractPriceIF;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.ExtractPriceManager;
import com.pelvavex.youti.app.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExtractPriceCourseListActivity extends AppBaseActivity implements ExtractPriceIF, BaseResultIF {

    @BindView(R.id.headTitle)
    TextView titleText;
    @BindView(R.id.layout_title)
    LinearLayout titlelayout;
    @BindView(R.id.text_desc)
    TextView descText;
    @BindView(R.id.srl_extract_price)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.recycler_extract_price)
    RecyclerView recyclerView;
    @BindView(R.id.btn_extract)
    Button extractBtn;
    @BindView(R.id.viewStub_empty)
    ViewStub emptyViewStub;
    @BindView(R.id.viewStub_network)
    ViewStub noNetWorkStub;
    @BindView(R.id.text_extract_desc)
    TextView extractDescText;

    private ExtractPriceCourseListAdapter listAdapter;
    /**
     * Handed to the adapter at construction; rows are only ever appended here, never cleared, so
     * each successful page grows the grid.
     */
    private List<ExtractPriceInfoBean> extractPriceInfoBeans = new ArrayList<>();
    /**
     * Sent unchanged to both the list request and the draw request.
     */
    private final int shopType = 1;
    /**
     * One-based page to request next; it advances only after a non-empty page arrives, so an empty
     * or failed load asks for the same page again. page 1 also marks the first load, where the
     * empty and no-network views apply.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Remaining draws, taken from both the list reply and the draw reply; a value above 0 enables
     * the button.
     */
    private int canExtractCount;
    /**
     * Created on the first successful draw and reused for later draws, so onActivityResult and
     * onDestroy must null-check it.
     */
    private ExtractPriceManager extractPriceManager;
    /**
     * Both views are inflated lazily from ViewStubs and stay null until first needed, because a
     * ViewStub can be inflated only once.
     */
    private View emptyLayout;
    private View noNetWorkView;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_extract_price_course_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleText.setText(getString(R.string.extract_price_course));
        descText.setText(getString(R.string.extract_price_course_desc));
        listAdapter = new ExtractPriceCourseListAdapter(this, extractPriceInfoBeans);
        // The spacing of 10 dp is converted to pixels for the decoration, and the adapter is
        // attached before the first load so appended rows show up.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 10), 0, false, 1));
        recyclerView.setAdapter(listAdapter);
        initData();
        // Load-more reuses initData; page was already advanced by the previous non-empty reply, so
        // this fetches the following page.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            initData();
        });
    }

    @OnClick({R.id.headBack, R.id.btn_extract})
    public void onClick(View view) {
        switch (view.getId()) {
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
        // The reply is delivered to this activity through its ExtractPriceIF and BaseResultIF
        // callbacks, each of which dismisses the loading dialog.
        new ExtractPriceControl(this, this, shopType, page, limit);
    }

    /*****
     * @Description: 点击抽奖
     */
    private void startExtractPrice() {
        mLoadDialog.showDialog();
        // The outcome is expected in setResultData, which also handles the "draw again" path that
        // calls back here.
        new ExtractPriceResultControl(this, this, shopType);
    }

    /**
     * With a count of 3 the button becomes clickable, orange and labelled with "(3)"; with 0 or
     * less it turns gray, unclickable and shows the no-draws string.
     */
    private void refrushExtractConut() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with extras is handled, and the "addressList" is passed on only
        // while the manager's dialog is still showing; otherwise it is dropped.
        if (requestCode == ExtractPriceDialogView.RESULT_NEW_ADDRESS && data != null && data.getExtras() != null) {
            ArrayList areaEntities = data.getExtras().getParcelableArrayList("addressList");
            if (areaEntities != null && extractPriceManager != null && extractPriceManager.isShowing()) {
                extractPriceManager.setAddressData(areaEntities);
            }
        }
    }

    @Override
    public void setExtractPriceData(ExtractPriceBean extractPriceData) {
        mLoadDialog.dismissDialog();
        // Any reply, even an empty one, hides the no-network screen so that a successful retry
        // clears it.
        if (noNetWorkView != null && noNetWorkView.getVisibility() == View.VISIBLE) {
            noNetWorkView.setVisibility(View.GONE);
        }
        // A null payload only stops the load-more indicator and returns before the count and the
        // button are touched.
        if (extractPriceData == null) {
            srlRefresh.finishLoadMore();
            return;
        }
        if (!TextUtils.isEmpty(extractPriceData.getCoin_count_text())) {
            extractDescText.setText(extractPriceData.getCoin_count_text());
        }
        // Empty page: on the first page the empty view is inflated once; on later pages only a
        // toast appears. In both cases page stays the same.
        if (extractPriceData.getList() == null || extractPriceData.getList().size() <= 0) {
            if (page == 1) {
                if (emptyLayout == null) {
                    emptyViewStub.setLayoutResource(R.layout.empty_extract_price);
                    emptyLayout = emptyViewStub.inflate();
                    TextView textView = emptyLayout.findViewById(R.id.text_empty);
                    textView.setText(getString(R.string.extract_price_empty_course));
                }
            } else {
                ToastUtils.showShort("没有更多数据了");
            }
        } else {
            // Non-empty page: for example, page 2 returning 10 rows grows the list from 10 to 20
            // and sets page to 3.
            if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.setVisibility(View.GONE);
            }
            extractPriceInfoBeans.addAll(extractPriceData.getList());
            listAdapter.notifyDataSetChanged();
            page++;
        }

        canExtractCount = extractPriceData.getNum();
        // is_empty == 1 forces a gray, disabled button with its own text whatever the count is;
        // any other value lets the count decide.
        if (extractPriceData.getIs_empty() == 1) {
            extractBtn.setClickable(false);
            extractBtn.setText(getResources().getString(R.string.extract_price_empty));
            extractBtn.setBackgroundResource(R.drawable.shape_round_solid_gray_4dp);
        } else {
            refrushExtractConut();
        }
        // Ends the load-more animation for both empty and non-empty pages.
        srlRefresh.finishLoadMore();
    }

    /****
     * @Description: 抽奖结果
     * @param: resultData
     * */
    @Override
    public void setResultData(BaseBean resultData) {
        mLoadDialog.dismissDialog();
        // Flag "1" selects the success path, where data is cast to ExtractPriceResultInfo; the
        // count is refreshed before the dialog opens so the button already shows the remaining
        // draws.
        if (resultData.getFlag().equals("1")) {
            ExtractPriceResultInfo info = (ExtractPriceResultInfo) resultData.getData();
            canExtractCount = info.getNum();
            refrushExtractConut();
            if (extractPriceManager == null) {
                extractPriceManager = new ExtractPriceManager();
            }
            extractPriceManager.createDialog(this, resultData, 1, new ExtractPriceDialogView.OnExtractPriceCallBackListener() {
                @Override
                public void onCallBackListener(int type) {
                    // Dialog callback codes: 1 opens the won course through the ISDKService route,
                    // 3 draws again, and 6 shows a hint popup anchored to the title layout whose
                    // click opens the same course. Any other code is ignored.
                    if (type == 1) {
                        ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(((ExtractPriceResultInfo) resultData.getData()).getData().getCourse_id());
                    } else if (type == 3) {
                        //再来一次
                        startExtractPrice();
                    } else if (type == 6) {
                        IntegralExchangeHintDialog dialog = new IntegralExchangeHintDialog(ExtractPriceCourseListActivity.this, titlelayout);
                        dialog.setOnPopClickListener((v) -> {
                            ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(((ExtractPriceResultInfo) resultData.getData()).getData().getCourse_id());
                        });
                        dialog.showTop();
                    }
                }
            });
        } else {
            // On failure the server's infos text is shown as a toast.
            ToastUtils.showShort(resultData.getInfos());
        }
    }

    @Override
    public void noNetWork() {
        mLoadDialog.dismissDialog();
        srlRefresh.finishLoadMore();
        // The no-network view is inflated once; its retry button calls initData with the unchanged
        // page.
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
        // The full-screen error appears only before any page has loaded; during load-more only the
        // indicator stops.
        noNetWorkView.setVisibility(page <= 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        // Leaves the shown rows and page as they are and only stops the loading indicators.
        mLoadDialog.dismissDialog();
        srlRefresh.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the result dialog held by the manager when the screen is destroyed.
        if (extractPriceManager != null) {
            extractPriceManager.releaseDialog();
        }
    }
}
