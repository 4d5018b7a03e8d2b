/*
 * Shows a course order for confirmation, lets the user choose a coupon, and submits the order
 * before moving on to payment. initData parses the order from an intent extra, fills the course
 * views, then fetches the coupons for the course. availableTickets and the shared currentPosition
 * hold the coupon choice, which updateCouponData turns into the shown discount and final price.
 * The coupon dialog receives the same list and position object and calls back to refresh the
 * display. Submitting checks the mailing fields when a book is included, posts the order, and on
 * success opens OrderPayActivity; leaving goes through a confirmation popup.
 */
package com.pelvavex.youti.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.OrderConfirmBean;
import com.pelvavex.youti.app.bean.SubmitOrderBean;
import com.pelvavex.youti.app.bean.TicketInfoBean;
import com.pelvavex.youti.app.bean.UsedTicket;
import com.pelvavex.youti.app.fragment.CouponListDialogFragment;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class OrderConfirmActivity extends AppBaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.courseName)
    TextView courseName;
    @BindView(R.id.courseHours)
    TextView courseHours;
    @BindView(R.id.courseImg)
    ImageView courseImg;
    @BindView(R.id.coursePrice)
    TextView coursePrice;
    @BindView(R.id.moneySymbol)
    TextView moneySymbol;
    @BindView(R.id.courseEndTime)
    TextView courseEndTime;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.useState)
    TextView useState;
    @BindView(R.id.orderArea)
    LinearLayout orderArea;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userArea)
    EditText userArea;
    @BindView(R.id.userPhoneNum)
    EditText userPhoneNum;

    private OrderConfirmBean orderConfirmBean;
    /**
     * Empty string rather than null so it can be added to form bodies directly.
     */
    private String courseId = "";
    private String order_code="";
    private String coursePriceStr="";
    /**
     * Stays empty until a submit happens with a coupon selected.
     */
    private String coupon_code = "";
    /**
     * Filled from the coupon response and handed by reference to the coupon dialog.
     */
    private ArrayList<UsedTicket> availableTickets = new ArrayList<>();
    private CouponListDialogFragment mBottomSheetDialogFragment;
    /**
     * Index into availableTickets of the chosen coupon, with -1 meaning none; one AtomicInteger
     * instance is shared with the dialog, so both sides read and write the same value.
     */
    private AtomicInteger currentPosition = new AtomicInteger(-1);
    private MyProgressDialog mDialog;


    /**
     * Packs the bean as a Serializable extra under "orderConfirmBean" and starts this activity for
     * a result with the given request code.
     */
    public static void ActionStartForResult(Activity mActivity, OrderConfirmBean mOrderconifirmbean, int requestCode) {
        Intent intent = new Intent(mActivity, OrderConfirmActivity.class);
        Bundle bundle  = new Bundle();
        bundle.putSerializable("orderConfirmBean", mOrderconifirmbean);
        intent.putExtras(bundle);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public static void ActionStart(Context mContext, OrderConfirmBean orderconfimbean) {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderConfirmBean", orderconfimbean);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_orderconfirm1;
    }

    @Override
    public void initData(Bundle bundle) {
        // The order arrives as a JSON string extra and is parsed into the bean that every later
        // step reads.
        String courseJson = getIntent().getStringExtra("orderConfirmJson");
        orderConfirmBean = GsonUtils.fromJson(courseJson, OrderConfirmBean.class);
        tvTitle.setText("订单确认");
        register.setVisibility(View.GONE);
        courseId = TextUtils.isEmpty(orderConfirmBean.getCourseId()) ? "" : orderConfirmBean.getCourseId();
        courseName.setText(orderConfirmBean.getCourseName());
        courseHours.setText(orderConfirmBean.getCourseHour()+"课时");
        String endTimeStr = orderConfirmBean.getCourseEndTime();
        String endTime = orderConfirmBean.getCourseMonthly();
        // A non-empty end time other than "0" is shown as a formatted date; otherwise validity is
        // shown in days from getCourseMonthly, e.g. "有效期30天".
        if(!TextUtils.isEmpty(endTimeStr) && !TextUtils.equals("0", endTimeStr)){
            courseEndTime.setText("有效期截至" + DateUtils.changeTimeFormat(endTimeStr));
        }else{
            courseEndTime.setText("有效期" + endTime+"天");
        }
        coursePriceStr = orderConfirmBean.getCoursePrice();
        coursePrice.setText(coursePriceStr);
        // moneySymbol holds the payable amount with the currency sign; it starts at the full price
        // until a coupon is applied.
        moneySymbol.setText("¥"+coursePriceStr);
        isDisplayArea(orderConfirmBean);
        Glide.with(this).load(orderConfirmBean.getCourseImageUrl()).placeholder(R.drawable.bg_evaluation).into(courseImg);
        getCouponData();
    }

    /**
     * Only "0" hides and "1" shows the mailing area; any other value leaves the layout's default
     * visibility.
     */
    private void isDisplayArea(OrderConfirmBean orderConfirmBean) {
        String type = orderConfirmBean.getComplimentaryBook();
        if ("0".equals(type)) {
            orderArea.setVisibility(View.GONE);
        } else if( "1".equals(type)){
            orderArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests coupons for the course. On success the first coupon is preselected; an empty list,
     * a server error or a network error all disable the coupon row instead.
     */
    private void getCouponData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseId);
        HttpClientManager.couponGetList(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new NetObserver<TicketInfoBean>() {
                    @Override
                    public void onResponse(String msg, TicketInfoBean response) {
                        super.onResponse(msg, response);

                        // The response is appended to the existing list object rather than
                        // replacing it, so the dialog holding that same list sees the entries.
                        availableTickets.addAll(response.getAvailable());
                        if(availableTickets.size()==0){
                            hasNoCoupon();
                            return;
                        }
                        // Preselects the first coupon and flags it selected so the dialog shows it
                        // checked.
                        currentPosition.set(0);
                        availableTickets.get(currentPosition.get()).setSelect(true);
                        updateCouponData(currentPosition.get());
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        hasNoCoupon();
                    }

                    @Override
                    public void onNetError() {
                        hasNoCoupon();
                    }
                });
    }

    /**
     * A negative position shows "不使用" and the full price; otherwise it shows the coupon's face
     * value and the reduced price, e.g. price "99" with parvalue 10 gives "-10.0元" and "¥89.00".
     * Both branches restore the arrow icon and clickability that hasNoCoupon removes.
     */
    private void updateCouponData(int position) {
        if(position<0){
            useState.setText("不使用");
            useState.setTextColor(getResources().getColor(R.color.color_6));
            moneySymbol.setText("¥"+coursePriceStr);
        }else{
            UsedTicket ticket = availableTickets.get(position);
            useState.setText(String.format("-%1$.1f元", ticket.getParvalue()));
            useState.setTextColor(getResources().getColor(R.color.color_ff6849));

            // The price string is parsed again on every call, so coursePriceStr has to be numeric
            // whenever a coupon is applied.
            float coursePrice = Float.parseFloat(coursePriceStr);
            float f = coursePrice - ticket.getParvalue();
            moneySymbol.setText(String.format("¥%1$.2f", f));

        }

        Drawable drawable = getResources().getDrawable(R.drawable.icon_go_order);
        useState.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        useState.setCompoundDrawablePadding(DensityUtil.dip2px(this, 5));
        useState.setClickable(true);
    }

    /**
     * Making the row unclickable means showCouponDialog cannot be reached through it.
     */
    private void hasNoCoupon(){
        useState.setClickable(false);
        useState.setText("无可用优惠券");
        useState.setTextColor(getResources().getColor(R.color.color_a));
        useState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @OnClick({R.id.back, R.id.submitOrder, R.id.useState})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Shows the same confirmation as the system back button.
                popDialog(null);
                break;
            case R.id.submitOrder:
                // "1" means a book is mailed, so name, address and phone must all be filled. They
                // are checked in that order, and only the first gap is reported.
                if (orderConfirmBean.getComplimentaryBook().equals("1")) {
                    //有免费教材的订单
                    if (TextUtils.isEmpty(userName.getText().toString())) {
                        ToastUtils.showShort("有实体材料邮寄，请填写姓名");
                    } else if (TextUtils.isEmpty(userArea.getText().toString())) {
                        ToastUtils.showShort("有实体材料邮寄，请填写地址");
                    } else if (TextUtils.isEmpty(userPhoneNum.getText().toString())) {
                        ToastUtils.showShort("有实体材料邮寄，请填写电话号码");
                    } else {
                        submitOrderData();
                    }
                } else {
                    //无免费教材的订单
                    submitOrderData();
                }
                break;
            case R.id.useState:
                showCouponDialog();
                break;
        }
    }

    private void submitOrderData() {
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseId);
        // The coupon code is read at submit time, so the latest choice made in the dialog is sent.
        coupon_code = currentPosition.get() >= 0 ? availableTickets.get(currentPosition.get()).getCode() : "";
        builder.add("coupon_code", coupon_code);
        builder.add("client_type","3");
        // The mailing fields are always sent, and are empty when no book is included.
        builder.add("consignee", userName.getText().toString());
        builder.add("delivery_address", userArea.getText().toString());
        builder.add("consignee_phone", userPhoneNum.getText().toString());
        HttpClientManager.orderAdd2(this, builder)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // The body is read as a string and parsed; any exception lands in the
                            // catch, and finally always dismisses the progress dialog.
                            SubmitOrderBean submitOrderBean = GsonUtils.fromJson(value.string(), SubmitOrderBean.class);
                            order_code = submitOrderBean.getData() == null ? "" : submitOrderBean.getData().getOrder_code();
                            mDialog.dismissDialog();
                            // Only flag 3 with a non-empty order code goes on to payment; every
                            // other outcome only shows the server's message.
                            if (submitOrderBean.getFlag() == 3) {
                                if (!TextUtils.isEmpty(order_code)) {
                                    Intent intent;
                                    intent = new Intent(OrderConfirmActivity.this,OrderPayActivity.class);
                                    intent.putExtra("order_code",order_code);
                                    intent.putExtra("course_id",courseId);
                                    // Passes the displayed text, including the ¥ sign, as the
                                    // price.
                                    intent.putExtra("price",moneySymbol.getText().toString());
                                    startActivity(intent);
                                    ToastUtils.showShort(submitOrderBean.getInfos());
                                } else {
                                    ToastUtils.showShort(submitOrderBean.getInfos());
                                }
                            }else {
                                ToastUtils.showShort(submitOrderBean.getInfos());
                            }

                        }catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("订单提交失败");
                        }finally {
                            mDialog.dismissDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the progress dialog; no message is shown.
                        mDialog.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // Back opens the confirmation popup instead of closing the screen right away.
        popDialog(null);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Dims the window to half opacity and shows the cancel popup; dismissing it restores full
     * opacity. "textThink" only dismisses the popup, while "textSure" finishes the activity.
     */
    public void popDialog(View view) {
        LayoutInflater flaterInflater = LayoutInflater.from(this);
        View popView = flaterInflater.inflate(R.layout.cancel_order_alert, null);

        View rootView = findViewById(R.id.activity_orderconfirm1);

        final PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundAlpha(0.5f);//设置屏幕透明度
        // Gives the popup a background and focus so it takes key and touch input.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        popupWindow.showAtLocation(rootView, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));

        TextView textThink = (TextView) popView.findViewById(R.id.textThink);

        TextView textSure = (TextView) popView.findViewById(R.id.textSure);

        textThink.setOnClickListener(v -> popupWindow.dismiss());
        textSure.setOnClickListener(v -> finish());


    }

    /**
     * Creates the dialog on first use and otherwise hands it the current list and position object
     * again. The listener is set on every open and redraws from whatever currentPosition holds
     * when it fires.
     */
    public void showCouponDialog(){
        if(mBottomSheetDialogFragment==null){
            mBottomSheetDialogFragment = CouponListDialogFragment.newInstance(availableTickets, currentPosition);
        }else{
            mBottomSheetDialogFragment.setData(availableTickets, currentPosition);
        }
        LogUtil.e("currentPosition", currentPosition.toString()+"");
        mBottomSheetDialogFragment.show(getSupportFragmentManager(), "Dialog");

        mBottomSheetDialogFragment.setOnUIFlashListener(new CouponListDialogFragment.OnUIFlashListener() {
            @Override
            public void onUIFlash() {
                updateCouponData(currentPosition.get());
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses with state loss allowed, since the activity's state may already be saved by
        // the time it is destroyed.
        if(mBottomSheetDialogFragment!=null) mBottomSheetDialogFragment.dismissAllowingStateLoss();
    }
}
