/*
 * Shows one points-mall book, loaded by the id passed to start, and lets the user exchange it for
 * points. initData checks the id and fetches the detail. A successful response is stored in
 * mBookData and drives updateBookContent, which fills in the image, name, original price and
 * parsed catalog, and then calls updateBookStatus for the current price and exchange button.
 * Exchanging goes through a confirmation dialog and then a server call. Its outcome edits
 * mBookData locally and re-renders the status without reloading. A failed first load shows an
 * inflated no-network layout whose retry button fetches again.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.BookDirectoryAdapter;
import com.pelvavex.youti.app.bean.GoodsAddressBean;
import com.pelvavex.youti.app.bean.IntegralBookBean;
import com.pelvavex.youti.app.control.IntegralMallControl;
import com.pelvavex.youti.app.dialoge.IntegralExchangeDialog;
import com.pelvavex.youti.app.event.IntegralChangeEvent;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.pelvavex.youti.app.utils.IntegralExchangeManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 图书详情页
 */
public class BookDetailActivity extends AppBaseActivity {

    @BindView(R.id.viewStubNetwork)
    ViewStub vsNetwork;
    @BindView(R.id.iv_book_image)
    ImageView ivBookImage;
    @BindView(R.id.iv_book_status)
    ImageView ivBookStatus;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_price)
    TextView tvBookPrice;
    @BindView(R.id.tv_book_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.ll_book_directory)
    LinearLayout layoutDirectory;
    @BindView(R.id.rv_book_directory)
    RecyclerView rvBookDirectory;
    @BindView(R.id.fl_book_exchange)
    FrameLayout flExchange;
    @BindView(R.id.btn_exchange_book)
    TextView btnExchange;

    private IntegralExchangeManager integralExchangeManager;

    /**
     * Request code for the address screen; onActivityResult matches on it to reopen the exchange
     * dialog.
     */
    private final int TO_ADDRESS_ACTIVITY = 1;
    /**
     * Private field distinct from the protected one inherited from AppBaseActivity; this class
     * creates its own in initData, and every call here uses it.
     */
    private MyProgressDialog mLoadDialog;
    private String mBookId;
    /**
     * Null until the first successful fetch; getBookDetail's error path checks it to decide
     * whether to show the no-network layout.
     */
    private IntegralBookBean mBookData;
    View layoutNetwork;

    /**
     * The id travels as the "bookId" extra, which initData reads back.
     */
    public static void start(Context mContext, String bookId) {
        Intent intent = new Intent(mContext, BookDetailActivity.class);
        intent.putExtra("bookId", bookId);
        mContext.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_book_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        findViewById(R.id.headDivider).setVisibility(View.GONE);
        //获取书籍ID
        mBookId = getIntent().getStringExtra("bookId");
        // An empty or missing id returns before the stub is inflated and before any request is
        // made, so the page stays unpopulated.
        if (TextUtils.isEmpty(mBookId)) {
            ToastUtils.showShort("无效的书籍");
            return;
        }
        vsNetwork.setLayoutResource(R.layout.layout_error_no_network);
        // A ViewStub can be inflated only once, so the inflated layout is kept and only its
        // visibility is toggled afterwards.
        layoutNetwork = vsNetwork.inflate();
        // The retry button lives in the inflated layout, not the bound one, so it is wired here by
        // hand to onClick, which has a case for its id.
        layoutNetwork.findViewById(R.id.btn_no_notwork_retry).setOnClickListener(this::onClick);

        //设置原价格的划线
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mLoadDialog = new MyProgressDialog(this);
        // Must run after mLoadDialog and layoutNetwork are set, since both callbacks use them.
        getBookDetail();

    }

    private void getBookDetail() {
        mLoadDialog.showDialog();
        IntegralMallControl.getBookDetailById(BookDetailActivity.this, mBookId, new NetworkCallback<IntegralBookBean>() {

            @Override
            public void onResponse(IntegralBookBean response) {
                mLoadDialog.dismissDialog();
                // Hiding the error layout on success covers a retry after an earlier failure.
                layoutNetwork.setVisibility(View.GONE);
                mBookData = response;
                updateBookContent();

            }

            @Override
            public void onError(int code, String errorMsg) {
                mLoadDialog.dismissDialog();
                // Shown only when nothing has loaded yet; if a refetch fails while data is on
                // screen, the existing content stays visible.
                if (mBookData == null) {
                    layoutNetwork.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Reads mBookData without a null check, so it is called only after a response has been stored.
     */
    private void updateBookContent() {
        //设置书籍图片
        Glide.with(this)
                .load(mBookData.getImage())
                .placeholder(R.drawable.bg_placeholder_book)
                .error(R.drawable.bg_placeholder_book)
                .into(ivBookImage);
        //设置书籍名称
        tvBookName.setText(mBookData.getTitle());
        //设置书籍原价格
        tvOriginalPrice.setText(getString(R.string.unit_price, mBookData.getPrice()));
        //设置书籍目录
        updateBookDirectory();
        //设置书籍状态
        updateBookStatus();

    }

    /**
     * The catalog is HTML, and each p element's text becomes one row, so "<p>Ch 1</p><p>Ch 2</p>"
     * yields two rows. A null or empty catalog leaves the section's visibility untouched, and a
     * parse or adapter failure hides the section.
     */
    private void updateBookDirectory() {
        if (mBookData != null && !TextUtils.isEmpty(mBookData.getBookCatalog())) {
            try {
                Document document = Jsoup.parse(mBookData.getBookCatalog());
                Elements elements = document.getElementsByTag("p");
                BookDirectoryAdapter adapter = new BookDirectoryAdapter(elements.eachText());
                rvBookDirectory.setLayoutManager(new LinearLayoutManager(BookDetailActivity.this));
                rvBookDirectory.setNestedScrollingEnabled(false);
                rvBookDirectory.setAdapter(adapter);
                layoutDirectory.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                layoutDirectory.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks one of four states. Already exchanged: the exchanged badge shows and the exchange bar
     * is hidden. Out of stock (hasBook not 1): gray, unclickable button with the empty-stock text.
     * In stock: orange, clickable button. No data: price 0 with badge and bar both hidden. In
     * stock, a won book costs nothing, so isWin 1 with coinCount 500 shows 0 points, while isWin 0
     * shows 500.
     */
    private void updateBookStatus() {
        if (mBookData != null) {
            //判断书籍是否已兑换
            if (mBookData.getIsExchange() == 1) {
                //设置书籍现价格
                tvBookPrice.setText(getString(R.string.unit_integral, mBookData.getCoinCount()));
                ivBookStatus.setImageResource(R.drawable.icon_book_status_exchanged_big);
                ivBookStatus.setVisibility(View.VISIBLE);
                flExchange.setVisibility(View.GONE);
            } else {
                //判断书籍是否在库
                if (mBookData.getHasBook() != 1) {
                    //设置书籍现价格
                    tvBookPrice.setText(getString(R.string.unit_integral, mBookData.getCoinCount()));
                    ivBookStatus.setImageDrawable(null);
                    ivBookStatus.setVisibility(View.GONE);
                    btnExchange.setClickable(false);
                    btnExchange.setText(getString(R.string.integral_exchange_empty));
                    btnExchange.setBackgroundResource(R.drawable.shape_round_solid_gray_4dp);
                    flExchange.setVisibility(View.VISIBLE);

                } else {
                    //设置书籍现价格
                    //是否中奖
                    int price = 0;
                    if (mBookData.getIsWin() == 1) {
                        price = 0;
                    } else {
                        price = mBookData.getCoinCount();
                    }
                    tvBookPrice.setText(getString(R.string.unit_integral, price));
                    ivBookStatus.setImageDrawable(null);
                    ivBookStatus.setVisibility(View.GONE);
                    btnExchange.setClickable(true);
                    btnExchange.setText(getString(R.string.integral_exchange_now));
                    btnExchange.setBackgroundResource(R.drawable.shape_round_solid_orange_4dp);
                    flExchange.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tvBookPrice.setText(getString(R.string.unit_integral, 0));
            ivBookStatus.setImageDrawable(null);
            ivBookStatus.setVisibility(View.GONE);
            flExchange.setVisibility(View.GONE);
        }
    }


    /**
     * Reads mBookData directly, so it relies on the detail having loaded; the manager is created
     * on first use and reused for later dialogs.
     */
    private void exchangeBook() {

        if (integralExchangeManager == null) {
            integralExchangeManager = new IntegralExchangeManager();
        }

        // Uses the same price rule as updateBookStatus, so the tip matches the price on screen.
        int price = 0;
        if (mBookData.getIsWin() == 1) {
            price = 0;
        } else {
            price = mBookData.getCoinCount();
        }
        String tip = "本次兑换将花费" + price + "积分";
        integralExchangeManager.integralExchange(this, false, tip, new IntegralExchangeDialog.OnclickListener<GoodsAddressBean>() {
            @Override
            public void onLeftClick() {
                integralExchangeManager.cancelDialog();

            }

            @Override
            public void onRightClick() {
                // The confirmation dialog is closed before the loading dialog covers the request.
                integralExchangeManager.cancelDialog();
                mLoadDialog.showDialog();
                IntegralMallControl.integralExchange(BookDetailActivity.this, mBookId, 2, new NetworkCallback() {

                    @Override
                    public void onResponse(Object response) {
                        mLoadDialog.dismissDialog();
                        //发送积分变换通知
                        EventBus.getDefault().post(new IntegralChangeEvent());
                        ToastUtils.showShort(getString(R.string.integral_exchange_success));
                        // The local copy is marked exchanged and re-rendered rather than
                        // refetched, which switches the page to the exchanged state.
                        mBookData.setIsExchange(1);
                        updateBookStatus();

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mLoadDialog.dismissDialog();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShort(errorMsg);
                        }

                        // 书籍已无库存
                        if (code == -100) {
                            mBookData.setHasBook(0);
                            updateBookStatus();
                        }
                    }
                });
            }


            @Override
            public void onAddAddressClick(ArrayList<GoodsAddressBean> addressList) {
                // Both address actions open the same screen for a result; onActivityResult then
                // calls exchangeBook again to reopen the dialog.
                GoodsAddressActivity.actionStartForResult(BookDetailActivity.this, addressList, TO_ADDRESS_ACTIVITY);

            }

            @Override
            public void onModifyAddressClick(ArrayList<GoodsAddressBean> addressList) {
                GoodsAddressActivity.actionStartForResult(BookDetailActivity.this, addressList, TO_ADDRESS_ACTIVITY);
            }
        }, () -> ToastUtils.showShort("请链接网络"));
    }


    /**
     * ButterKnife binds only headBack and the exchange button; the retry case is reached through
     * the listener set in initData.
     */
    @OnClick({R.id.headBack, R.id.btn_exchange_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.btn_exchange_book:
                exchangeBook();
                break;
            case R.id.btn_no_notwork_retry:
                getBookDetail();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reopens the exchange dialog whatever resultCode came back, including when the address
        // screen was cancelled.
        if (requestCode == TO_ADDRESS_ACTIVITY) {
            exchangeBook();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
