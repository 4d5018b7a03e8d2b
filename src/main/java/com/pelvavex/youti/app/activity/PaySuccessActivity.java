/*
 * Shows the paid amount with the figure colored. Its study button returns to MainActivity and
 * opens the course whose id was passed in the intent.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.youti.app.R;

import java.util.EmptyStackException;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends AppBaseActivity {

    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Defaults to an empty string when the intent has no course_id, and is passed unchanged to
     * toCourseDetails.
     */
    private String mCourse_id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHeadTitle.setText("订单支付通知");
        Bundle bundle = getIntent().getExtras();
        String price = bundle.getString("price");
        mCourse_id = bundle.getString("course_id", "");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("支付金额：" + price);
        // Offset 5 is the length of the label before the price, so only the amount is colored. For
        // price 99.00 the text has 10 characters and the span covers 5 to 10. A missing price
        // shows as null in the colored part.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6849)), 5, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvPrice.setText(spannableStringBuilder);
    }

    @OnClick({R.id.headBack, R.id.tv_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.tv_study:
                //跳转到课程界面
                try {
                    // false keeps MainActivity open while finishing the activities above it; if
                    // this throws EmptyStackException, the course page is still opened from the
                    // catch.
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                    ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(mCourse_id);
                } catch (EmptyStackException e) {
                    e.printStackTrace();
                    ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(mCourse_id);
                }
                break;
        }
    }
}
