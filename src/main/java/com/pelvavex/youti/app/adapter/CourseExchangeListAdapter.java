/*
 * Binds IntegralCourseBean items into RecyclerView rows, using one of two row layouts chosen once
 * by the direction given to the constructor. onCreateViewHolder inflates the horizontal or
 * vertical layout. Each ViewHolder's show method then reads its bean from the shared mData list
 * and fills the image, title, price texts and exchanged badge. Tapping a row opens course details
 * through the ISDKService obtained from ARouter, and notifyItemChanged(String) marks one course as
 * exchanged and redraws only that row.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.IntegralBookBean;
import com.pelvavex.youti.app.bean.IntegralCourseBean;
import com.pelvavex.youti.app.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 积分课程列表适配器，支持水平方向与垂直方向两种布局
 */

public class CourseExchangeListAdapter extends RecyclerView.Adapter<CourseExchangeListAdapter.ViewHolder> {
    /**
     * These are the only accepted direction values; any other value is not caught by the
     * constructor and only fails when onCreateViewHolder throws for the first row.
     */
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private Context mContext;
    private List<IntegralCourseBean> mData;
    private int direction;

    /**
     * A null list is replaced with an empty one, so mData is never null afterwards; a non-null
     * list is kept by reference, so later changes the caller makes show after a notify call.
     */
    public CourseExchangeListAdapter(Context mContext, List<IntegralCourseBean> dataList, int direction) {
        this.mContext = mContext;
        this.direction = direction;
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mData = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (direction == HORIZONTAL) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_course_horizontal, parent, false));
        } else if (direction == VERTICAL) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_course_vertical, parent, false));
        } else {
            throw new IllegalArgumentException("Error direction");
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns null instead of throwing for an out-of-range position, e.g. position 5 in a 5-item
     * list.
     */
    public IntegralCourseBean getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Scans from index 0 for the first bean whose id equals targetId, sets its hasRecord to 1 and
     * redraws that one row; later beans with the same id stay unchanged, and no match does
     * nothing. targetId must be non-null, since equals is called on it.
     */
    public void notifyItemChanged(String targetId) {
        IntegralCourseBean itemData;
        for (int i = 0; i < getItemCount(); i++) {
            itemData = getItem(i);
            if (itemData != null && targetId.equals(itemData.getId())) {
                itemData.setHasRecord(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course_image)
        ImageView ivCourseImage;
        @BindView(R.id.iv_course_status)
        ImageView ivCourseStatus;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_course_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_course_period)
        TextView tvCoursePeriod;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            final IntegralCourseBean bean = mData.get(position);
            // 图片
            Glide.with(mContext).load(bean.getImages())
                    .placeholder(R.drawable.loading_lesson_list)
                    .error(R.drawable.loading_lesson_list)
                    .transform(new GlideRoundTransform(mContext))
                    .into(ivCourseImage);
            // 课程名
            tvCourseName.setText(bean.getTitle());
            // Horizontal rows show only the bare coin count, so 300 becomes "300", and clear the
            // other two texts because the same holder type serves both layouts. Vertical rows
            // format the coin count and preferential value through string resources and append 课时
            // to the lesson count, so 12 becomes "12课时".
            if (direction == HORIZONTAL) {
                // 价格
                tvCoursePrice.setText(String.valueOf(bean.getCoinCount()));
                tvOriginalPrice.setText(null);
                // 课程时间
                tvCoursePeriod.setText(null);
            } else { // 垂直方向需要再显示一条信息: 课程时长
                // 价格
                tvCoursePrice.setText(mContext.getString(R.string.unit_integral, bean.getCoinCount()));
                // 原价
                tvOriginalPrice.setText(mContext.getString(R.string.unit_price, bean.getPreferential()));
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // 课程时间
                tvCoursePeriod.setText(bean.getLessonNum() +"课时");
            }
            // 是否已兑换
            if (bean.getHasRecord() == 1) {
                ivCourseStatus.setImageResource(R.drawable.icon_course_status_exchanged);
                ivCourseStatus.setVisibility(View.VISIBLE);
            } else {
                // The image is cleared and the view hidden so a recycled holder does not keep the
                // badge from a previously bound exchanged course.
                ivCourseStatus.setImageResource(0);
                ivCourseStatus.setVisibility(View.GONE);
            }
            // The click listener captures this bean and is replaced on every bind; the coin count
            // is passed on as a string.
            itemView.setOnClickListener(v-> {
                ARouter.getInstance()
                        .navigation(ISDKService.class)
                        .toCourseDetails(bean.getId(), bean.getCoinCount() + "");
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, IntegralBookBean data);
    }

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }
}
