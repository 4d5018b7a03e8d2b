/*
 * Fills each row of an order list from a list of Order_list beans, and reuses inflated rows
 * through a ViewHolder kept in each row's tag. getView reads the order status string and picks one
 * of three branches. Each branch sets the status label's text, colours and clickability, and
 * decides which view opens OrderCourseDetailActivity; the last int argument is 1, 2 or 3 depending
 * on the branch. The order code, cover image, price, title and validity line are filled the same
 * way after the branch. The adapter keeps the caller's list by reference, so it shares any later
 * changes the caller makes to it.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.OrderCourseDetailActivity;
import com.pelvavex.youti.app.bean.Order_list;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.youti.app.utils.GlideRoundTransform;

import java.util.List;

public class CourseOrderListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read resources and run Glide, and passed to
     * OrderCourseDetailActivity.ActionStartForResult when a row is opened.
     */
    private Activity mActivity;

    /**
     * Not copied and not null-checked, so a null list makes getCount throw.
     */
    private List<Order_list> mdata;

    public CourseOrderListAdapter(Activity activity, List<Order_list> data) {
        this.mActivity = activity;
        this.mdata = data;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it and keep the bound holder in its tag.
        // Otherwise the recycled row's holder is reused, and every branch below has to reset
        // whatever an earlier item set on it.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_course_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 0未付款 1已支付 其他取消支付
        String order_status = mdata.get(position).getOrder_status();
        // TextUtils.equals handles null, so a null status skips this branch and the next one and
        // ends in the last branch.
        if (TextUtils.equals("0",order_status)) {
            holder.payStatus.setText("立即支付");
            holder.payStatus.setBackground(mActivity.getResources().getDrawable(R.drawable.pay_bg_drawable));
            // Colours pair with status2 by index: white while pressed, the blue value otherwise.
            // The empty state set matches any state, so it has to stay last or it would hide the
            // pressed entry.
            int status[] = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#26bdf8")};
            int status2[][] = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            };
            ColorStateList tintColor = new ColorStateList(status2, status);
            holder.payStatus.setTextColor(tintColor);
            // a recycled row may still carry the detail listener of another item
            holder.llOrderDetail.setOnClickListener(null);
            // Unpaid rows open the detail with mode 1 from the status label only. The final
            // position is read from mdata at click time.
            holder.payStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderCourseDetailActivity.ActionStartForResult(mActivity, mdata.get(position).getOrder_id(), mdata.get(position).getCourse_id(), 1);
                }
            });
        } else if (TextUtils.equals("1",order_status)) {
            holder.payStatus.setText("支付成功");
            holder.payStatus.setBackground(null);
            holder.payStatus.setTextColor(mActivity.getResources().getColor(R.color.color_26bdf8));
            // Clearing the listener and clickability undoes what a recycled unpaid row set on this
            // label.
            holder.payStatus.setOnClickListener(null);
            holder.payStatus.setClickable(false);
            // Paid rows open the detail with mode 2 from the whole detail layout.
            holder.llOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderCourseDetailActivity.ActionStartForResult(mActivity, mdata.get(position).getOrder_id(), mdata.get(position).getCourse_id(), 2);
                }
            });
        } else {
            // Any status other than "0" or "1", including null or empty, shows as cancelled and
            // opens the detail with mode 3.
            holder.payStatus.setText("支付取消");
            holder.payStatus.setBackground(null);
            holder.payStatus.setTextColor(mActivity.getResources().getColor(R.color.color_a));
            holder.payStatus.setOnClickListener(null);
            holder.payStatus.setClickable(false);
            holder.llOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderCourseDetailActivity.ActionStartForResult(mActivity, mdata.get(position).getOrder_id(), mdata.get(position).getCourse_id(), 3);
                }
            });
        }

        holder.orderNum.setText("订单编号: " + mdata.get(position).getOrder_code());
        // Loads the cover with corners of radius 4 through GlideRoundTransform; the placeholder
        // shows until the load finishes.
        Glide.with(mActivity).load(mdata.get(position).getImages())
                .transform(new GlideRoundTransform(mActivity, 4))
                .placeholder(R.drawable.shape_home_index_banner_default).into(holder.courseImg);
        holder.payPrice.setText("￥" + mdata.get(position).getPay_fee());
        holder.courseTitle.setText(mdata.get(position).getCourse_title());
        // A non-empty validity other than "0" is formatted by DateUtils.changeTimeFormat and shown
        // as an end date. Otherwise the row shows a day count built from getCourse_monthly; for
        // example, validity "0" with monthly 30 gives "有效期: 30天".
        if (!TextUtils.isEmpty(mdata.get(position).getCourse_validity()) && !"0".equals(mdata.get(position).getCourse_validity())) {
            String s = DateUtils.changeTimeFormat(mdata.get(position).getCourse_validity());
            holder.courseValidate.setText("有效期至: " + s);
        }else {
            holder.courseValidate.setText("有效期: " + mdata.get(position).getCourse_monthly()+"天");
        }

        return convertView;
    }


    /**
     * Keeps the row's child views, bound once by ButterKnife when the row is inflated, so they are
     * not looked up again on every bind.
     */
    static class ViewHolder {
        @BindView(R.id.llOrderDetail)
        LinearLayout llOrderDetail;
        @BindView(R.id.orderNum)
        TextView orderNum;
        @BindView(R.id.courseImg)
        ImageView courseImg;
        @BindView(R.id.courseTitle)
        TextView courseTitle;
        @BindView(R.id.courseValidate)
        TextView courseValidate;
        @BindView(R.id.payPrice)
        TextView payPrice;
        @BindView(R.id.payStatus)
        TextView payStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
