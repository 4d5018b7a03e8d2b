/*
 * Lists the course's coupons, each showing its face value, its threshold and a take button.
 * Tapping a coupon that is not yet taken sends its code to getCoupon. On success the coupon is
 * marked taken in memory and its button text updates without a reload.
 */
package com.pelvavex.course_details.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.http.HttpClientManager;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;

import okhttp3.FormBody;

/**
 * 优惠券: the course's coupons; one not yet taken is taken with a tap (getcoupon).
 */
public class CourseCouponUI {

    private final CourseDetailActivity activity;
    private final View view;
    private final CourseDataEntity entity;

    public CourseCouponUI(CourseDetailActivity activity, View view, CourseDataEntity entity) {
        this.activity = activity;
        this.view = view;
        this.entity = entity;
    }

    public void init() {
        LinearLayout couponLL = view.findViewById(R.id.couponLL);
        // Clears earlier items, so calling init again rebuilds the list instead of adding
        // duplicates.
        couponLL.removeAllViews();
        for (CourseDataEntity.CouponBean coupon : entity.getCoupon()) {
            View item = LayoutInflater.from(activity).inflate(R.layout.course_details_item_coupon, couponLL, false);
            ((TextView) item.findViewById(R.id.parvalueTv)).setText("¥" + coupon.getParvalue());
            ((TextView) item.findViewById(R.id.quotaTv)).setText("满" + coupon.getQuota() + "可用");
            TextView getCouponTv = item.findViewById(R.id.getCouponTv);
            showState(getCouponTv, coupon);
            getCouponTv.setOnClickListener(v -> {
                // A coupon already marked "1" ignores taps, so a taken coupon never triggers a
                // request.
                if (!"1".equals(coupon.getIs_get())) {
                    getCoupon(getCouponTv, coupon);
                }
            });
            couponLL.addView(item);
        }
    }

    private static void showState(TextView getCouponTv, CourseDataEntity.CouponBean coupon) {
        getCouponTv.setText("1".equals(coupon.getIs_get()) ? "已领取" : "领取");
    }

    private void getCoupon(TextView getCouponTv, CourseDataEntity.CouponBean coupon) {
        // Sends the coupon's code as the form field "code".
        HttpClientManager.getCoupon(activity, new FormBody.Builder().add("code", coupon.getCode()))
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .subscribe(new NetObserver<Object>() {
                    @Override
                    public void onResponse(String msg, Object data) {
                        // Changes only the in-memory bean, so showState now reads "1" and shows
                        // 已领取, and later taps are ignored by the click guard.
                        coupon.setIs_get("1");
                        showState(getCouponTv, coupon);
                        ToastUtils.showShort("领取成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The state is left unchanged here, so the button still says 领取 and a tap
                        // sends the request again.
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNetError() {
                        ToastUtils.showShort("无网络连接");
                    }
                });
    }
}
