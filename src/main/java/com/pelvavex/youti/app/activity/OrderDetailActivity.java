/*
 * Shows the outcome of a payment attempt. It reads payResult and the order's id, price, time and
 * title from the launching Intent. On "success" it shows a progress dialog and builds
 * OrderDetailControl with the order and exam ids, which answers through setOrderDetailData or
 * requestError. On "failure" it fills the failure layout from the Intent extras alone, with no
 * request. Leaving by the key handler, the header back or pay-again unwinds to MainActivity, and
 * pay-again then opens MyOrderActivity with the same order data.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.OrderDetailBean;
import com.pelvavex.youti.app.bean.OrderDetailDataBean;
import com.pelvavex.youti.app.control.OrderDetailControl;
import com.pelvavex.youti.app.interfaces.OrderDetailIF;
import com.pelvavex.youti.app.utils.LogUtil;

public class OrderDetailActivity extends AppBaseActivity implements OrderDetailIF {


    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    @BindView(R.id.messageStatus)
    TextView messageStatus;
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
    @BindView(R.id.payAgain)
    TextView payAgain;
    @BindView(R.id.rlOderDetail)
    RelativeLayout rlOderDetail;
    @BindView(R.id.lineView)
    View lineView;
    /**
     * Created only on the success path, which is also the only path that starts a request and so
     * reaches the two callbacks that dismiss it.
     */
    private MyProgressDialog mDialog;
    /**
     * These empty defaults are overwritten in initData by getStringExtra, which yields null for
     * any missing extra.
     */
    private String orderId = "";
    private String intentPrice = "";
    private String intentTime = "";
    private String intentTitle = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("订单详情");

        String payResult = getIntent().getStringExtra("payResult");
        LogUtil.e("payResult", "====" + payResult);
        orderId = getIntent().getStringExtra("orderId");
        intentPrice = getIntent().getStringExtra("payPrice");
        intentTime = getIntent().getStringExtra("orderTime");
        intentTitle = getIntent().getStringExtra("title");
        // TextUtils.equals accepts a null payResult. A value other than "success" or "failure"
        // leaves the screen as the layout defines it.
        if (TextUtils.equals("success", payResult)) {
            mDialog = new MyProgressDialog(this);
            mDialog.showDialog();
            String examId = getIntent().getStringExtra("examId");
            // The control is not kept; constructing it is all that is needed to start the detail
            // request.
            new OrderDetailControl(OrderDetailActivity.this, this, orderId, examId);

        } else if (TextUtils.equals("failure", payResult)) {
            payAgain.setVisibility(View.VISIBLE);
            rlOderDetail.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            orderNum.setText(orderId);
            orderTime.setText(intentTime);
            orderName.setText(intentTitle);
            orderPrice.setText(intentPrice);
            imgStatus.setImageResource(R.drawable.fukuanshibai);
            messageStatus.setText("付款失败");
        }


    }

    @OnClick({R.id.headBack, R.id.payAgain, R.id.needHelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.needHelp:
                Intent helpIntent = new Intent();
                helpIntent.setClass(OrderDetailActivity.this, UsingHelpActivity.class);
                startActivity(helpIntent);
                break;

            case R.id.headBack:
                // finishToActivity with false finishes every activity above MainActivity and keeps
                // MainActivity itself.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;

            case R.id.payAgain:
                // Unwinds first, then starts MyOrderActivity from this context. The extras use
                // keys "startType" = "1" and "price", not the "payPrice" key read in initData.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                Intent intent = new Intent();
                intent.putExtra("startType", "1");
                intent.putExtra("price", intentPrice);
                intent.putExtra("title", intentTitle);
                intent.putExtra("orderTime", intentTime);
                intent.putExtra("orderId", orderId);
                intent.setClass(OrderDetailActivity.this, MyOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4 this also unwinds to MainActivity, then the superclass still handles the
        // event.
        if (event.getKeyCode() == 4) {
            ActivityUtils.finishToActivity(MainActivity.class, false);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void requestError() {
        // Falls back to the Intent values and appends "元" to the price, e.g. "99" becomes "99元".
        // The failure path in initData shows the price without the suffix.
        mDialog.dismissDialog();
        ToastUtils.showShort("网络连接失败,请检查网络");
        orderNum.setText(orderId);
        orderTime.setText(intentTime);
        orderName.setText(intentTitle);
        orderPrice.setText(intentPrice + "元");
    }

    @Override
    public void setOrderDetailData(OrderDetailBean orderDetailBean) {
        mDialog.dismissDialog();
        String flag = orderDetailBean.getFlag();

        // For any flag other than "1", the dialog is dismissed but nothing on screen is filled.
        if (TextUtils.equals("1", flag)) {
            OrderDetailDataBean data = orderDetailBean.getData();
            String status = data.getStatus();
            String pay_price = data.getPay_price();
            data.getProduct_id();
            String title = data.getTitle();
            String order_id = data.getOrder_id();
            String order_time = data.getOrder_time();
            String pay_time = data.getPay_time();
            String pay_mode = data.getPay_mode();
            String code = data.getCode();

            // Status "0" switches to the failure layout, "1" to the success image, and any other
            // value only changes the text to "已取消". The order fields below are filled in every
            // case.
            if (TextUtils.equals("0", status)) {
                payAgain.setVisibility(View.VISIBLE);
                rlOderDetail.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                imgStatus.setImageResource(R.drawable.fukuanshibai);
                messageStatus.setText("付款失败");
            } else if (TextUtils.equals("1", status)) {
                messageStatus.setText("购买成功");
                imgStatus.setImageResource(R.drawable.chenggong);
            } else {
                messageStatus.setText("已取消");
            }
            orderNum.setText(order_id);
            orderTime.setText(order_time);
            orderName.setText(title);
            orderPrice.setText(pay_price + "元");
            payTime.setText(pay_time);

            // Pay modes "1" and "2" map to two labels; any other value leaves payType with the
            // layout's text.
            if (TextUtils.equals("1", pay_mode)) {
                payType.setText("支付宝");
            } else if (TextUtils.equals("2", pay_mode)) {
                payType.setText("微信");
            }
            payOrderNum.setText(code);

        }

    }
}
