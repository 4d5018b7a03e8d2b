/*
 * Order detail screen. It reads the order id and pay result from its Intent, picks which parts of
 * the layout to show, and hands this activity and the ids to OrderDetailControl. requestError and
 * setOrderDetailData are the OrderDetailIF methods this class implements. setOrderDetailData fills
 * the labels and also caches the price, title and order time, which the pay button later forwards
 * to MyOrderActivity together with the order id.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.OrderDetailBean;
import com.pelvavex.youti.app.bean.OrderDetailDataBean;
import com.pelvavex.youti.app.control.OrderDetailControl;
import com.pelvavex.youti.app.interfaces.OrderDetailIF;

public class TikuOrderDetailActivity extends AppBaseActivity implements OrderDetailIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.orderName)
    TextView orderName;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.payOrderNum)
    TextView payOrderNum;
    @BindView(R.id.llOderDetail)
    LinearLayout llOderDetail;
    @BindView(R.id.nowPay)
    Button nowPay;
    @BindView(R.id.llData)
    LinearLayout llData;

    /**
     * These start as "", so the pay button forwards empty strings rather than nulls if it is
     * tapped before any detail data has been stored.
     */
    private String orderId = "";
    private String payResult;
    private String payPrice = "";
    private String title = "";
    private String orderTime1 = "";

    /**
     * Puts startType, which this class never reads, and no examId, so a launch through this method
     * gives initData a null examId.
     */
    public static void startTikuOrderDetailActivity (Context context, String orderId, String startType, String payResult){
        Intent intent = new Intent();
        intent.setClass(context, TikuOrderDetailActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("startType",startType);
        intent.putExtra("payResult",payResult);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("订单详情");
        headTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        payResult = getIntent().getStringExtra("payResult");
        String examId = getIntent().getStringExtra("examId");
        // "0" shows the pay button and hides the detail block, and "1" shows the detail block. Any
        // other value, including null, leaves the visibility set by the layout.
        if (TextUtils.equals("0",payResult)) {
            nowPay.setVisibility(View.VISIBLE);
            llOderDetail.setVisibility(View.GONE);
        }else if(TextUtils.equals("1",payResult)) {
            llOderDetail.setVisibility(View.VISIBLE);
        }
        // The controller is not kept in a field; only this activity and the two ids are passed to
        // it.
        new OrderDetailControl(this, this, orderId,examId);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail_tiku;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) fills the @BindView fields through the generated binding class,
        // searching the window's decor view after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.headBack, R.id.needHelp,R.id.nowPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.needHelp:
                Intent intent2 = new Intent();
                intent2.setClass(TikuOrderDetailActivity.this, UsingHelpActivity.class);
                startActivity(intent2);
                break;
            // Forwards the values cached by the last setOrderDetailData call, plus the intent's
            // order id and a fixed startType of "1".
            case R.id.nowPay:
                Intent intent = new Intent();
                intent.putExtra("startType", "1");
                intent.putExtra("price",payPrice);
                intent.putExtra("title",title);
                intent.putExtra("orderTime",orderTime1);
                intent.putExtra("orderId", orderId);
                intent.setClass(TikuOrderDetailActivity.this, MyOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void requestError() {
        // A failed request hides the whole data block rather than showing empty labels.
        llData.setVisibility(View.GONE);
        ToastUtils.showShort("网络连接失败,请检查网络");
    }

    @Override
    public void setOrderDetailData(OrderDetailBean orderDetailBean) {
        // Only the flag "1" fills the views; any other flag hides the data block, just as
        // requestError does.
        if (TextUtils.equals("1",orderDetailBean.getFlag())) {
                OrderDetailDataBean data = orderDetailBean.getData();
                String status = data.getStatus();
                payPrice = data.getPay_price();
                String product_id = data.getProduct_id();
                title = data.getTitle();
                String order_id = data.getOrder_id();
                orderTime1 = data.getOrder_time();
                String pay_time = data.getPay_time();
                String pay_mode = data.getPay_mode();
                String code = data.getCode();
                orderNum.setText("订单编号: "+order_id);
                orderTime.setText("下单时间: "+orderTime1);
                orderName.setText(title);
                // "价格: ¥" is five characters, so the label span covers 0 to 3 and the second span
                // covers 3 to the end. For example, payPrice "9.9" gives a string of 8 characters,
                // colored 0–3 and 3–8.
                String price = "价格: ¥"+payPrice;
                SpannableString red_price = new SpannableString(price);
                red_price.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_6)),0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                red_price.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)),3, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                orderPrice.setText(red_price);
                payTime.setText("付款时间: "+pay_time);
                payType.setText("付款方式: "+pay_mode);
                payOrderNum.setText("支付单号: "+code);
        }else {
            llData.setVisibility(View.GONE);
        }
    }
}
