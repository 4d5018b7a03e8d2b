/*
 * Shows the detail screen for one course order. It reads the order and course ids from the
 * launching Intent and asks OrderCourseDetailControl to load the detail. When the control calls
 * setOrderCouseDetailData, the screen fills the order number, the payment-state block, the course
 * or package list and the delivery address, then reveals baseRl. Status, payable fee and order
 * time are kept in fields so the click handler can later forward orderCode and payPrice to
 * PayTypeActivity. Cancel goes back through the control, and back returns RESULT_OK to the caller.
 * Tapping signUp or any list row opens the course detail for the Intent's course id through a
 * service looked up with ARouter.
 */
package com.pelvavex.youti.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.PackagesAdapter;
import com.pelvavex.youti.app.bean.OrderCourseDetailsBean;
import com.pelvavex.youti.app.bean.OrderCourseListBean;
import com.pelvavex.youti.app.bean.OrderCourses;
import com.pelvavex.youti.app.control.OrderCourseDetailControl;
import com.pelvavex.youti.app.interfaces.OrderCourseDetailIF;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.view.MyListView;

/**
 * @des 订单详情
 */
public class OrderCourseDetailActivity extends AppBaseActivity implements OrderCourseDetailIF, AdapterView.OnItemClickListener {

    /**
     * ButterKnife fills these views from the layout named in initView(Bundle), and the binding
     * class clears them again in unbind.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.order_nums)
    TextView orderNums;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.course_money)
    TextView courseMoney;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.unusedRl)
    LinearLayout unusedRl;
    @BindView(R.id.baseRl)
    RelativeLayout baseRl;
    @BindView(R.id.signUp)
    TextView signUp;
    @BindView(R.id.addressView)
    RelativeLayout addressView;
    @BindView(R.id.rl_pay_free)
     RelativeLayout rl_pay_free;
    @BindView(R.id.tv_free_name)
     TextView tv_free_name;

    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.receiverPhone)
    TextView receiverPhone;
    @BindView(R.id.receiverAddress)
    TextView receiverAddress;

    /**
     * Both ids come from the launching Intent in initView() and are handed to the control;
     * reSignUp also reuses courseId.
     */
    private String orderId;
    private String courseId;
    private OrderCourseDetailControl control;
    /**
     * Set only when the detail arrives, so a pay tap before that forwards a null "orderCode"
     * extra.
     */
    private String orderCode;
    public MyProgressDialog dialog;
    /**
     * status, payPrice and order_time are copied from the loaded detail in payStatus; only
     * payPrice is read again later, by the pay click.
     */
    private String status;
    private String payPrice;
    private String order_time;

    /**
     * The extra keys "order_id" and "course_id" must match the ones initView reads. The caller
     * receives requestCode in onActivityResult, with RESULT_OK when the back view is tapped.
     */
    public static void ActionStartForResult(Activity activity, String order_id,String course_id, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("order_id", order_id);
        intent.putExtra("course_id", course_id);
        intent.setClass(activity, OrderCourseDetailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dialog = new MyProgressDialog(this);
        // initView already issues the detail request, so the list listener is attached after
        // loading has started; rows only exist once the response fills the adapter.
        initView();
        setLinsener();
    }

    private void setLinsener() {
        lv.setOnItemClickListener(this);
    }



    private void initView() {
        orderId = getIntent().getStringExtra("order_id");
        courseId = getIntent().getStringExtra("course_id");
        back.setImageResource(R.drawable.fanhui_huise);
        tvTitle.setText("订单详情");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        register.setVisibility(View.GONE);
        control = new OrderCourseDetailControl(OrderCourseDetailActivity.this, OrderCourseDetailActivity.this, orderId,courseId);
        // The control reports back through setOrderCouseDetailData, message or the two error
        // callbacks; the fields it reads (orderId, courseId) are set just above.
        control.getOrderDetailData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against the activity being destroyed before initData created the dialog.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * 课程包
     *
     * @param orderCouseDetailData
     */
    private void packages(OrderCourseDetailsBean orderCouseDetailData) {
        // Only the first course is consulted, so getCourses() needs at least one element and
        // is_package must be non-null. With "1", the list shows that course's package members,
        // each stamped with the parent's monthly and validity values so the adapter can show them.
        // With "2", the whole course list is shown instead. Any other value leaves lv as the
        // layout defines it.
        String is_package = orderCouseDetailData.getData().getCourses().get(0).getIs_package();
        if (is_package.equals("1")) {
            lv.setVisibility(View.VISIBLE);
            List<OrderCourseListBean> course_package_list = orderCouseDetailData.getData().getCourses().get(0).getCourse_package_list();
            for (OrderCourseListBean bean : course_package_list
                    ) {
                bean.setCourse_monthly(orderCouseDetailData.getData().getCourses().get(0).getCourse_monthly());
                bean.setCourse_validity(orderCouseDetailData.getData().getCourses().get(0).getCourse_validity());
            }
            // The adapter takes either the package list or the course list, with the other
            // argument null, matching the two branches.
            PackagesAdapter adapter = new PackagesAdapter(this, orderCouseDetailData.getData().getCourses().get(0).getCourse_package_list(), null);
            lv.setAdapter(adapter);
        } else if (is_package.equals("2")) {
            lv.setVisibility(View.VISIBLE);
            PackagesAdapter adapter = new PackagesAdapter(this, null, orderCouseDetailData.getData().getCourses());
            lv.setAdapter(adapter);
        }
    }

    /**
     * 根据支付状态展示布局
     *
     * @param orderCouseDetailData
     */
    private void payStatus(OrderCourseDetailsBean orderCouseDetailData) {
        LogUtil.e("=========","OrderCourseDetailsBean======"+orderCouseDetailData.toString());
        status = orderCouseDetailData.getData().getOrder_status();
        payPrice = orderCouseDetailData.getData().getPay_fee();
        order_time = orderCouseDetailData.getData().getOrder_time();
        // Status "1" shows order number, payment method, course price and pay time, and hides
        // signUp, unusedRl and the fee row. Status "0" shows unusedRl and the fee row with the
        // order time in payTime. Status "4" shows signUp and the fee row with the order time.
        // Other values change nothing, and a null status throws on equals.
        if (status.equals("1")) {
            signUp.setVisibility(View.GONE);
            unusedRl.setVisibility(View.GONE);
            orderNums.setVisibility(View.VISIBLE);
            payWay.setVisibility(View.VISIBLE);
            courseMoney.setVisibility(View.VISIBLE);
            payTime.setVisibility(View.VISIBLE);
            rl_pay_free.setVisibility(View.GONE);
            // Any pay_type other than "1", including unexpected codes, is shown as bank payment.
            if (orderCouseDetailData.getData().getPay_type().equals("1")) {
                payWay.setText("支付方式：在线支付");
            } else {
                payWay.setText("支付方式：银行付款");
            }
            // Only the exact string "0" is padded, giving "¥ 0.00". Any other string appears
            // verbatim, e.g. "199" becomes "课程金额：¥ 199".
            if (TextUtils.equals(orderCouseDetailData.getData().getCourse_price(),"0")){

                courseMoney.setText("课程金额：¥ 0.00");

            }else {


                courseMoney.setText("课程金额：¥ " + orderCouseDetailData.getData().getCourse_price());

            }
            payTime.setText("付款时间：" + DateUtils.changeTimeFormat(orderCouseDetailData.getData().getPay_time(), "yyyy-MM-dd HH:mm"));

        } else if (status.equals("0")) {
            signUp.setVisibility(View.GONE);
            unusedRl.setVisibility(View.VISIBLE);
            orderNums.setVisibility(View.VISIBLE);
            payWay.setVisibility(View.GONE);
            courseMoney.setVisibility(View.GONE);
            payTime.setVisibility(View.VISIBLE);
            rl_pay_free.setVisibility(View.VISIBLE);
            payTime.setText("下单时间：" + order_time);
            payTime.setText("下单时间：" + DateUtils.changeTimeFormat(order_time, "yyyy-MM-dd HH:mm"));
        } else if (status.equals("4")) {
            signUp.setVisibility(View.VISIBLE);
            unusedRl.setVisibility(View.GONE);
            orderNums.setVisibility(View.VISIBLE);
            payWay.setVisibility(View.GONE);

            courseMoney.setVisibility(View.GONE);

            payTime.setVisibility(View.VISIBLE);
            rl_pay_free.setVisibility(View.VISIBLE);
            payTime.setText("下单时间：" + DateUtils.changeTimeFormat(order_time, "yyyy-MM-dd HH:mm"));
        }
    }


    /**
     * @desc 收货地址
     */
    private void orderAddress(OrderCourseDetailsBean orderCouseDetailData) {

        String receive_address = orderCouseDetailData.getData().getReceive_address();
        String receive_name = orderCouseDetailData.getData().getReceive_name();
        String receive_phone = orderCouseDetailData.getData().getReceive_phone();

        // The block is hidden only when all three values are empty or null. If any one is present,
        // all three are written and the missing ones show blank.
        if (TextUtils.isEmpty(receive_address) && TextUtils.isEmpty(receive_name)&&TextUtils.isEmpty(receive_phone)){
            addressView.setVisibility(View.GONE);
        }else {

            addressView.setVisibility(View.VISIBLE);

            receiver.setText(receive_name);
            receiverPhone.setText(receive_phone);
            receiverAddress.setText(receive_address);
        }




    }



    @Override
    public void requestError() {

    }

    @Override
    public void requestErrorNet() {

    }

    @Override
    public void setOrderCouseDetailData(OrderCourseDetailsBean orderCouseDetailData) {
        // The order code and fee are written for every status before the status-specific
        // visibility runs. baseRl is revealed last, so the screen appears only after all parts are
        // filled.
        orderCode = orderCouseDetailData.getData().getOrder_code();
        orderNums.setText("订单编号：" + orderCode);
        // The fee text is always set, but its row rl_pay_free is visible only for statuses "0" and
        // "4".
        tv_free_name.setText( orderCouseDetailData.getData().getPay_fee());

        payStatus(orderCouseDetailData); //付款状态
        packages(orderCouseDetailData);
        orderAddress(orderCouseDetailData);

        baseRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void message(String message) {
        // Shows the control's message and closes the screen without setting a result.
        ToastUtils.showShort(message);
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.orderdetial;
    }


    @OnClick({R.id.back, R.id.signUp, R.id.cancel, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Only this path sets RESULT_OK; leaving any other way leaves the result unset
                // here.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.signUp:
                reSignUp();
                break;
            case R.id.cancel:
                //   取消订单取消未支付的订单
                control.cancelOrder();
                break;
            case R.id.pay:
                //去支付
                Intent intent = new Intent(OrderCourseDetailActivity.this, PayTypeActivity.class);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("payPrice", payPrice);
                startActivity(intent);
                break;
        }
    }

    /**
     * @desc 跳转课程详情
     */
    private void reSignUp() {

        // Always opens the course from the launching Intent's courseId, whichever row or button
        // triggered it.
        ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(courseId);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Filters by list id so that only taps on lv reach reSignUp; lv is the only list this
        // class registers.
        switch (parent.getId()) {
            case R.id.lv:

                reSignUp();
                break;
        }
    }
}
