/*
 * Shows IntegralBean history rows. Each ViewHolder.show gets its bean through the bounds-checked
 * getItem, then sets the type icon, time, signed count and prize title, shows or hides the address
 * and delivery buttons, and hides the divider on the last row. Taps on the row and on both buttons
 * go to one OnItemClickListener together with the tapped view, so the listener tells them apart by
 * view. notifyItemChanged(String) marks one prize in place and rebinds just that row.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.IntegralBean;
import com.pelvavex.youti.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsAdapter extends RecyclerView.Adapter<IntegralDetailsAdapter.ViewHolder> {

    private Context mContext;
    private List<IntegralBean> mData;
    private OnItemClickListener mItemClickListener;

    public IntegralDetailsAdapter(Context context, List<IntegralBean> data) {
        mContext = context;
        // A null list becomes an empty ArrayList, so mData is non-null from here on.
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_integral_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public IntegralBean getItem(int position) {
        // Positions outside 0 to count - 1 return null instead of throwing, and show then leaves
        // the row's content unfilled.
        if (position >= 0 && position < getItemCount()) {
            return mData.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, IntegralBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root_integral)
        View layoutRoot;
        @BindView(R.id.iv_integral_type)
        ImageView ivType;
        @BindView(R.id.tv_integral_type)
        TextView tvType;
        @BindView(R.id.tv_integral_date)
        TextView tvDate;
        @BindView(R.id.tv_integral_content)
        TextView tvContent;
        @BindView(R.id.tv_integral_status)
        TextView tvStatus;
        @BindView(R.id.tv_integral_count)
        TextView tvCount;
        @BindView(R.id.btn_integral_address)
        TextView btnAddress;
        @BindView(R.id.btn_integral_deliver_info)
        TextView btnDeliverInfo;
        @BindView(R.id.view_divider)
        View viewDivider;

        ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        private void show(final int position) {
            IntegralBean bean = getItem(position);
            if (bean != null) {
                ivType.setImageResource(bean.getWayIcon());
                tvType.setText(bean.getTypeText());
                // The time is reformatted through DateUtils into month-day hour:minute.
                tvDate.setText(DateUtils.changeTimeFormat(bean.getTime(), "MM-dd HH:mm"));
                // Zero counts as a gain. A grade of 0 uses integral_count_add with color_1c97ff,
                // while a grade of -5 uses unit_integral with color_f60.
                if (bean.getGrade() >= 0) {
                    tvCount.setText(mContext.getString(R.string.integral_count_add, bean.getGrade()));
                    tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.color_1c97ff));
                } else {
                    tvCount.setText(mContext.getString(R.string.unit_integral, bean.getGrade()));
                    tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.color_f60));
                }
                final String prizeTitle = bean.getPrizeTitle();
                // Sign-up entries never show content, whatever their prize title. setText(null)
                // clears any text left from a recycled row.
                if (bean.getIntegralType() == IntegralBean.IntegralType.SignUp
                        || TextUtils.isEmpty(prizeTitle)) {
                    tvContent.setText(null);
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setText(prizeTitle);
                    tvContent.setVisibility(View.VISIBLE);
                }

                // The status text shows only while isExchange() is false.
                tvStatus.setVisibility(bean.isExchange() ? View.GONE : View.VISIBLE);
                btnAddress.setVisibility(bean.getReceiver() == null ? View.GONE : View.VISIBLE);
                // The delivery button needs all four conditions: a Course, ExtractCourse, Book or
                // ExtractBook type, a non-empty prize id, a receiver, and non-empty logistics
                // text. For example, a Book entry with a receiver but empty logistics keeps the
                // button hidden.
                if ((bean.getIntegralType() == IntegralBean.IntegralType.Course
                        || bean.getIntegralType() == IntegralBean.IntegralType.ExtractCourse
                        || bean.getIntegralType() == IntegralBean.IntegralType.Book
                        || bean.getIntegralType() == IntegralBean.IntegralType.ExtractBook)
                        && !TextUtils.isEmpty(bean.getPrizeId())
                        && bean.getReceiver() != null
                        && !TextUtils.isEmpty(bean.getLogistics())) {
                    btnDeliverInfo.setVisibility(View.VISIBLE);
                } else {
                    btnDeliverInfo.setVisibility(View.GONE);
                }

                // All three views pass the same position and bean. click drops the tap when no
                // listener is set.
                layoutRoot.setOnClickListener(view -> click(view, position, bean));
                btnAddress.setOnClickListener(view -> click(view, position, bean));
                btnDeliverInfo.setOnClickListener(view -> click(view, position, bean));

            }
            // This runs even when bean is null, so the last row never shows a divider.
            viewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }

        private void click(View view, int position, IntegralBean integral) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position, integral);
            }
        }
    }

    /**
     * mPrizeId must be non-null, because equals is called on it. The scan stops at the first bean
     * with a matching prize id, sets its exchange value to 4 and rebinds only that row. If nothing
     * matches, nothing changes.
     */
    public void notifyItemChanged(String mPrizeId) {
        for (int i = 0; i < getItemCount(); i++) {
            IntegralBean bean = getItem(i);
            if (bean != null && mPrizeId.equals(bean.getPrizeId())) {
                bean.setIsExchange(4);
                // With an int argument this calls RecyclerView.Adapter's notifyItemChanged, not
                // this String overload.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
