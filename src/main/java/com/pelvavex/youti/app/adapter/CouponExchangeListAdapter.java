/*
 * Shows coupons that can be bought with points, one vertical card per IntegralCouponBean, and
 * reports taps on the exchange button through an OnItemClickListener. onBindViewHolder hands each
 * position to ViewHolder.show, which reads the bean from the adapter's list and shows either an
 * exchanged badge or the points price with a button. After an exchange completes,
 * notifyItemChanged(String) marks the matching bean as recorded and redraws only that row, so the
 * same show logic then renders it as exchanged.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.IntegralCouponBean;
import com.pelvavex.youti.app.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponExchangeListAdapter extends RecyclerView.Adapter<CouponExchangeListAdapter.ViewHolder> {

    private List<IntegralCouponBean> mData;

    private Context mContext;

    public CouponExchangeListAdapter(Context context, List<IntegralCouponBean> data) {

        mContext = context;
        // A null list is replaced by an empty one, so mData is never null from here on and show
        // can index it directly.
        mData = data == null ? new ArrayList<>() : data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_coupon_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Out-of-range positions, including -1, return null rather than throwing.
     */
    public IntegralCouponBean getItem(int position) {
        return position < 0 || position >= getItemCount() ? null : mData.get(position);
    }

    /**
     * id must not be null, because equals is called on it. Only the first bean with that id is
     * changed, and setting hasRecord to 1 is what makes show switch the row to the exchanged
     * badge.
     */
    public void notifyItemChanged(String id) {
        for (int i = 0; i < getItemCount(); i++) {
            IntegralCouponBean bean = getItem(i);
            if (bean != null && id.equals(bean.getId())) {
                bean.setHasRecord(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * This listener is optional, and button taps are ignored while it is unset.
     */
    private OnItemClickListener mClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position, IntegralCouponBean data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coupon_amount)
        TextView tvAmount;
        @BindView(R.id.tv_coupon_condition)
        TextView tvCondition;
        @BindView(R.id.tv_coupon_date)
        TextView tvDate;
        @BindView(R.id.tv_coupon_integral)
        TextView tvIntegral;
        @BindView(R.id.btn_coupon_option)
        TextView btnOption;
        @BindView(R.id.iv_coupon_status)
        ImageView ivStatus;
        @BindView(R.id.tv_coupon_limit)
        TextView tvLimit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            final IntegralCouponBean couponBean = mData.get(position);
            // The #.## pattern drops trailing zeros and keeps at most two decimals, so 10.0 shows
            // as 10 and 9.456 as 9.46.
            tvAmount.setText(new DecimalFormat("#.##").format(couponBean.getParValue()));
            tvCondition.setText(mContext.getString(R.string.coupon_quota, couponBean.getQuota()));
            tvDate.setText(DateUtils.changeTimeFormat(couponBean.getValidateStart(),"yyyy.MM.dd") + " - " + DateUtils.changeTimeFormat(couponBean.getValidateEnd(),"yyyy.MM.dd"));
            tvLimit.setText(couponBean.getTypeText());
            // Both branches set every view's visibility, because holders are reused for rows in
            // the other state.
            if (couponBean.getHasRecord() == 1) {
                tvIntegral.setVisibility(View.GONE);
                btnOption.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.drawable.icon_coupon_status_exchanged);
            } else {
                tvIntegral.setVisibility(View.VISIBLE);
                btnOption.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
                tvIntegral.setText(mContext.getString(R.string.unit_integral, couponBean.getCoinCount()));
                btnOption.setText(mContext.getString(R.string.integral_exchange_now_short));
            }

            // The listener is attached in both states, even though the button is hidden once a
            // coupon is exchanged, and it receives the bound position along with the bean itself.
            btnOption.setOnClickListener(v -> {
                if (null != mClickListener) {
                    mClickListener.onItemClick(v, position, couponBean);
                }
            });
        }

    }
}
