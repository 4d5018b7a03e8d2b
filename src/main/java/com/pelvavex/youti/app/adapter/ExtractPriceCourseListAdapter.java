/*
 * Shows a list of ExtractPriceInfoBean courses as RecyclerView rows. onCreateViewHolder inflates
 * layout_item_extract_price_course, and onBindViewHolder passes the position to ViewHolder.show,
 * which reads mData and fills the cover, title, price, lesson count and extract label. The cover
 * size comes from screenWidth, which is measured once in the constructor, so every row uses the
 * same width. Tapping a row opens course details by the bean id through ARouter's ISDKService.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.ExtractPriceInfoBean;
import com.pelvavex.youti.app.bean.IntegralBookBean;
import com.pelvavex.youti.app.utils.ScreenUtils;

import java.util.List;

public class ExtractPriceCourseListAdapter extends RecyclerView.Adapter<ExtractPriceCourseListAdapter.ViewHolder> {

    private Context mContext;
    private List<ExtractPriceInfoBean> mData;
    private OnItemClickListener mClickListener;
    private int screenWidth;

    public ExtractPriceCourseListAdapter(Context context, List<ExtractPriceInfoBean> mData) {
        this.mContext = context;
        this.mData = mData;
        // The context must be an Activity, or this cast throws ClassCastException. The width is
        // read only here, so every later bind reuses this value.
        screenWidth = ScreenUtils.getWidth((Activity) context);
    }


    @NonNull
    @Override
    public ExtractPriceCourseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.layout_item_extract_price_course, null);
        return new ExtractPriceCourseListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExtractPriceCourseListAdapter.ViewHolder holder, int position) {
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root)
        RelativeLayout layoutRoot;
        @BindView(R.id.img_cover)
        ImageView coverImg;
        @BindView(R.id.text_name)
        TextView nameText;
        @BindView(R.id.text_price)
        TextView priceText;
        @BindView(R.id.text_duration)
        TextView durationText;
        @BindView(R.id.text_extract)
        TextView extractDescText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            ExtractPriceInfoBean bean = mData.get(position);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImg.getLayoutParams();
            // Example: screenWidth 1080 gives (1080 - 80) / 2 = 500 px wide and (int)(500 *
            // 0.5625) = 281 px high. The height is 9/16 of the width, with the fraction truncated.
            int width = (screenWidth - 80) / 2;
            layoutParams.width = width;
            layoutParams.height = (int) (width * 0.5625f);
            coverImg.setLayoutParams(layoutParams);
            // Glide loads only when the bean has an image value. bg_placeholder_book shows
            // while the image loads, and it is shown in place of the cover when there is no image.
            if (bean.getImages() != null) {
                Glide.with(mContext).load(bean.getImages()).placeholder(R.drawable.bg_placeholder_book).into(coverImg);
            } else {
                Glide.with(mContext).clear(coverImg);
                coverImg.setImageResource(R.drawable.bg_placeholder_book);
            }
            nameText.setText(bean.getTitle());
            priceText.setText("￥" + bean.getPrice());
            durationText.setText(bean.getLessonnum() + "课时");
            // The listener is set again on every bind, so a recycled holder opens the course of
            // the bean it currently shows.
            layoutRoot.setOnClickListener(view -> {
                ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(bean.getId());
            });

            // The two flags are summed, so the label shows when their total is positive. For
            // example, has_record 0 and is_integral 1 give 1 and the label shows. A total of 0 or
            // less hides it with GONE, which also frees its space.
            if ((bean.getHas_record() + bean.getIs_integral()) > 0) {
                extractDescText.setVisibility(View.VISIBLE);
            } else {
                extractDescText.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, IntegralBookBean bookBean);
    }


}
