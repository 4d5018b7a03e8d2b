/*
 * Lets the user pick Alipay or WeChat for an order passed in through the intent extras order_code,
 * price and course_id, then starts that payment. Its result leads to either the success screen or
 * a failure toast. Alipay goes through AliPayCourseControl, whose callbacks setAliPayData and
 * requestError are implemented here; the signed order string is paid on a worker thread and the
 * result map is posted to mHandler. WeChat fetches signed pay parameters over HTTP, sends them to
 * the WeChat app, and learns the outcome later from a WechartEvent on the main thread. Both
 * success paths post OrderPayCourseEvent and close the activities up to and including
 * OrderConfirmActivity.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.AliPayCourseBean;
import com.pelvavex.youti.app.bean.WeChatCourseDataBean;
import com.pelvavex.youti.app.control.AliPayCourseControl;
import com.pelvavex.youti.app.event.OrderPayCourseEvent;
import com.pelvavex.youti.app.event.WechartEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.AliPayCourseIF;
import com.pelvavex.youti.app.utils.Constants;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.PayCourseResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends AppBaseActivity implements AliPayCourseIF {


    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.aliImg)
    ImageView aliImg;
    @BindView(R.id.wxImg)
    ImageView wxImg;
    /**
     * Only "0" and "1" have meaning: confirmPay calls invokeAliPay for "0", invokeWxPay for "1",
     * and does nothing for any other value.
     */
    private String payType = "0";//默认支付宝支付
    private String mOrder_code;
    /**
     * Set as the what of each Alipay result message; handleMessage does not read it and treats
     * every message as a pay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String mPrice;
    /**
     * Created only in invokeAliPay, so requestError and setAliPayData rely on that call having run
     * before they dismiss it.
     */
    private MyProgressDialog mDialog;

    private MyProgressDialog mWeChatDialog;
    private String mCourse_id;
    @BindView(R.id.tvOrderPrice)
    TextView mTvOrderPrice;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_orderpay;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("订单支付");
        Bundle bundle = getIntent().getExtras();
        // Missing extras become empty strings, which confirmPay and the invoke methods treat as a
        // failed order and answer with a toast.
        mOrder_code = bundle.getString("order_code", "");
        mPrice = bundle.getString("price", "");
        mCourse_id = bundle.getString("course_id", "");
    }


    @OnClick({R.id.headBack, R.id.aliPay, R.id.wxPay, R.id.confirmPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.aliPay:
                // The two images act as a radio pair: selecting one method always resets the other
                // to the default icon.
                aliImg.setImageResource(R.drawable.btn_pay_sel);
                wxImg.setImageResource(R.drawable.btn_pay_def);
                payType = "0";
                break;
            case R.id.wxPay:
                payType = "1";
                aliImg.setImageResource(R.drawable.btn_pay_def);
                wxImg.setImageResource(R.drawable.btn_pay_sel);
                break;
            case R.id.confirmPay:
                // An empty price stops both methods here; the invoke methods repeat this check and
                // add one for the order code.
                if (!TextUtils.isEmpty(mPrice)) {
                    if (TextUtils.equals("0", payType)) { //支付宝支付
                        invokeAliPay();
                    } else if (TextUtils.equals("1", payType)) {
                        invokeWxPay();
                    }
                } else {
                    showNormalToast("支付金额为空,请重新提交订单");
                }
                break;
        }
    }

    /**
     * 支付宝  支付接口
     */
    private void invokeAliPay() {
        if (TextUtils.isEmpty(mPrice)) {
            showNormalToast("价格获取失败,请重新购买");
        } else if (TextUtils.isEmpty(mOrder_code)) {
            showNormalToast("获取订单号失败");
        } else {
            mDialog = new MyProgressDialog(this, "正在核对支付信息...");
            mDialog.showDialog();
            // The new control object is not kept; this activity, passed in as an AliPayCourseIF,
            // is where setAliPayData and requestError are implemented.
            new AliPayCourseControl(this, this, mOrder_code);
        }
    }

    /**
     * 微信支付
     */
    private void invokeWxPay() {
        if (TextUtils.isEmpty(mPrice)) {
            showNormalToast("价格获取失败,请重新购买");
        } else if (TextUtils.isEmpty(mOrder_code)) {
            showNormalToast("获取订单号失败");
        } else {
            mWeChatDialog = new MyProgressDialog(this, "正在核对支付信息...");
            mWeChatDialog.showDialog();



            // The request carries only the order code and the app id; the price is not sent.
            FormBody.Builder mBuilder = new FormBody.Builder();
            mBuilder.add("order_code", mOrder_code);
            mBuilder.add("app_id", "YOUR_WECHAT_APP_ID");



            HttpClientManager.getWechatPayInfo(this, mBuilder)
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new NetObserver<WeChatCourseDataBean>() {

                        @Override
                        public void onResponse(String flag, WeChatCourseDataBean bean) {
                            super.onResponse(flag, bean);
                            // The dialog is closed before the response is checked, so an
                            // incomplete response ends with no dialog and no message.
                            mWeChatDialog.dismissDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        final String appid = bean.getAppid();
                                        final String partnerid = bean.getPartnerid();
                                        final String prepayid = bean.getPrepayid();
                                        final String packageX = bean.getPackageX();
                                        final String noncestr = bean.getNoncestr();
                                        final String timestamp = bean.getTimestamp();
                                        final String sign = bean.getSign();
                                        // All seven signed fields must be non-empty; if any is
                                        // missing, nothing is sent. A null bean throws inside the
                                        // try, where the exception is only printed.
                                        if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(partnerid) && !TextUtils.isEmpty(prepayid)
                                                && !TextUtils.isEmpty(packageX) && !TextUtils.isEmpty(noncestr) && !TextUtils.isEmpty(timestamp)
                                                && !TextUtils.isEmpty(sign)) {
                                            // regToWx must run before sendReq because it is what
                                            // creates iwxapi; the app id is also saved under
                                            // Constants.WECAHRTAPPID.
                                            OrderPayActivity.this.regToWx(appid);
                                            SPStaticUtils.put(Constants.WECAHRTAPPID, appid);
                                            PayReq request = new PayReq();
                                            request.appId = appid;
                                            request.partnerId = partnerid;
                                            request.prepayId = prepayid;
                                            request.packageValue = packageX;
                                            request.nonceStr = noncestr;
                                            request.timeStamp = timestamp;
                                            request.sign = sign;
                                            iwxapi.sendReq(request);
                                            LogUtil.e("mHandler", "mHandler");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            mWeChatDialog.dismissDialog();
                            //处理错误
                            OrderPayActivity.this.runOnUiThread(() -> ToastUtils.showShort(desc));
                        }

                        @Override
                        public void onNetError() {
                            mWeChatDialog.dismissDialog();
                            showNormalToast("请连接网络");
                        }
                    });


        }
    }

    private IWXAPI iwxapi;

    /**
     * Replaces iwxapi on every payment, building it with the app id that came back in the pay
     * response rather than a fixed one.
     */
    private void regToWx(String wechatAppId) {
        iwxapi = WXAPIFactory.createWXAPI(this, wechatAppId, true); // 初始化api
        iwxapi.registerApp(wechatAppId); // 将该app注册到微信
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        showNormalToast("请连接网络");
    }

    @Override
    public void setAliPayData(final AliPayCourseBean aliPayBean) {
        mDialog.dismissDialog();
        // Only flag "1" starts a payment; any other flag closes the dialog and does nothing more.
        if (TextUtils.equals("1", aliPayBean.getFlag())) {
            final String data = aliPayBean.getData().getParam();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // PayTask.payV2 blocks until Alipay returns, so the result map is handed back
                    // through mHandler instead of touching views on this worker thread.
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Built with no Looper argument while the activity is constructed, so it handles messages on
     * the main thread, where starting activities and showing toasts happen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayCourseResult payResult = new PayCourseResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            LogUtil.e("resultInfo", "=======" + payResult.getResult());
            Intent intent = new Intent();
            // Only status 9000 counts as paid; any other status, including a null one, shows the
            // failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                Bundle bundle = new Bundle();
                bundle.putString("price", mPrice);
                bundle.putString("course_id", mCourse_id);
                startActivity(PaySuccessActivity.class, bundle);
                EventBus.getDefault().post(new OrderPayCourseEvent(true));
                // true also finishes OrderConfirmActivity itself, along with the activities above
                // it, clearing the order flow after the success screen has been started.
                ActivityUtils.finishToActivity(OrderConfirmActivity.class, true);
            } else {
                showNormalToast("订单支付失败");
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WechartEvent wechartEvent) {
        // Same success path as the Alipay handler, keyed on isB() instead of a result status.
        if (wechartEvent.isB()) {
            Bundle bundle = new Bundle();
            bundle.putString("price", mPrice);
            bundle.putString("course_id", mCourse_id);
            startActivity(PaySuccessActivity.class, bundle);
            EventBus.getDefault().post(new OrderPayCourseEvent(true));
            ActivityUtils.finishToActivity(OrderConfirmActivity.class, true);
        } else {
            showNormalToast("订单支付失败");
        }

    }

    private void showNormalToast(String text) {
        ToastUtils.showShort(text);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus, so no WechartEvent reaches onEvent
        // after destruction.
        EventBus.getDefault().unregister(this);
    }
    /**
     * A null bundle starts clz with no extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
