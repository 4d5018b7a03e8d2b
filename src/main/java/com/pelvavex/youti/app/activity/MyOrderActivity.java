/*
 * Takes the user through paying for one order with the Alipay or WeChat SDK. initData either shows
 * an existing order passed in the intent, or asks MyOrderControl to create one, whose id then
 * arrives in setMyOrderData. confirmPay fetches signed payment data for the chosen method. Alipay
 * results come back from a worker thread through mHandler, and WeChat results arrive as a
 * WechartEvent. Both paths open OrderDetailActivity with success or failure extras, and a success
 * also refreshes the user's permissions through ValidateLoginControl.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.AliPayBean;
import com.pelvavex.youti.app.bean.MyOrderBean;
import com.pelvavex.youti.app.bean.MyOrderDataBean;
import com.pelvavex.youti.app.bean.UserInfoBean;
import com.pelvavex.youti.app.bean.ValidateLoginBean;
import com.pelvavex.youti.app.bean.WeChatDataBean;
import com.pelvavex.youti.app.control.AliPayControl;
import com.pelvavex.youti.app.control.MyOrderControl;
import com.pelvavex.youti.app.control.ValidateLoginControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.event.WechartEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.AliPayIF;
import com.pelvavex.youti.app.interfaces.MyOrderIF;
import com.pelvavex.youti.app.interfaces.ValidateLoginIF;
import com.pelvavex.youti.app.utils.Constants;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：订单
 */
public class MyOrderActivity extends AppBaseActivity implements MyOrderIF, AliPayIF, ValidateLoginIF {

    @BindView(R.id.headTitle)
    TextView headTitle;

    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;
    @BindView(R.id.examType)
    TextView examType;
    @BindView(R.id.zhifubaoSelectImg)
    ImageView zhifubaoSelectImg;
    @BindView(R.id.weixinSelectImg)
    ImageView weixinSelectImg;

    /**
     * A new dialog replaces this one before each request, and the callbacks dismiss whichever
     * dialog is current.
     */
    private MyProgressDialog mDialog;
    /**
     * Set only on the new-order path; for an existing order it stays empty and is sent as-is to
     * AliPayControl.
     */
    private String examId = "";
    /**
     * Comes from the intent for an existing order, or from setMyOrderData for a new one;
     * confirmPay refuses to pay while it is empty.
     */
    private String orderId = "";
    private String productId = "";
    private String startType = "";
    private String examTitle = "";
    private String orderTime = "";
    private String price;
    /**
     * "1" picks the Alipay flow in confirmPay and any other value picks WeChat; it starts with the
     * same value the zhifubao option sets.
     */
    private String payType = "1";

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * thread and can start activities from the result map posted by the payment thread. It does
     * not check msg.what.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> obj = (Map<String, String>) msg.obj;
            PayResult payResult = new PayResult(obj);
            LogUtil.e("resultInfo",
                    "=======" + payResult.getResult());
            // 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            Intent intent = new Intent();
            // This runs before the status is checked, so permissions are fetched again whatever
            // the outcome; the reply arrives in setValidateLoginData.
            new ValidateLoginControl(MyOrderActivity.this, MyOrderActivity.this);
            // "9000" sends only the exam and order ids to the detail screen. Every other status
            // sends order id, time, title and price for the failure view.
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                intent.putExtra("examId", examId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("payResult", "success");
                intent.setClass(MyOrderActivity.this, OrderDetailActivity.class);
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知
                intent.putExtra("payResult", "failure");
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderTime", orderTime);
                intent.putExtra("title", examTitle);
                intent.putExtra("payPrice", price);
                intent.setClass(MyOrderActivity.this, OrderDetailActivity.class);
            }
            // This activity is not finished here, so it stays on the back stack under the detail
            // screen.
            startActivity(intent);
        }
    };
    /**
     * Assigned only by regToWx, just before a request is sent with it.
     */
    private IWXAPI iwxapi;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("我的订单");
        // startType "1" means an order that already exists. Any other value, including a missing
        // extra, makes this screen create a new order.
        startType = getIntent().getStringExtra("startType");
        price = getIntent().getStringExtra("price");
        examTitle = getIntent().getStringExtra("title");
        if (TextUtils.equals("1", startType)) {
            orderId = getIntent().getStringExtra("orderId");
            orderTime = getIntent().getStringExtra("orderTime");
            orderNum.setText("订单号：" + orderId);
        } else {
            productId = getIntent().getStringExtra("productId");
            examId = getIntent().getStringExtra("examId");
            mDialog = new MyProgressDialog(this);
            mDialog.showDialog();
            // The new order's id and time are filled in later by setMyOrderData; until then
            // confirmPay stops with a toast.
            new MyOrderControl(this, this, productId, examId);
        }
        examType.setText(examTitle);
        orderPrice.setText("￥ " + price);
    }

    @OnClick({R.id.headBack, R.id.cancelPay, R.id.confirmPay, R.id.continuePay,
            R.id.zhifubao, R.id.weixin})
    public void onViewClicked(View view) {
        // headBack and continuePay only show or hide the rlOrder panel; cancelPay is the click
        // that actually leaves the screen.
        switch (view.getId()) {
            case R.id.headBack:
                rlOrder.setVisibility(View.VISIBLE);
                break;
            case R.id.continuePay: {
                rlOrder.setVisibility(View.GONE);
                break;
            }
            case R.id.confirmPay: { //支付
                // Both checks run before any dialog is created, so a failed check leaves nothing
                // to dismiss.
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("价格获取失败,请重新购买");
                    return;
                }
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showShort("获取订单号失败");
                    return;
                }
                // This dialog is closed by the Alipay control's callbacks, or by the observer in
                // invokeWeiXinPay.
                mDialog = new MyProgressDialog(this, "正在核对支付信息...");
                mDialog.showDialog();
                if (TextUtils.equals("1", payType)) {
                    new AliPayControl(this, this, examId, orderId);
                } else {
                    invokeWeiXinPay();
                }
                break;
            }
            case R.id.zhifubao: {
                payType = "1";
                zhifubaoSelectImg.setVisibility(View.VISIBLE);
                weixinSelectImg.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.weixin: {
                payType = "2";
                zhifubaoSelectImg.setVisibility(View.INVISIBLE);
                weixinSelectImg.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.cancelPay: {
                // Only a newly created order gets the toast pointing to where unpaid orders are
                // listed; an existing order closes without it.
                if (!TextUtils.equals("1", startType)) {
                    ToastUtils.showShort("【我】中可以找到未支付订单哦");
                }
                finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    private void invokeWeiXinPay() {
        // Only the order id is sent, and the reply carries the signed fields a PayReq needs.
        final FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("order_id", orderId);
        HttpClientManager.wechatPayInfo(this, formBody).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new NetObserver<WeChatDataBean>() {
            @Override
            public void onResponse(String mes, WeChatDataBean bean) {
                super.onResponse(mes, bean);
                mDialog.dismissDialog();
                // The dialog is already closed when this thread starts. Registration and sending
                // run off the callback thread, and any exception is only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String appid = bean.getAppid();
                            String partnerid = bean.getPartnerid();
                            String prepayid = bean.getPrepayid();
                            String packageX = bean.getPackageX();
                            String noncestr = bean.getNoncestr();
                            String timestamp = bean.getTimestamp();
                            String sign = bean.getSign();
                            // All seven fields must be non-empty; otherwise the thread ends
                            // without sending anything or telling the user.
                            if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(partnerid)
                                    && !TextUtils.isEmpty(prepayid) && !TextUtils.isEmpty(packageX)
                                    && !TextUtils.isEmpty(noncestr) && !TextUtils.isEmpty(timestamp)
                                    && !TextUtils.isEmpty(sign)) {
                                // The appid comes from this response, so iwxapi is created again
                                // for every payment attempt.
                                regToWx(appid);
                                // The appid is also saved in SPStaticUtils preferences, so it
                                // outlives this screen.
                                SPStaticUtils.put(Constants.WECAHRTAPPID, appid);
                                PayReq req = new PayReq();
                                req.appId = appid;
                                req.partnerId = partnerid;
                                req.prepayId = prepayid;
                                req.packageValue = packageX;
                                req.nonceStr = noncestr;
                                req.timeStamp = timestamp;
                                req.sign = sign;
                                // Nothing here waits for the outcome; onEvent is the only place in
                                // this class that reacts to a WeChat pay result.
                                iwxapi.sendReq(req);
                                LogUtil.e("mHandler", "mHandler");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onError(int code, String mes) {
                mDialog.dismissDialog();
                ToastUtils.showShort(mes);
            }

            @Override
            public void onNetError() {
                ToastUtils.showShort("请连接网络");
                mDialog.dismissDialog();
            }
        });
    }

    /**
     * registerApp must come before sendReq, which is why invokeWeiXinPay calls this method first.
     */
    private void regToWx(String appid) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, appid, true);
        //将应用的appid注册到微信
        iwxapi.registerApp(appid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WechartEvent wechartEvent) {
        Intent intent = new Intent();

        // Unlike mHandler, this refreshes permissions only on success. On failure it passes order
        // id, time, title and price.
        if (wechartEvent.isB()) {
            new ValidateLoginControl(MyOrderActivity.this, MyOrderActivity.this);
            intent.putExtra("examId", examId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("payResult", "success");
            intent.setClass(this, OrderDetailActivity.class);
        } else {
            intent.putExtra("payResult", "failure");
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderTime", orderTime);
            intent.putExtra("title", examTitle);
            intent.putExtra("payPrice", price);
            intent.setClass(this, OrderDetailActivity.class);
        }
        startActivity(intent);
    }

    /**
     * 点击键盘
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown, so it cannot close the screen; it only makes
        // rlOrder visible, and the user leaves through cancelPay.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (rlOrder.getVisibility() == View.VISIBLE) {
                return false;
            } else {
                rlOrder.setVisibility(View.VISIBLE);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * mDialog must already have been created by an earlier request for this dismiss to work.
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        ToastUtils.showShort("网络连接失败,请检查网络设置");
    }

    @Override
    public void nodata(String msg) {
        mDialog.dismissDialog();
        // The fully qualified name avoids a clash with the imported itc_wx ToastUtils.
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    @Override
    public void errorFlag(String errorMsg) {
        mDialog.dismissDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(errorMsg);
    }

    @Override
    public void setAliPayData(AliPayBean aliPayBean) {
        mDialog.dismissDialog();
        // Only flag "1" starts a payment; any other flag just closes the dialog.
        if (TextUtils.equals("1", aliPayBean.getFlag())) {
            String data = aliPayBean.getData();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyOrderActivity.this);
                    // payV2 blocks until the payment UI finishes, so it runs on payThread and
                    // passes its result map to mHandler instead of touching views.
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void setValidateLoginData(ValidateLoginBean validateLoginBean) {
        // A reply with any flag other than "1" leaves all stored permission data untouched.
        if (TextUtils.equals("1", validateLoginBean.getFlag())) {
            // The stored record of the logged-in user supplies the exam id and position, and
            // ExamTypeHelper supplies the parent exam id.
            TableOfUserinfoBean userinfoBean = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
            String vipType = "";
            String parentId = "";
            int postion = 0;
            if (userinfoBean != null) {
                vipType = userinfoBean.getExamId();
                postion = userinfoBean.getExamPostion();
                ExamTypeHelper.ExamType    parentExam = ExamTypeHelper.getExamType(vipType);
                parentId = parentExam != null ? parentExam.getParentId() : "";
            }
            //判断返回的数据是否和用户选择的考试类型一致
            boolean vipIsSame = false;
            // The order applies to the user when its examId equals the user's exam id or that
            // exam's parent. For example, a user on an exam whose parent is "P" matches an order
            // for "P". With no stored user both ids are empty, so only an empty examId matches, as
            // on the existing-order path.
            if (TextUtils.equals(vipType, examId)) {
                vipIsSame = true;
            } else if (TextUtils.equals(parentId, examId)) {
                vipIsSame = true;
            }
            if (vipIsSame) { // 更新用户的权限数据
                TableOfUserinfoBean bean = new TableOfUserinfoBean();
                bean.setVipType(vipType);
                bean.setExamPostion(postion);
                // In the "2" entry of the power map, the user's own exam id is looked up before
                // the parent id. When neither key is present, the validity is left unset.
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) validateLoginBean.getData().getPowr().get("2");
                if (map != null) {
                    if (map.get(vipType) != null) {
                        bean.setVipValidaty(map.get(vipType));
                    } else if (map.get(parentId) != null) {
                        bean.setVipValidaty(map.get(parentId));
                    }
                }
                GreenDaoUtil.updataUserData(UserInfoUtil.getUserName(), bean);
            }
            // Runs for every successful reply, matched or not, and overwrites the cached
            // "user_info_data" JSON with the full power map.
            UserInfoBean infoBean = new UserInfoBean();
            infoBean.setPower(validateLoginBean.getData().getPowr());
            SPStaticUtils.put("user_info_data",
                    new Gson().toJson(infoBean));
        }
    }


    @Override
    public void setMyOrderData(MyOrderBean myOrderBean) {
        mDialog.dismissDialog();
        String flag = myOrderBean.getFlag();
        // Only "1" sets orderId and orderTime. "2" asks the user to retry, any other flag does
        // nothing, and in both cases orderId stays empty, so confirmPay will refuse.
        if (TextUtils.equals("1", flag)) {
            MyOrderDataBean orderDataBean = myOrderBean.getData();
            orderId = orderDataBean.getOrder_id();
            orderTime = orderDataBean.getOrder_time();
            orderNum.setText("订单号：" + orderId);
        } else {
            if (TextUtils.equals("2", flag))
                ToastUtils.showShort("订单号生成失败,请重试");
        }
    }
}
