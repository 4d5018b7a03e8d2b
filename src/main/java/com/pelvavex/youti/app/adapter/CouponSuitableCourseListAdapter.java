/*
 * Lists the courses a coupon can be applied to, one vertical card per IntegralCourseBean, and
 * opens a course's detail screen when its card is tapped. onBindViewHolder passes the position to
 * ViewHolder.show, which loads the cover with Glide, fills in the name, price, lesson count and
 * optional coupon note, and sets the tap handler. Navigation goes through the ISDKService obtained
 * from ARouter, using the course id.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.IntegralBookBean;
import com.pelvavex.youti.app.bean.IntegralCourseBean;
import com.pelvavex.youti.app.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class CouponSuitableCourseListAdapter extends RecyclerView.Adapter<CouponSuitableCourseListAdapter.ViewHolder> {

    private List<IntegralCourseBean> mData;
    private Context mContext;

    public CouponSuitableCourseListAdapter(Context context, List<IntegralCourseBean> data) {
        mContext = context;
        // A null list becomes an empty one, so mData is never null and show can index it directly.
        mData = data == null ? new ArrayList<>() : data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_course_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private OnItemClickListener mClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position, IntegralBookBean bookBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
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
        @BindView(R.id.tv_course_explain)
        TextView tvCourseExplain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            final IntegralCourseBean courseBean = mData.get(position);
            // The loading drawable is shown both while the image loads and if loading fails, and
            // GlideRoundTransform is applied to the loaded image.
            Glide
                    .with(mContext)
                    .load(courseBean.getImages())
                    .placeholder(R.drawable.loading_lesson_list)
                    .error(R.drawable.loading_lesson_list)
                    .transform(new GlideRoundTransform(mContext))
                    .into(ivCourseImage);
            tvCourseName.setText(courseBean.getTitle());
            tvCoursePrice.setText(mContext.getString(R.string.unit_price, courseBean.getPrice()));
            // The original price is hidden on every bind, so a reused holder never shows it.
            tvOriginalPrice.setVisibility(View.GONE);
            // For example, 12 lessons shows as 12课时.
            tvCoursePeriod.setText(courseBean.getLessonNum() + "课时");
            // A null or empty coupon note hides the line entirely instead of leaving a blank gap.
            if (!TextUtils.isEmpty(courseBean.getCouponDes())) {
                tvCourseExplain.setText(courseBean.getCouponDes());
                tvCourseExplain.setVisibility(View.VISIBLE);
            } else {
                tvCourseExplain.setVisibility(View.GONE);
            }

            // The whole card is the tap target, and a tap asks ARouter for the ISDKService
            // implementation and calls toCourseDetails with the course id.
            itemView.setOnClickListener(v -> {

                Bundle bundle = new Bundle();
                bundle.putString("coupon_desc",courseBean.getCouponDes());
                ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(courseBean.getId());


            });

        }

    }
}
