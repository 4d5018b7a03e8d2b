/*
 * Fills the header of the course: title, subtitle (hidden when empty), number sold and prices.
 * notifyPriceView can be called again on its own to redraw the prices after the seckill flag
 * changes. It depends on init having stored the view and the entity first.
 */
package com.pelvavex.course_details.view;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.CourseDataUtils;

/**
 * 课程基本信息: title, subtitle, price (the seckill price while a seckill runs) with the original
 * price struck through, and the number sold.
 */
public class CourseInfoViewUI {

    private View view;
    private CourseDataEntity entity;

    public void init(View view, CourseDataEntity entity) {
        this.view = view;
        this.entity = entity;
        ((TextView) view.findViewById(R.id.courseTitleTv)).setText(entity.getTitle());
        TextView subTitle = view.findViewById(R.id.courseSubTitleTv);
        subTitle.setText(entity.getSubtitle());
        // An empty or null subtitle collapses with GONE, so it leaves no blank line.
        subTitle.setVisibility(TextUtils.isEmpty(entity.getSubtitle()) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.saleNumTv)).setText(entity.getSale_num() + "人已购买");
        notifyPriceView();
    }

    public void notifyPriceView() {
        TextView price = view.findViewById(R.id.coursePriceTv);
        TextView originalPrice = view.findViewById(R.id.courseOriginalPriceTv);
        // Reads the shared flag each time it runs, so a call after SpikeViewUI clears the flag
        // shows the preferential price instead.
        if (CourseDataUtils.getInstance().isSeckill()) {
            price.setText("秒杀价：¥" + entity.getSpike_preferential());
        } else {
            price.setText("¥" + entity.getPreferential());
        }
        originalPrice.setText("¥" + entity.getPrice());
        // setFlags replaces every flag on the paint with strike-through plus anti-aliasing.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The original price is hidden only when it equals the preferential price and no seckill
        // runs. For example, price "99" and preferential "99" hide it, but during a seckill it
        // shows. The strings are compared as text, so "99" and "99.00" count as different.
        originalPrice.setVisibility(TextUtils.equals(entity.getPrice(), entity.getPreferential())
                && !CourseDataUtils.getInstance().isSeckill() ? View.GONE : View.VISIBLE);
    }
}
