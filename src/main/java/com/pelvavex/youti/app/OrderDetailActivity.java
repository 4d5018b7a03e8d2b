/*
 * Shows the result of a payment. loadData reads the order id, price, time, title and payResult
 * from the intent. On "success" it shows a progress dialog and asks OrderDetailControl for the
 * server's copy of the order, which arrives in setOrderDetailData or requestError. On "failure" it
 * shows the intent's values with a failed status and a pay-again button. The back key, the header
 * back button and pay again each finish every screen registered in
 * ActivityCollector.payActivities, this one included.
 */
package com.pelvavex.youti.app;

import android.app.Activity;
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

import com.pelvavex.youti.app.bean.OrderDetailBean;
import com.pelvavex.youti.app.bean.OrderDetailDataBean;
import com.pelvavex.youti.app.control.OrderDetailControl;
import com.pelvavex.youti.app.interfaces.OrderDetailIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailIF {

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
    @BindView(R.id.rlOderDetail)
    RelativeLayout rlOderDetail;
    @BindView(R.id.payAgain)
    TextView payAgain;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    @BindView(R.id.messageStatus)
    TextView messageStatus;
    @BindView(R.id.lineView)
    View lineView;
    private MyProgressDialog mDialog;
    /**
     * These empty defaults are overwritten in loadData by getStringExtra, which yields null for
     * any missing extra.
     */
    private String orderId ="";
    private String intentPrice="";
    private String intentTime="";
    private String intentTitle="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void loadData() {
        String payResult = getIntent().getStringExtra("payResult");
        LogUtil.e("payResult", "====" + payResult);
        orderId = getIntent().getStringExtra("orderId");
        intentPrice =getIntent().getStringExtra("payPrice");
        intentTime=getIntent().getStringExtra("orderTime");
        intentTitle =getIntent().getStringExtra("title");

        // Only "success" starts a request and creates mDialog; any other value, including null,
        // starts no request.
        if (TextUtils.equals("success", payResult)) {
            mDialog = new MyProgressDialog(this);
            mDialog.showDialog();
            String examId = getIntent().getStringExtra("examId");
            new OrderDetailControl(this, this, orderId, examId);
        }else  if(TextUtils.equals("failure",payResult)){
            // Failure view: hide the payment-details block and its separator, and fill the order
            // fields from the intent alone.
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Joins the payment flow so the loops in this class can finish this screen together with
        // the other registered payment screens.
        ActivityCollector.payActivities.add(this);
        headTitle.setText("订单详情");
    }


    @OnClick({R.id.headBack, R.id.payAgain,R.id.needHelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                // Finishes every registered payment screen at once so the user leaves the whole
                // flow; isFinishing skips screens already closing.
                for (Activity activity : ActivityCollector.payActivities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                break;
            case R.id.needHelp:
                Intent intent =new Intent();
                intent.setClass(this,UsingHelpActivity.class);
                startActivity(intent);
                break;
            // Hands the order to MyOrderActivity with startType "1" and the intent's values, then
            // finishes the registered payment screens.
            case R.id.payAgain:
                Intent intentToMyOrder=new Intent();
                intentToMyOrder.putExtra("startType","1");
                intentToMyOrder.putExtra("price",intentPrice);
                intentToMyOrder.putExtra("title",intentTitle);
                intentToMyOrder.putExtra("orderTime",intentTime);
                intentToMyOrder.putExtra("orderId",orderId);
                intentToMyOrder.setClass(this,MyOrderActivity.class);
                startActivity(intentToMyOrder);
                for (Activity activity : ActivityCollector.payActivities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also closes the whole payment flow, and the super call still runs so the
        // key is handled as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            for (Activity activity : ActivityCollector.payActivities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "网络连接失败,请检查网络");
        // On network failure the intent's values are shown instead, with 元 added to the price,
        // which the failure view in loadData does not do.
        orderNum.setText(orderId);
        orderTime.setText(intentTime);
        orderName.setText(intentTitle);
        orderPrice.setText(intentPrice+"元");

    }


    @Override
    public void setOrderDetailData(OrderDetailBean orderDetailBean) {
        mDialog.dismissDialog();
        String flag = orderDetailBean.getFlag();

        // Only flag "1" fills the screen; any other flag leaves the fields as they were.
        if (TextUtils.equals("1", flag)) {
            OrderDetailDataBean data = orderDetailBean.getData();
            String status = data.getStatus();
            String payPrice = data.getPay_price();
            String productId = data.getProduct_id();
            String title = data.getTitle();
            String order_id = data.getOrder_id();
            String orderTimeN = data.getOrder_time();
            String payTimeN = data.getPay_time();
            String payMode = data.getPay_mode();
            String code = data.getCode();

            // Status "0" shows the failed view as loadData does, "1" shows success, and any other
            // value shows cancelled. The order fields below are filled in all three cases.
            if(TextUtils.equals("0",status)){
                //显示支付失败
                payAgain.setVisibility(View.VISIBLE);
                rlOderDetail.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                imgStatus.setImageResource(R.drawable.fukuanshibai);
                messageStatus.setText("付款失败");
            }else if(TextUtils.equals("1",status)){
                messageStatus.setText("购买成功");
                imgStatus.setImageResource(R.drawable.chenggong);
            }else {
                messageStatus.setText("已取消");
            }
            orderNum.setText(order_id);
            orderTime.setText(orderTimeN);
            orderName.setText(title);
            orderPrice.setText(payPrice+"元");
            payTime.setText(payTimeN);
            // Pay mode "1" shows 支付宝 and "2" shows 微信; any other value leaves the pay type text
            // unchanged.
            if (TextUtils.equals("1", payMode)) {
                payType.setText("支付宝");
            } else if (TextUtils.equals("2", payMode)) {
                payType.setText("微信");
            }
            payOrderNum.setText(code);
        }

    }
}
