/*
 * Shows a lottery result inside a transparent Dialog, inflating either a success layout or a fail
 * layout into one reusable root view. The caller builds the object, calls setContentView with
 * TYPE_SUCCESS or TYPE_FAIL to inflate and bind that layout's views, and then fills them with
 * setAddress and setSuccessData or with setFailData, before calling show. The view fields are
 * bound only by setContentView, so the data setters must run after it and must match the chosen
 * type. Every user action is reported to one listener as a numeric code, listed in
 * OnExtractPriceCallBackListener.
 */
package com.pelvavex.youti.app.dialoge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.GoodsAddressActivity;
import com.pelvavex.youti.app.bean.ExtractPriceResultBean;
import com.pelvavex.youti.app.bean.ExtractPriceResultInfo;
import com.pelvavex.youti.app.bean.GoodsAddressBean;
import com.pelvavex.youti.app.control.IntegralMallControl;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.youti.app.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖结果弹窗
 */

public class ExtractPriceDialogView {
    /**
     * 类型：成功
     */
    public static final int TYPE_SUCCESS = 0;
    /**
     * 类型：失败
     */
    public static final int TYPE_FAIL = 1;

    /**
     * 跳转创建地址页面--管理收货地址
     */
    public static final int RESULT_NEW_ADDRESS = 0x1;

    /**
     * Must be an Activity whenever the address, modify or exchange buttons are tapped, because
     * their handlers cast it to Activity.
     */
    private Context context;
    private Dialog dialog;
    /**
     * An empty RelativeLayout that is set once as the dialog content; setContentView clears it and
     * refills it, so the same dialog can be reused.
     */
    private ViewGroup rootView;

    private int type;
    private OnExtractPriceCallBackListener onCallBackListener;

    private TextView failTryText;
    private ImageView closeImg;

    private TextView titleText;
    private ImageView coverImg;
    private RelativeLayout createAddressLayout;
    private LinearLayout couponLayout;
    private LinearLayout addressLayout;
    private TextView exchangeText;
    private TextView checkText;

    private TextView modifyAddressText; //修改收货地址
    private TextView nameAddressText;
    private TextView phoneAddressText;
    private TextView addressText;

    //优惠券
    private TextView priceCouponText;
    private TextView titleCouponText;
    private TextView dateCouponText;

    public ExtractPriceDialogView(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * The null check means the Dialog and its root are built only once, by the constructor.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context);
            rootView = new RelativeLayout(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(layoutParams);
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(rootView);
            // The root's parent is the container the framework wraps around the content; it is
            // also made transparent. Any exception here, such as a null parent, is printed and
            // ignored so construction still finishes.
            try {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.setBackgroundResource(android.R.color.transparent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //设置展示类型
    public void setContentView(int type) {
        // The type is stored before the null check, so it is kept even if no layout is inflated.
        this.type = type;
        if (rootView == null)
            return;
        // Clearing first makes a second call replace the previous layout rather than stack a
        // second one on top of it.
        rootView.removeAllViews();
        if (type == TYPE_SUCCESS) {
            // The success layout holds the course, coupon and address views that setSuccessData
            // and setAddress fill in.
            View layoutView = View.inflate(context, R.layout.dialog_extract_price_success, null);
            rootView.addView(layoutView);

            titleText = layoutView.findViewById(R.id.text_title);
            coverImg = layoutView.findViewById(R.id.img_cover);
            createAddressLayout = layoutView.findViewById(R.id.layout_address_create);
            addressLayout = layoutView.findViewById(R.id.layout_address);
            couponLayout = layoutView.findViewById(R.id.layout_coupon);
            exchangeText = layoutView.findViewById(R.id.text_exchange);
            checkText = layoutView.findViewById(R.id.text_check);
            modifyAddressText = layoutView.findViewById(R.id.btn_modify);
            closeImg = layoutView.findViewById(R.id.img_close);
            nameAddressText = layoutView.findViewById(R.id.text_name);
            phoneAddressText = layoutView.findViewById(R.id.text_phone_number);
            addressText = layoutView.findViewById(R.id.text_address);

            priceCouponText = layoutView.findViewById(R.id.text_coupon_price);
            titleCouponText = layoutView.findViewById(R.id.text_coupon_title);
            dateCouponText = layoutView.findViewById(R.id.dateTv);
        } else if (type == TYPE_FAIL) {
            // The fail layout binds only the retry text and the close button, so only setFailData
            // may be used after this branch.
            View layoutView = View.inflate(context, R.layout.dialog_extract_price_fail, null);
            rootView.addView(layoutView);

            failTryText = layoutView.findViewById(R.id.text_try);
            closeImg = layoutView.findViewById(R.id.img_close);
        }

        // Listeners are attached after inflation because they use closeImg from whichever layout
        // was just inflated.
        initListener();
    }

    /**
     * Both ways out of the dialog go through the close button: the back key calls performClick on
     * it, so closing behaves the same either way.
     */
    private void initListener() {
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeImg.performClick(); //点击关闭
                    // Returning true consumes the back key, so the Dialog's own back handling does
                    // not also run.
                    return true;
                }
                return false;
            }
        });
    }

    //设置点击监听
    public ExtractPriceDialogView setCallbackListener(OnExtractPriceCallBackListener onCallBackListener) {
        // Returns this so the setters can be chained in one expression.
        this.onCallBackListener = onCallBackListener;
        return this;
    }

    /**
     * Only the first address in the list is shown. With a non-empty list, the filled address block
     * appears and the exchange button is enabled and drawn in blue. With a null or empty list, a
     * "create address" block appears and the exchange button is greyed out and made unclickable.
     * Because View.setOnClickListener makes a view clickable, the disabled state holds only if
     * setSuccessData, which attaches the exchange listener, runs before this method.
     */
    public ExtractPriceDialogView setAddress(List<GoodsAddressBean> addressBeans) {
        if (addressBeans != null && addressBeans.size() > 0) {
            final GoodsAddressBean bean = addressBeans.get(0);
            addressLayout.setVisibility(View.VISIBLE);
            createAddressLayout.setVisibility(View.GONE);
            exchangeText.setClickable(true);
            exchangeText.setTextColor(context.getResources().getColor(R.color.color_1084ff));

            // The parts are joined without separators, in province, city, county, then street
            // order.
            addressText.setText(bean.getProvince_name() + bean.getCity_name() + bean.getCounty_name() + bean.getAddress());
            phoneAddressText.setText(bean.getPhone());
            nameAddressText.setText(bean.getName());

            modifyAddressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the whole list to the address page with request code
                    // RESULT_NEW_ADDRESS. The cast requires that the list passed in is an
                    // ArrayList. Code 5 is reported after the page is started.
                    GoodsAddressActivity.actionStartForResult((Activity) context, (ArrayList<GoodsAddressBean>) addressBeans, RESULT_NEW_ADDRESS);
                    if (onCallBackListener == null)
                        return;
                    onCallBackListener.onCallBackListener(5);
                }
            });
        } else {
            createAddressLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
            exchangeText.setClickable(false);
            exchangeText.setTextColor(context.getResources().getColor(R.color.color_b));

            createAddressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same address page with an empty list, then reports code 4.
                    GoodsAddressActivity.actionStartForResult((Activity) context, new ArrayList<GoodsAddressBean>(), RESULT_NEW_ADDRESS);
                    if (onCallBackListener == null)
                        return;
                    onCallBackListener.onCallBackListener(4);
                }
            });
        }

        return this;
    }

    /**
     * A from value of 1 or 2 selects the course prize; any other value selects the coupon prize.
     * For a course, the cover is shown only when an image URL exists. It is 180dp wide for 1 and
     * 150dp wide for 2, with its height following the image.
     */
    public ExtractPriceDialogView setSuccessData(ExtractPriceResultBean resultBean, final int from) {
        if (from == 1 || from == 2) {
            //课程
            exchangeText.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(resultBean.getTitle());
            if (!TextUtils.isEmpty(resultBean.getImages())) {
                if (from == 1) {
                    coverImg.setVisibility(View.VISIBLE);
                    // The cast assumes the cover image sits inside a LinearLayout in the success
                    // layout.
                    LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) coverImg.getLayoutParams();
                    imgLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    // dip2px turns the 180dp width into pixels for the device's density.
                    imgLp.width = DensityUtil.dip2px(context, 180);
                    coverImg.setLayoutParams(imgLp);
                    Glide.with(context).load(resultBean.getImages()).placeholder(R.drawable.loading_lesson_list).into(coverImg);
                } else if (from == 2) {
                    coverImg.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) coverImg.getLayoutParams();
                    imgLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    imgLp.width = DensityUtil.dip2px(context, 150);
                    coverImg.setLayoutParams(imgLp);
                    Glide.with(context).load(resultBean.getImages()).placeholder(R.drawable.loading_lesson_list).into(coverImg);
                }
            }
            //立即兑换
            exchangeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the exchange request with the course id and the same from value. On
                    // success the dialog closes and code 6 is reported. Network failures and
                    // server errors show a toast and leave the dialog open.
                    IntegralMallControl.integralExchange((Activity) context, resultBean.getCourse_id(), from, new NetworkCallback() {
                        @Override
                        public void onResponse(Object o) {
                            dismiss();
                            if (onCallBackListener == null)
                                return;
                            onCallBackListener.onCallBackListener(6);
                        }

                        @Override
                        public void onNetError() {
                            ToastUtils.showShort("请检查网络连接");
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }
                    });
                    // Code 2 is reported as soon as the request is sent, so a listener may receive
                    // 2 and later 6 for one tap.
                    if (onCallBackListener == null)
                        return;
                    onCallBackListener.onCallBackListener(2);
                }
            });
        } else {
            //优惠券
            priceCouponText.setText(resultBean.getParvalue());
            // For example, a quota of 100 produces "满100元可用".
            titleCouponText.setText("满" + resultBean.getQuota() + "元可用");
            // Both timestamps are formatted as yyyy.MM.dd and joined with "-" to form the validity
            // range.
            dateCouponText.setText(DateUtils.changeTimeFormat(resultBean.getStart_time(), "yyyy.MM.dd") + "-" + DateUtils.changeTimeFormat(resultBean.getEnd_time(), "yyyy.MM.dd"));
            checkText.setTextColor(context.getResources().getColor(R.color.color_1084ff));
            checkText.setText("立即查看");

            couponLayout.setVisibility(View.VISIBLE);
            closeImg.setVisibility(View.VISIBLE);
        }

        // Attached in both branches, so "check" reports code 1 for a course prize as well as for a
        // coupon prize.
        checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallBackListener == null)
                    return;
                onCallBackListener.onCallBackListener(1);
            }
        });
        return this;
    }

    /**
     * getNum is the number of draws left. For example, 2 shows "再试一次(2)" and enables the retry
     * button. Zero or below greys the button out and attaches no listener.
     */
    public ExtractPriceDialogView setFailData(ExtractPriceResultInfo resultBean) {
        if (resultBean.getNum() > 0) {
            failTryText.setClickable(true);
            failTryText.setTextColor(context.getResources().getColor(R.color.color_1084ff));
            failTryText.setText("再试一次(" + resultBean.getNum() + ")");
            failTryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing at all, not even close the dialog.
                    // With a listener, the dialog closes before code 3 is reported.
                    if (onCallBackListener == null)
                        return;
                    dismiss();
                    onCallBackListener.onCallBackListener(3);
                }
            });
        } else {
            failTryText.setClickable(false);
            failTryText.setTextColor(context.getResources().getColor(R.color.color_b));
            failTryText.setText("今日抽奖次数已用完");
        }
        return this;
    }

    public boolean isShowing() {
        if (dialog != null)
            return dialog.isShowing();
        return false;
    }

    public void show() {
        // The isShowing check stops a second show call from running while the dialog is already
        // visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike dismiss, this runs even when the dialog is hidden, and it goes through the Dialog's
     * cancel path.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public interface OnExtractPriceCallBackListener {
        /**
         * 对应功能点击
         *
         * @param type 1：成功--立即查看
         *             2：成功--立即兑换课程
         *             3：失败--再试一次
         *             4：没有地址--马上设置
         *             5：有地址--修改
         *             6:兑换成功--学习课程去
         */
        void onCallBackListener(int type);
    }
}
