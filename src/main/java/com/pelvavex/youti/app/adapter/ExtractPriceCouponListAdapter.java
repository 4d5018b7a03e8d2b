/*
 * Shows ExtractPriceInfoBean items as coupon cards in a RecyclerView: face value, minimum spend,
 * date range and scope text. The row layout is inflated in onCreateViewHolder and filled by
 * ViewHolder.show from the adapter's list. A tap on the option button goes to the
 * OnItemClickListener, if one is set, with the view, position and bean. Several bound views, such
 * as the status image, integral text and dividers, are not set by show.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.ExtractPriceInfoBean;
import com.pelvavex.youti.app.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ExtractPriceCouponListAdapter extends RecyclerView.Adapter<ExtractPriceCouponListAdapter.ViewHolder> {

    private OnItemClickListener mClickListener;
    private Context mContext;
    private List<ExtractPriceInfoBean> mData;

    public ExtractPriceCouponListAdapter(Context context, List<ExtractPriceInfoBean> data) {
        this.mContext = context;
        // A null argument becomes an empty ArrayList, so mData is not null after construction;
        // only the constructor assigns it.
        this.mData = data == null ? new ArrayList<>() : data;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_coupon_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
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
        @BindView(R.id.rl_coupon_bottom)
        RelativeLayout rlBottom;
        @BindView(R.id.tv_coupon_limit)
        TextView tvLimit;
        @BindView(R.id.view_divider_left)
        View dividerLeft;
        @BindView(R.id.view_divider_right)
        View dividerRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            ExtractPriceInfoBean data = mData.get(position);
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 10.50 shows
            // as 10.5 and 20.0 as 20.
            tvAmount.setText(new DecimalFormat("#.##").format(data.getParvalue()));
            tvCondition.setText("满" + data.getQuota() + "元可用");
            // Both ends are formatted with the same "yyyy.MM.dd" pattern and joined with a hyphen.
            tvDate.setText(DateUtils.changeTimeFormat(data.getStart_time(), "yyyy.MM.dd") + "-" + DateUtils.changeTimeFormat(data.getEnd_time(), "yyyy.MM.dd"));
            tvLimit.setText(data.getScope_new());

            // The lambda captures the position and bean from this bind. A click does nothing while
            // no listener has been set.
            btnOption.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, position, data);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ExtractPriceInfoBean data);
    }

}
