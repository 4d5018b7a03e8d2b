/*
 * Shows a vertical list of CourseNormalBean cards. Each card has a cover image loaded by Glide, a
 * title, a lesson count and a price line that switches to the free label in green when the price
 * is zero. Rows map one to one onto the backing list. A tap on a card reports its position to the
 * listener set through setOnCourseItemClickListener. getItem returns null for out-of-range
 * positions, and binding then blanks the row.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.CourseNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程适配器
 */
public class CourseNormalAdapter extends RecyclerView.Adapter<CourseNormalAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; a null constructor argument becomes an empty list.
     */
    private List<CourseNormalBean> mCourseData;
    /**
     * Optional; while null, card taps are ignored.
     */
    private OnCourseItemClickListener mItemClickListener;

    public CourseNormalAdapter(Context context, List<CourseNormalBean> data) {
        this.mContext = context;
        this.mCourseData = data == null ? new ArrayList<>() : data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.layout_item_course_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem is bounds-checked, so course is null only for a position outside the list.
        CourseNormalBean course = getItem(position);
        if (course != null) {
            Glide.with(mContext).load(course.getImage()).placeholder(R.drawable.loading_lesson_list)
                    .into(holder.ivImage);
            holder.tvTitle.setText(course.getTitle());
            // The lesson count is formatted through the unit_course_lesson_num string resource.
            holder.tvPeriod.setText(mContext.getString(R.string.unit_course_lesson_num, course.getPeriod()));
            // A price of exactly zero shows the free string in color_65bf44. Any other value,
            // including a negative one, goes through unit_price in color_ff6a0a. Both branches set
            // the color because holders are recycled.
            if (course.getPrice() == 0.0f) {
                holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_65bf44));
                holder.tvPrice.setText(mContext.getString(R.string.free));
            } else {
                holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6a0a));
                holder.tvPrice.setText(mContext.getString(R.string.unit_price, course.getPrice()));
            }
            // The listener is read at tap time; the position is the one captured when this row was
            // bound.
            holder.layoutRoot.setOnClickListener(view -> {
                if (mItemClickListener != null) mItemClickListener.onCourseClick(position);
            });
        } else {
            // Blank row: the tap handler is removed and the texts are cleared, so a recycled
            // holder shows none of its previous course's text.
            holder.layoutRoot.setOnClickListener(null);
            holder.ivImage.setBackground(null);
            holder.tvTitle.setText(null);
            holder.tvPeriod.setText(null);
            holder.tvPrice.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return mCourseData == null ? 0 : mCourseData.size();
    }

    /**
     * Returns null instead of throwing for any index outside 0..size-1.
     */
    public CourseNormalBean getItem(int position) {
        if (position >= 0 && position < mCourseData.size()) {
            return mCourseData.get(position);
        }
        return null;
    }

    /**
     * Replaces any earlier listener; null turns taps off.
     */
    public void setOnCourseItemClickListener(OnCourseItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_root_course)
        View layoutRoot;
        @BindView(R.id.iv_course_image)
        ImageView ivImage;
        @BindView(R.id.tv_course_name)
        TextView tvTitle;
        @BindView(R.id.tv_course_period)
        TextView tvPeriod;
        @BindView(R.id.tv_course_price)
        TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * pos is the adapter position of the tapped card; getItem turns it into its bean.
     */
    public interface OnCourseItemClickListener {
        void onCourseClick(int pos);
    }
}
