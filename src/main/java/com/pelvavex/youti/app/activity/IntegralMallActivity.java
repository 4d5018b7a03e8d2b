/*
 * Runs a points mall screen: it shows the user's avatar and name, the points balance, up to four
 * courses, four books and two coupons to exchange, and the points held by each extraction
 * category. initData sets up the header, inflates the no-network layout and builds the three
 * lists, then getData starts two independent requests, one for the balance and one for the mall
 * contents. The mall response refills the three backing lists that the adapters were built on,
 * toggles each "more" button and hides empty sections. Coupons can be exchanged directly here
 * through a confirm dialog, and subscribed events from other screens refresh the balance or a
 * single item.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.BookExchangeListAdapter;
import com.pelvavex.youti.app.adapter.CouponExchangeListAdapter;
import com.pelvavex.youti.app.adapter.CourseExchangeListAdapter;
import com.pelvavex.youti.app.bean.IntegralBookBean;
import com.pelvavex.youti.app.bean.IntegralCountResponse;
import com.pelvavex.youti.app.bean.IntegralCouponBean;
import com.pelvavex.youti.app.bean.IntegralCourseBean;
import com.pelvavex.youti.app.bean.IntegralMallResponse;
import com.pelvavex.youti.app.control.IntegralMallControl;
import com.pelvavex.youti.app.dialoge.IntegralExchangeDialog;
import com.pelvavex.youti.app.dialoge.IntegralExchangeHintDialog;
import com.pelvavex.youti.app.event.IntegralChangeEvent;
import com.pelvavex.youti.app.event.IntegralExchangeEvent;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.IntegralExchangeManager;
import com.pelvavex.youti.app.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 积分商场
 */

public class IntegralMallActivity extends AppBaseActivity {

    //标题栏
    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.headRight)
    TextView tvRight;
    @BindView(R.id.headDivider)
    View viewDivider;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvNickname;

    @BindView(R.id.tv_integral_extract_course)
    TextView tvExtractCourseCoin;

    @BindView(R.id.tv_integral_extract_book)
    TextView tvExtractBookCoin;

    @BindView(R.id.tv_integral_extract_coupon)
    TextView tvExtractCouponCoin;

    //课程
    @BindView(R.id.rv_exchange_course)
    RecyclerView rvExchangeCourses;

    //图书
    @BindView(R.id.rv_exchange_book)
    RecyclerView rvExchangeBooks;

    //优惠券
    @BindView(R.id.rv_exchange_coupon)
    RecyclerView rvExchangeCoupons;

    //查看更多
    @BindView(R.id.btn_integral_exchange_course_more)
    TextView btnMoreCourse;
    @BindView(R.id.btn_integral_exchange_book_more)
    TextView btnMoreBook;
    @BindView(R.id.btn_integral_exchange_coupon_more)
    TextView btnMoreCoupon;

    @BindView(R.id.layout_scroll)
    NestedScrollView llScroll;

    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;



    /**
     * The three lists below are handed to these adapters at construction, and the handle methods
     * only clear and refill them before notifying, so the list fields must never be reassigned
     * after initRecyclerViews.
     */
    private CourseExchangeListAdapter mCourseAdapter;
    private BookExchangeListAdapter mBookAdapter;
    private CouponExchangeListAdapter mCouponAdapter;

    private List<IntegralCourseBean> mCourseData;
    private List<IntegralBookBean> mBookData;
    private List<IntegralCouponBean> mCouponData;

    /**
     * Built lazily on the first tap of the header's right text and reused on later taps.
     */
    private BottomSheetDialog mDescriptionDialog;

    /**
     * Last successful mall response, null until the first success; onError checks it to decide
     * whether to cover the screen with the no-network layout.
     */
    private IntegralMallResponse mIntegralMallData;
    private IntegralExchangeManager integralExchangeManager;
    private MyProgressDialog mLoadDialog;
    private IntegralExchangeHintDialog mExchangeHintDialog;

    /**
     * Latest balance from getIntegralData, 0 until the first balance response arrives.
     */
    private int mIntegralAmount;

    //断网布局
    @BindView(R.id.viewStubNetwork)
    ViewStub vsNetwork;
    /**
     * A ViewStub can inflate only once, so after initData all showing and hiding of the no-network
     * layout goes through this reference.
     */
    View layoutNetwork;
    @BindView(R.id.rl_exchange_course)
    RelativeLayout rlExchangeCourse;
    @BindView(R.id.rl_exchange_coupon)
    RelativeLayout rlExchangeCoupon;
    @BindView(R.id.rl_exchange_book)
    RelativeLayout rlExchangeBook;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_integral_mall;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.integral_mall));
        tvRight.setText(getString(R.string.integral_description));
        tvRight.setTextColor(ContextCompat.getColor(this,R.color.color_6));
        tvRight.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.GONE);

        // The layout resource must be set before inflate; the retry button is routed into onClick
        // because it only exists after inflation and so is not in the @OnClick id list.
        vsNetwork.setLayoutResource(R.layout.layout_error_no_network);
        layoutNetwork = vsNetwork.inflate();
        layoutNetwork.findViewById(R.id.btn_no_notwork_retry).setOnClickListener(this::onClick);

        integralExchangeManager = new IntegralExchangeManager();

        mLoadDialog = new MyProgressDialog(this);

        Glide.with(this).load(UserInfoUtil.getImg())
                .error(R.drawable.morentouxiang).into(ivAvatar);
        String nickName = UserInfoUtil.getNickName();
        // Falls back to the user name when the nickname is an empty string.
        tvNickname.setText(nickName.isEmpty() ? UserInfoUtil.getUserName() : nickName);

        // Lists and adapters must exist before getData, because the mall callback clears and
        // refills them.
        initRecyclerViews();

        getData();
    }

    protected void getData() {
        // One progress dialog covers both requests, but only the mall request's callbacks dismiss
        // it; the balance request never touches it.
        mLoadDialog.showDialog();

        getIntegralData();
        getIntegralMallData();
    }

    /**
     * Updates only the balance field and its text; errors are ignored, so the previously shown
     * balance stays.
     */
    private void getIntegralData() {
        IntegralMallControl.getIntegralData(this, new NetworkCallback<IntegralCountResponse>() {
            @Override
            public void onResponse(IntegralCountResponse response) {
                mIntegralAmount = response.getTotal();
                tvIntegralCount.setText(String.valueOf(mIntegralAmount));
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }

    /**
     * 获取兑换商城信息
     */
    private void getIntegralMallData() {
        IntegralMallControl.getIntegralMallData(this, new NetworkCallback<IntegralMallResponse>() {
            @Override
            public void onResponse(IntegralMallResponse response) {
                // Hides the no-network layout on every success, including a success after a retry.
                mLoadDialog.dismissDialog();
                layoutNetwork.setVisibility(View.GONE);
                mIntegralMallData = response;

                //课程
                handleCourseData(mIntegralMallData.getCourseData());

                //优惠券
                handleCouponData(mIntegralMallData.getCouponData());

                //图书
                handleBooksData(mIntegralMallData.getBookData());

                // Reads mIntegralMallData, so it must run after the assignment above.
                handleExtractData();
            }

            @Override
            public void onError(int error, String errorMsg) {
                mLoadDialog.dismissDialog();
                // When earlier data is already shown, a failed refresh keeps that content instead
                // of hiding it behind the no-network layout.
                if (mIntegralMallData == null) {
                    //请求失败时没有之前的数据 展示断网界面
                    layoutNetwork.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Any points change reported elsewhere reloads only the balance; the three lists are not
     * reloaded.
     */
    @Subscribe
    public void onIntegralChangeEvent(IntegralChangeEvent event) {
        //更新积分
        getIntegralData();
    }

    @Subscribe
    public void onIntegralExchangeEvent(IntegralExchangeEvent event) {
        // Events without an id are ignored; the type picks which adapter receives the id, with 1
        // for courses, 2 for books and 3 for coupons, and any other type does nothing.
        if (TextUtils.isEmpty(event.getId())) {
            return;
        }

        //更新兑换列表
        switch (event.getType()) {
            case 2:
                //图书
                mBookAdapter.notifyItemChanged(event.getId());
                break;
            case 3:
                //优惠券
                mCouponAdapter.notifyItemChanged(event.getId());
                break;
            case 1:
                //课程
                mCourseAdapter.notifyItemChanged(event.getId());
                break;
        }
    }

    private void initRecyclerViews() {
        // One decoration instance, built from 15dp and 10dp converted to pixels, is shared by the
        // course and book rows.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(SpacesItemDecoration.H,
                DensityUtil.dip2px(this, 15))
                .setSubSpace(DensityUtil.dip2px(this, 10));

        //课程
        mCourseData = new ArrayList<>();
        mCourseAdapter = new CourseExchangeListAdapter(this, mCourseData, CourseExchangeListAdapter.HORIZONTAL);

        // Nested scrolling is disabled on each list so the outer NestedScrollView does the
        // vertical scrolling; courses and books scroll horizontally inside it.
        rvExchangeCourses.setNestedScrollingEnabled(false);
        rvExchangeCourses.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        rvExchangeCourses.addItemDecoration(itemDecoration);
        rvExchangeCourses.setAdapter(mCourseAdapter);

        //优惠券
        mCouponData = new ArrayList<>();
        mCouponAdapter = new CouponExchangeListAdapter(this, mCouponData);
        // Only coupons are exchanged from this screen; a click passes its position and bean to
        // exchangeCoupon.
        mCouponAdapter.setOnItemClickListener((view, position, coupon) ->
                exchangeCoupon(position, coupon));

        rvExchangeCoupons.setNestedScrollingEnabled(false);
        rvExchangeCoupons.setLayoutManager(new LinearLayoutManager(this));
        // Coupons get their own vertical decoration of 12dp, with setFirstMargin(false) applied.
        rvExchangeCoupons.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.V,
                DensityUtil.dip2px(this, 12)).setFirstMargin(false));

        rvExchangeCoupons.setAdapter(mCouponAdapter);

        //图书
        mBookData = new ArrayList<>();
        mBookAdapter = new BookExchangeListAdapter(this, mBookData, BookExchangeListAdapter.HORIZONTAL);


        rvExchangeBooks.setNestedScrollingEnabled(false);
        rvExchangeBooks.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        rvExchangeBooks.addItemDecoration(itemDecoration);
        rvExchangeBooks.setAdapter(mBookAdapter);
    }

    /**
     * Shows at most four courses: six incoming items copy the first four and show "more", three
     * copy all three and hide it; null leaves the list empty and the "more" button as it was.
     */
    private void handleCourseData(List<IntegralCourseBean> courseData) {
        mCourseData.clear();

        if (courseData != null) {
            if (courseData.size() <= 4) {
                mCourseData.addAll(courseData);
                btnMoreCourse.setVisibility(View.GONE);
            } else {
                // addAll copies the element references out of the subList view into the adapter's
                // own list.
                mCourseData.addAll(courseData.subList(0, 4));
                btnMoreCourse.setVisibility(View.VISIBLE);
            }
        }
        mCourseAdapter.notifyDataSetChanged();
        // Visibility follows the adapter count after refilling, so an empty or null response hides
        // the whole course section.
        rlExchangeCourse.setVisibility(mCourseAdapter.getItemCount() > 0 ?
                View.VISIBLE : View.GONE);

    }

    /**
     * Same pattern capped at two: five coupons show the first two with "more" visible, two or
     * fewer show all with it hidden.
     */
    private void handleCouponData(List<IntegralCouponBean> couponData) {
        mCouponData.clear();

        if (couponData != null) {
            if (couponData.size() <= 2) {
                mCouponData.addAll(couponData);
                btnMoreCoupon.setVisibility(View.GONE);
            } else {
                mCouponData.addAll(couponData.subList(0, 2));
                btnMoreCoupon.setVisibility(View.VISIBLE);
            }
        }
        mCouponAdapter.notifyDataSetChanged();
        rlExchangeCoupon.setVisibility(mCouponAdapter.getItemCount() > 0 ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Books follow the course rule with a cap of four.
     */
    private void handleBooksData(List<IntegralBookBean> bookData) {
        mBookData.clear();

        if (bookData != null) {
            if (bookData.size() <= 4) {
                mBookData.addAll(bookData);
                btnMoreBook.setVisibility(View.GONE);
            } else {
                mBookData.addAll(bookData.subList(0, 4));
                btnMoreBook.setVisibility(View.VISIBLE);
            }
        }

        mBookAdapter.notifyDataSetChanged();
        rlExchangeBook.setVisibility(mBookAdapter.getItemCount() > 0 ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Fills the three extraction amounts through the unit_integral format string; needs
     * mIntegralMallData to be set first.
     */
    private void handleExtractData() {
        tvExtractCourseCoin.setText(getString(R.string.unit_integral,
                mIntegralMallData.getCourseCoinCount()));

        tvExtractBookCoin.setText(getString(R.string.unit_integral,
                mIntegralMallData.getBookCoinCount()));

        tvExtractCouponCoin.setText(getString(R.string.unit_integral,
                mIntegralMallData.getCouponCoinCount()));
    }


    /**
     * 兑换优惠券
     */
    private void exchangeCoupon(int position, IntegralCouponBean coupon) {
        // Opens a confirm dialog showing the coupon's coin cost; the left button only closes it,
        // and the right button closes it, shows the progress dialog and sends the exchange request
        // with type 3, the same code used for coupons in onIntegralExchangeEvent.
        integralExchangeManager.integralExchange(IntegralMallActivity.this, true, "确定要兑换吗",
                String.valueOf(coupon.getCoinCount())
                , new IntegralExchangeDialog.OnclickListener() {
            @Override
            public void onLeftClick() {
                integralExchangeManager.cancelDialog();
            }

            @Override
            public void onRightClick() {
                integralExchangeManager.cancelDialog();
                mLoadDialog.showDialog();

                IntegralMallControl.integralExchange(IntegralMallActivity.this,
                        coupon.getId(), 3,
                        new NetworkCallback() {
                    @Override
                    public void onResponse(Object response) {
                        mLoadDialog.dismissDialog();

                        // 更新积分
                        getIntegralData();

                        // 更新列表
                        coupon.setHasRecord(1);
                        mCouponAdapter.notifyItemChanged(position);

                        // After a successful exchange the balance reload and the hint popup run
                        // together; the popup does not wait for the new balance.
                        showExchangeHint();
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        mLoadDialog.dismissDialog();

                        // Empty error messages produce no toast, though the progress dialog is
                        // still dismissed.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShort(errorMsg);
                        }
                    }

                    @Override
                    public void onNetError() {
                        // Runs the callback's base network-failure handling first, then shows a
                        // retry toast.
                        super.onNetError();
                        ToastUtils.showShort("网络连接失败，请重试");
                    }
                });
            }
        }, null);
    }

    @OnClick({R.id.headBack, R.id.headRight, R.id.btn_integral_exchange_course_more,
            R.id.btn_integral_exchange_coupon_more, R.id.btn_integral_exchange_book_more,
            R.id.btn_integral_details, R.id.btn_integral_extract_course,R.id.btn_integral_extract_coupon,
            R.id.btn_integral_extract_book})
    public void onClick(View v) {
        // The retry id is handled here even though it is missing from the @OnClick list, because
        // initData attaches this method to that button directly.
        switch (v.getId()) {
            //返回
            case R.id.headBack:
                finish();
                break;

            //积分规则
            case R.id.headRight:
                showIntegralDescription();
                break;

            //课程兑换详情
            case R.id.btn_integral_exchange_course_more:
                startActivity(new Intent(IntegralMallActivity.this,
                        CourseExchangeListActivity.class));
                break;

            //图书兑换详情
            case R.id.btn_integral_exchange_book_more:
                startActivity(new Intent(IntegralMallActivity.this,
                        BookExchangeListActivity.class));
                break;

            //抵扣券兑换详情
            case R.id.btn_integral_exchange_coupon_more:
                startActivity(new Intent(IntegralMallActivity.this,
                        CouponExchangeListActivity.class));
                break;

            //积分明细
            case R.id.btn_integral_details:
                startActivity(new Intent(IntegralMallActivity.this,
                        IntegralDetailsActivity.class));
                break;

            //课程提取列表
            case R.id.btn_integral_extract_course:
                startActivity(new Intent(IntegralMallActivity.this,
                        ExtractPriceCourseListActivity.class));
                break;

                //优惠券提取列表
            case R.id.btn_integral_extract_coupon:
                startActivity(new Intent(IntegralMallActivity.this,
                        ExtractPriceCouponListActivity.class));
                break;

                //图书提取列表
            case R.id.btn_integral_extract_book:
                startActivity(new Intent(IntegralMallActivity.this,
                        ExtractPriceBookListActivity.class));
                break;

            //断网重试
            case R.id.btn_no_notwork_retry:
                getData();
                break;
        }
    }

    /**
     * 积分规则
     */
    private void showIntegralDescription() {
        // Created once and reused; touches outside the sheet do not close it, so the close button
        // inside the layout is the intended way out.
        if (mDescriptionDialog == null) {
            mDescriptionDialog = new BottomSheetDialog(IntegralMallActivity.this);
            View sheetView = View.inflate(IntegralMallActivity.this,
                    R.layout.layout_dialog_integral_description, null);
            sheetView.findViewById(R.id.btn_integral_description_close)
                    .setOnClickListener(view -> mDescriptionDialog.dismiss());

            mDescriptionDialog.setContentView(sheetView);
            mDescriptionDialog.setCanceledOnTouchOutside(false);

            // After setContentView the sheet view's parent is the bottom sheet container, made
            // transparent so the layout's own background shows; any exception from the cast or a
            // missing parent is printed and only leaves the default background.
            try {
                //去背景
                ((ViewGroup) sheetView.getParent())
                        .setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mDescriptionDialog.show();
    }

    /**
     * 兑换提示
     */
    private void showExchangeHint() {
        // Created once and anchored to the scroll view; tapping the popup opens CouponActivity.
        if (mExchangeHintDialog == null) {
            mExchangeHintDialog = new IntegralExchangeHintDialog(this, llScroll);
            mExchangeHintDialog.setOnPopClickListener(v ->
                    startActivity(new Intent(IntegralMallActivity.this,
                            CouponActivity.class)));
        }
        mExchangeHintDialog.showTop();
    }


    @Override
    protected void onDestroy() {
        // The hint popup is dismissed before super.onDestroy so no popup window stays attached to
        // the finishing activity.
        if (mExchangeHintDialog != null) {
            mExchangeHintDialog.dismiss();
        }

        super.onDestroy();
    }
}
