/*
 * Shows one order awaiting payment and drives its payment through the Alipay SDK. loadData reads
 * the intent: with startType "1" the order id and time arrive ready-made, otherwise a
 * MyOrderControl request creates the order and setMyOrderData fills orderId and orderTime. The pay
 * button calls AliPayControl, whose reply reaches setAliPayData; that runs PayTask.payV2 on a
 * worker thread and posts the result map to mHandler on the main thread. mHandler opens
 * OrderDetailActivity with a success or failure extra, and on success also starts a
 * ValidateLoginControl whose reply, in setValidateLoginData, refreshes the stored user rights and
 * VIP flags.
 */
package com.pelvavex.youti.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pelvavex.youti.app.bean.AliPayBean;
import com.pelvavex.youti.app.bean.MyOrderBean;
import com.pelvavex.youti.app.bean.MyOrderDataBean;
import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.bean.ValidateLoginBean;
import com.pelvavex.youti.app.control.AliPayControl;
import com.pelvavex.youti.app.control.MyOrderControl;
import com.pelvavex.youti.app.control.ValidateLoginControl;
import com.pelvavex.youti.app.interfaces.AliPayIF;
import com.pelvavex.youti.app.interfaces.MyOrderIF;
import com.pelvavex.youti.app.interfaces.ValidateLoginIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.PayResult;
import com.pelvavex.youti.app.utils.SpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interfaces of its three controls; each control is given this activity as
 * both context and listener.
 */
public class MyOrderActivity extends BaseActivity implements MyOrderIF, AliPayIF, ValidateLoginIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.examType)
    TextView examType;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;

    private String examId = "";
    /**
     * Stays empty until set from the intent (startType "1") or by setMyOrderData; confirmPay
     * refuses to pay while it is empty.
     */
    private String orderId = "";
    private String productId = "";
    private String startType = "";
    /**
     * Has no default: it comes only from the "price" extra, and confirmPay treats null or empty as
     * a failed price fetch.
     */
    private String price;
    private String examTitle = "";
    private String orderTime = "";
    private MyProgressDialog mDialog;
    /**
     * Tags the message posted from the pay thread; handleMessage does not read msg.what.
     */
    private static final int SDK_PAY_FLAG = 1;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.payActivities.add(this);
        headTitle.setText("我的订单");
    }

    @Override
    protected void loadData() {
        startType = getIntent().getStringExtra("startType");
        // 价格
        price = getIntent().getStringExtra("price");
        // 考试名称
        examTitle = getIntent().getStringExtra("title");
        // Any startType other than "1", including a missing extra (null), takes the new-order
        // branch and asks the server to create the order.
        if(TextUtils.equals("1",startType)){//从【我的】中我的订单页面点进来
            // 订单号
            orderId = getIntent().getStringExtra("orderId");
            // 订单生成时间
            orderTime = getIntent().getStringExtra("orderTime");
            orderNum.setText("订单号：" + orderId);
        }else{//在详情页点击立即购买跳过来的
            // 产品 ID
            productId = getIntent().getStringExtra("productId");
            // 考试 ID
            examId = getIntent().getStringExtra("examId");
            // On this branch mDialog is created here and dismissed by setMyOrderData or
            // requestError when the request ends.
            mDialog = new MyProgressDialog(this);
            // 显示圈圈
            mDialog.showDialog();
            // The reply is asynchronous; until it arrives orderId is empty and confirmPay shows
            // the missing-order toast.
            new MyOrderControl(this, this, productId, examId);
        }

        examType.setText(examTitle);
        // Title and price are set on both branches; a missing price extra is shown as "￥ null" by
        // string concatenation.
        orderPrice.setText("￥ " + price);

    }

    /**
     * Created on the main thread with the no-argument constructor, so its messages are handled
     * there and the pay thread can hand over its result before views are touched or activities
     * started.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            LogUtil.e("resultInfo","======="+resultInfo);
            String resultStatus = payResult.getResultStatus();
            Intent intent = new Intent();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                //验证登陆获取用户详情
                new ValidateLoginControl(MyOrderActivity.this,MyOrderActivity.this);
                // The validation call is asynchronous, so the detail screen opens before
                // setValidateLoginData updates the stored rights.
                intent.putExtra("examId",examId);
                intent.putExtra("orderId",orderId);
                intent.putExtra("payResult","success");
                intent.setClass(MyOrderActivity.this,OrderDetailActivity.class);
            } else {
                // 支付信息
                intent.putExtra("payResult","failure");
                // 订单号
                intent.putExtra("orderId",orderId);
                // 订单生成时间
                intent.putExtra("orderTime", orderTime);
                // 考试名称
                intent.putExtra("title", examTitle);
                // 价格
                intent.putExtra("payPrice", price);
                // Any status other than "9000", including null, is sent as failure, together with
                // order time, title and price.
                intent.setClass(MyOrderActivity.this,OrderDetailActivity.class);
            }
            // This activity is not finished here, so it stays on the back stack under the detail
            // screen.
            startActivity(intent);
        };
    };


    //发起支付支付宝
    public void setAliPayData(AliPayBean aliPayBean) {
        // Closes the dialog opened by confirmPay before the flag check, so it closes on both
        // outcomes; a flag other than "1" ends without feedback.
        mDialog.dismissDialog();
        if (TextUtils.equals("1", aliPayBean.getFlag())) {
            final String data = aliPayBean.getData();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyOrderActivity.this);
                    // payV2 blocks until the payment UI returns, which is why it runs on its own
                    // thread; true asks the SDK to show its loading indicator.
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // Hands the result to mHandler instead of touching views from this worker
                    // thread.
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }


    @Override
    public void setValidateLoginData(ValidateLoginBean validateLoginBean) {
        // Only flag "1" updates anything; other replies leave local user data unchanged.
        if (TextUtils.equals("1", validateLoginBean.getFlag())) {
            // Looks up the stored row for the logged-in phone number; a missing row leaves examID
            // empty.
            TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(this));
            String examID = "";
            if (userData != null) {
                // 数据库获取考试id
                examID = userData.getExamId();
            }
            // The database row is updated only when the paid exam is the user's current exam; an
            // empty examID matches only an empty examId.
            if(TextUtils.equals(examID,examId)){//如果当前考试，就把信息更新到数据库
                TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                tableOfUserinfoBean.setVipType(examID);
                HashMap<String, HashMap<String, String>> powr = validateLoginBean.getData().getPowr();//二维Map
                // Takes this exam's validity from the inner map stored under outer key "2".
                tableOfUserinfoBean.setVipValidaty(powr.get("2").get(examID));
                GreenDaoUtil.updataUserData(UserDataUtil.getPhone(this), tableOfUserinfoBean);
            }
            //整体存在sp中，刷新用户状态
            HashMap<String, HashMap<String, String>> powr = validateLoginBean.getData().getPowr();//二维Map
            // Rebuilds the two-level map as JSON; for powr {"2": {"15": "t"}} the stored value is
            // {"power": {"2": {"15": "t"}}} under "user_info_data".
            if(powr!=null){
                Iterator<String> iterator = validateLoginBean.getData().getPowr().keySet().iterator();
                JSONObject jsonUserInfo = new JSONObject();
                JSONObject jsonPower = new JSONObject();
                while (iterator.hasNext()) {
                    // A fresh object per outer key keeps the exam entries of different keys apart.
                    JSONObject jsonNum = new JSONObject();
                    String next = iterator.next();
                    HashMap<String, String> stringStringHashMap = powr.get(next);
                    Iterator<String> iterator1 = stringStringHashMap.keySet().iterator();
                    while (iterator1.hasNext()) {
                        String next1 = iterator1.next();//获取具体考试的id
                        String userValidaty = stringStringHashMap.get(next1);//拿到具体的时间
                        try {
                            jsonNum.put(next1, userValidaty);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        jsonPower.put(next, jsonNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The whole object is stored again after each outer key, so the last write
                    // holds every key; an empty map stores nothing.
                    try {
                        jsonUserInfo.put("power", jsonPower);
                        SpUtil.put(this, "user_info_data", jsonUserInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // VIP and member flags are refreshed even when powr is null.
            UserDataUtil.setIsVip(this,validateLoginBean.getData().getVip());
            UserDataUtil.setIsStudent(this,validateLoginBean.getData().getMember());
        }
    }

    @Override
    public void setMyOrderData(MyOrderBean myOrderBean) {
        mDialog.dismissDialog();
        String flag = myOrderBean.getFlag();
        // Flag "1" fills orderId and orderTime for the later pay request; flag "2" leaves orderId
        // empty so confirmPay keeps refusing; other flags change nothing visible.
        if (TextUtils.equals("1",flag)) {//成功
            MyOrderDataBean myOrderDataBean = myOrderBean.getData();
            // 订单号
            orderId = myOrderDataBean.getOrder_id();
            // 订单生成时间
            orderTime = myOrderDataBean.getOrder_time();
            orderNum.setText("订单号：" + orderId);
        }else if(TextUtils.equals("2",flag)){
            new ToastUtil(MyOrderActivity.this,"订单号生成失败,请重试");
        }
    }


    @OnClick({R.id.headBack, R.id.confirmPay, R.id.continuePay,R.id.cancelPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:  //后退
                //支付中途返回,不允许
                rlOrder.setVisibility(View.VISIBLE);
                break;
            case R.id.confirmPay://去支付
                // Price is checked before orderId, so a missing price is reported even when the
                // order id is also missing.
                if (TextUtils.isEmpty(price)) {
                    new ToastUtil(this, "价格获取失败,请重新购买");
                }else if (TextUtils.isEmpty(orderId)){
                    new ToastUtil(this, "获取订单号失败");
                } else {
                    // 显示圈圈
                    mDialog = new MyProgressDialog(this, "正在核对支付信息...");
                    // Replaces mDialog with a new dialog, which setAliPayData or requestError
                    // dismisses.
                    mDialog.showDialog();
                    // 请求支付接口
                    new AliPayControl(this, this, this.examId, orderId);
                }
                break;
            case R.id.continuePay://继续支付
                // Hides the overlay and stays on this screen.
                rlOrder.setVisibility(View.GONE);
                break;
            case R.id.cancelPay://取消支付
                // The hint is shown only on the new-order path (startType not "1"); both paths
                // then close this screen.
                if(!TextUtils.equals("1",startType)){
                   new ToastUtil(this, "【我】中可以找到未支付订单哦");
                }
                finish();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getKeyCode();
        // Switches on event.getKeyCode(); the back key never reaches super.onKeyDown and only
        // reveals the overlay.
        switch (action) {
            case KeyEvent.KEYCODE_BACK://监听回退键
                if (rlOrder.getVisibility() != View.VISIBLE) {
                    rlOrder.setVisibility(View.VISIBLE);
                }
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void requestError() {
        // Closes the current mDialog and shows a network-failure toast; order fields and overlay
        // keep their state.
        mDialog.dismissDialog();
        new ToastUtil(MyOrderActivity.this, "网络连接失败,请检查网络设置");
    }

}
