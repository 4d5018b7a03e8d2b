/*
 * Lets the user pick WeChat or Alipay for an order named in the launching Intent, then runs that
 * payment and reports success back to the caller. initData reads payPrice and orderCode from the
 * Intent. onClick records the choice in flag and, on confirm, calls payMoneyWechart or payMoney;
 * each posts order_code and app_id to a server endpoint to get signed payment data. The Alipay
 * path blocks on a worker thread and hands the status to mHandler, while the WeChat outcome comes
 * back as a WechartEvent delivered to onEvent. Both success paths set RESULT_OK with a true
 * "result" extra before finishing.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.SubmitOrderBean;
import com.pelvavex.youti.app.bean.WeChatCourseDataBean;
import com.pelvavex.youti.app.event.WechartEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.Constants;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayTypeActivity extends AppBaseActivity {

    /**
     * Message code for an Alipay result; mHandler also handles what == 2, which only finishes the
     * activity.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.rl_wxPay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_zfbPay)
    RelativeLayout rlZfbPay;
    @BindView(R.id.confirmPay)
    TextView confirmPay;
    @BindView(R.id.wxCheckBox)
    ImageView wxCheckBox;
    @BindView(R.id.zfbCheckBox)
    ImageView zfbCheckBox;

    /**
     * Both come from the launching Intent in initData and are null if those extras are absent;
     * orderCode is the only order data sent to either payment endpoint.
     */
    private String payPrice, orderCode;

    /**
     * Stays 0 until the user taps a payment row, so confirmPay refuses to start a payment until a
     * method is chosen; the last tap wins.
     */
    private int flag = 0;// 1--微信支付 2--支付宝支付

    private PayResult payResult;
    /**
     * Created in regToWx from the appid the server returns, so it is null until a WeChat response
     * with all fields filled arrives.
     */
    private IWXAPI iwxapi;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is tied to
     * the main thread's Looper; messages sent from the Alipay worker thread are therefore handled
     * on the UI thread, where setResult, finish and toasts run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // 判断resultStatus 为"9000"则代表支付成功
                    String obj = (String) msg.obj;
                    LogUtil.e("ondestroy", "===" + obj);
                    // Any other status, including null, counts as failure; the activity stays open
                    // so the user can try again or switch method.
                    if ("9000".equals(obj)) {
                        Intent intent = new Intent();
                        LogUtil.e("statusCode", "====" + obj);
                        intent.putExtra("result", true);
                        // -1 is Activity.RESULT_OK; the caller gets the boolean "result" extra set
                        // to true.
                        setResult(-1, intent);
                        finish();
                    } else {
                        ToastUtils.showShort("支付失败!");
                    }
                    break;
                // Sent 500 ms after a successful WeChat event; see onEvent.
                case 2:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        payPrice = getIntent().getStringExtra("payPrice");
        orderCode = getIntent().getStringExtra("orderCode");
        tvTitle.setText("订单确认");
        back.setImageResource(R.drawable.fanhui_huise);
        register.setVisibility(View.GONE);
        // The price string is shown exactly as received; a missing extra shows as "null" because
        // of string concatenation.
        confirmPay.setText("确认支付 " + payPrice);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void finish() {
        super.finish();
        // The back icon and both success paths all close through this override, so each of them
        // plays the close animation.
        overridePendingTransition(0, R.anim.close);
    }

    /**
     * Receives the WeChat payment outcome on the main thread. On success the result is set at
     * once, but finish is deferred 500 ms through mHandler message 2; on failure only a toast is
     * shown and the activity stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WechartEvent wechartEvent) {
        if (wechartEvent.isB()) {
            Intent intent = new Intent();
            intent.putExtra("result", true);
            setResult(-1, intent);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }, 500);
        } else {
            ToastUtils.showShort("支付失败!");
        }

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_paytype;
    }

    @OnClick({R.id.back, R.id.rl_wxPay, R.id.rl_zfbPay, R.id.confirmPay})
    public void onClick(View view) {
        // Row taps only change the selection and its highlight; nothing is sent to the server
        // until confirmPay is tapped.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_wxPay:
                flag = 1;
                rlWxPay.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                wxCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.ddqr_dui));
                rlZfbPay.setBackgroundColor(getResources().getColor(R.color.color_f));
                zfbCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.ddqr_mo));
                break;
            case R.id.rl_zfbPay:
                flag = 2;
                rlWxPay.setBackgroundColor(getResources().getColor(R.color.color_f));
                wxCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.ddqr_mo));
                rlZfbPay.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                zfbCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.ddqr_dui));
                break;
            case R.id.confirmPay:
                // 2 means Alipay and 1 means WeChat, matching the values set by the row handlers
                // above.
                if (flag == 2) {
                    payMoney(orderCode);
                } else if (flag == 1) {
                    payMoneyWechart(orderCode);
                } else {
                    ToastUtils.showShort("请先选择支付方式");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a new IWXAPI for the given appid, replacing any earlier instance, and
     * registers that appid before sendReq is called on it.
     */
    private void regToWx(String appid) {
        iwxapi = WXAPIFactory.createWXAPI(this, appid, true);
        iwxapi.registerApp(appid);
    }

    /**
     * Requests signed WeChat pay parameters for the order and passes them to WeChat through
     * iwxapi. The outcome does not return here; it arrives later as a WechartEvent in onEvent.
     */
    private void payMoneyWechart(String orderCode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_code", orderCode);
        // 微信appid
        builder.add("app_id", "YOUR_WECHAT_APP_ID");
        HttpClientManager.getWechatPayInfo(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<WeChatCourseDataBean>() {
                    @Override
                    public void onResponse(String msg, final WeChatCourseDataBean bean) {
                        super.onResponse(msg, bean);
                        // The response is handled on a new thread; any exception there, including
                        // one from a null bean, is only printed.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    String appid = bean.getAppid();
                                    String partnerid = bean.getPartnerid();
                                    String prepayid = bean.getPrepayid();
                                    String packageX = bean.getPackageX();
                                    String noncestr = bean.getNoncestr();
                                    String timestamp = bean.getTimestamp();
                                    String sign = bean.getSign();
                                    // All seven fields must be non-empty; if any is missing,
                                    // nothing is sent and the user sees no message.
                                    if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(partnerid) && !TextUtils.isEmpty(prepayid)
                                        && !TextUtils.isEmpty(packageX) && !TextUtils.isEmpty(noncestr) && !TextUtils.isEmpty(timestamp)
                                        && !TextUtils.isEmpty(sign)) {
                                        regToWx(appid);
                                        // The appid from the response is persisted under
                                        // Constants.WECAHRTAPPID with SPStaticUtils after
                                        // registration.
                                        SPStaticUtils.put(Constants.WECAHRTAPPID, appid);
                                        final PayReq req = new PayReq();
                                        req.appId = appid;
                                        req.partnerId = partnerid;
                                        req.prepayId = prepayid;
                                        req.packageValue = packageX;
                                        req.nonceStr = noncestr;
                                        req.timeStamp = timestamp;
                                        req.sign = sign;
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
                    public void onError(final int errCode, final String errMsg) {
                        // runOnUiThread puts the toast on the main thread whichever thread
                        // delivers this callback.
                        runOnUiThread(() -> ToastUtils.showShort(errMsg));
                    }

                    @Override
                    public void onNetError() {
                        ToastUtils.showShort("请连接网络");
                    }
                });
    }

    /**
     * Fetches an Alipay order string for the order and runs PayTask.payV2 with it on a worker
     * thread, because that call blocks until the Alipay flow ends; the status then goes to
     * mHandler as SDK_PAY_FLAG.
     */
    private void payMoney(String order_code) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_code", order_code);
        // 支付宝appid
        builder.add("app_id", "YOUR_ALIPAY_APP_ID");
        HttpClientManager.getAliPayCourseData(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            // The raw body is parsed here by hand; ResponseBody.string() consumes
                            // the body, so it can be read only once.
                            String s = responseBody.string();
                            LogUtil.e("getHttpData", "" + s);
                            final SubmitOrderBean submitOrderBean = GsonUtils.fromJson(s, SubmitOrderBean.class);

                            // Only flag == 1 with a non-empty param starts a payment; an empty
                            // param does nothing, and any other flag shows the server's infos
                            // text.
                            if (submitOrderBean.getFlag() == 1) {
                                final String param = submitOrderBean.getData().getParam();
                                if (!TextUtils.isEmpty(param)) {
                                    final Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(PayTypeActivity.this);
                                            // The second argument true lets the Alipay SDK show
                                            // its own loading indicator; the map comes back once
                                            // the payment flow finishes.
                                            Map<String, String> result = alipay.payV2(param, true);

                                            payResult = new PayResult(result);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            // Only the resultStatus string is forwarded, and
                                            // mHandler compares it with the success code.
                                            msg.obj = payResult.getResultStatus();
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else {
                                // The toast is posted to the UI thread because this callback's
                                // thread depends on the observable's schedulers.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(submitOrderBean.getInfos());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(() -> ToastUtils.showShort("支付失败!"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> ToastUtils.showShort("支付失败!"));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
