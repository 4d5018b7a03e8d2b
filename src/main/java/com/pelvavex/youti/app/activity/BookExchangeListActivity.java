/*
 * Shows a paged list of books that can be exchanged for points, with pull-to-refresh and load-more
 * on a SmartRefreshLayout. initData hands the adapter the mBooksData list and requests page 1.
 * Every later request goes through getExchangeBooksData, whose callback either replaces the list
 * (page 1) or appends to it, then calls hideLoading to end whichever gesture is running. curPage
 * only advances when a page actually returns items, so an empty or failed load-more asks for the
 * same next page again.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.BookExchangeListAdapter;
import com.pelvavex.youti.app.bean.IntegralBookBean;
import com.pelvavex.youti.app.control.IntegralMallControl;
import com.pelvavex.youti.app.event.IntegralExchangeEvent;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/***
 * 书籍兑换页面
 */
public class BookExchangeListActivity extends AppBaseActivity {
    @BindView(R.id.iv_no_data)
    ImageView ivEmpty;
    @BindView(R.id.layout_no_data)
    View layoutEmpty;
    @BindView(R.id.tv_no_data_hint)
    TextView tvEmptyHint;
    @BindView(R.id.headTitle)
    TextView tvTitle;

    @BindView(R.id.srl_exchange_book)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_exchange_book)
    RecyclerView rvBooks;
    private BookExchangeListAdapter mBookAdapter;
    private List<IntegralBookBean> mBooksData;
    private MyProgressDialog mLoadingDialog;
    /**
     * curPage is the last page that loaded successfully, and load-more asks for curPage + 1. With
     * limit 10, once pages 1 and 2 are shown (20 items) the next load-more requests page 3.
     */
    private int curPage = 1;
    private int preIndex = 0;
    private final int limit = 10;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_book_exchange_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.integral_exchange_book));
        ivEmpty.setImageResource(R.drawable.icon_coin_blank);
        tvEmptyHint.setText(getString(R.string.integral_exchange_no_book));
        mLoadingDialog = new MyProgressDialog(this);

        mBooksData = new ArrayList<>();
        mBookAdapter = new BookExchangeListAdapter(this, mBooksData, BookExchangeListAdapter.VERTICAL);
        rvBooks.setLayoutManager(new LinearLayoutManager(this));
        rvBooks.setAdapter(mBookAdapter);
        // Pull-to-refresh always restarts from page 1, and its response resets curPage and
        // preIndex as well as the list.
        srlRefresh.setOnRefreshListener(layout -> {
            mLoadingDialog.dismissDialog();
            getExchangeBooksData(1);
        });
        srlRefresh.setOnLoadMoreListener(layout -> getExchangeBooksData(curPage + 1));
        mLoadingDialog.dismissDialog();
        getExchangeBooksData(curPage);
    }

    private void getExchangeBooksData(int page) {
        IntegralMallControl.getBooksExchangeByIntegral(this, page, limit, new NetworkCallback<List<IntegralBookBean>>() {
            @Override
            public void onResponse(List<IntegralBookBean> response) {
                hideLoading();
                // Page 1 is a full reset: the old items are dropped even if the response is empty.
                // An empty first page therefore leaves zero items, and the empty-state layout
                // appears below.
                if (page == 1) {
                    curPage = page;
                    preIndex = 0;
                    mBooksData.clear();
                    mBooksData.addAll(response);
                    mBookAdapter.notifyDataSetChanged();
                } else if (response.size() > 0) {
                    curPage = page;
                    mBooksData.addAll(response);
                    mBookAdapter.notifyItemRangeInserted(mBooksData.size() - response.size(), response.size());
                    preIndex = mBookAdapter.getItemCount();
                } else {
                    ToastUtils.showShort("已无更多可兑换书籍");
                    srlRefresh.setEnableLoadMore(false);
                }
                // The empty layout is shown only when no items remain after the update, so a short
                // last page over a non-empty list keeps the list on screen.
                if (mBookAdapter.getItemCount() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A failure leaves curPage and the list unchanged, so the next load-more requests
                // the same page again.
                hideLoading();
                if (mBookAdapter.getItemCount() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The two states are checked separately. A finished refresh also re-enables load-more, undoing
     * the end-of-list switch-off, while a finished load-more only ends its spinner.
     */
    private void hideLoading() {
        mLoadingDialog.dismissDialog();
        if (srlRefresh.getState() == RefreshState.Refreshing) {
            srlRefresh.finishRefresh();
            srlRefresh.setEnableLoadMore(true);
        }
        if (srlRefresh.getState() == RefreshState.Loading) {
            srlRefresh.finishLoadMore();
        }
    }

    /**
     * Reacts only to events of type 2 with a non-empty id, and passes that id to the adapter to
     * update the matching item.
     */
    @Subscribe
    public void onIntegralExchangeEvent(IntegralExchangeEvent event) {
        if (event.getType() == 2 && !TextUtils.isEmpty(event.getId())) {
            mBookAdapter.notifyItemChanged(event.getId());
        }
    }

    /**
     * The header back arrow closes the activity.
     */
    @OnClick({R.id.headBack})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.headBack) {
            finish();
        }
    }
}
