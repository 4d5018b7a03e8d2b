/*
 * Fills coupon rows from a list of UsedTicket. Each bind writes the face value, the threshold
 * line, the start and end dates reformatted to yyyy.MM.dd, and the ticked or unticked image chosen
 * by isSelect. The click handler set on each bind passes the view, position and ticket to the
 * listener from setOnItemClickListener. With no listener, a tap does nothing. The adapter never
 * changes isSelect itself, so the listener's owner must update the tickets and notify the adapter
 * to move the tick.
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

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.UsedTicket;
import com.pelvavex.youti.app.utils.DateUtils;

import java.util.List;

/**
 * The coupons that can be used on an order, one row each with its face value, threshold, validity
 * and a tick for the selected one; a tap is passed to the listener with the row's coupon.
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {
    private Context mContext;
    private List<UsedTicket> mData;
    private OnItemClickListener mClickListener;

    public CouponListAdapter(Context context, List<UsedTicket> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsedTicket ticket = mData.get(position);
        holder.moneyNumTv.setText(ticket.getParvalue() + "");
        // For example, a quota of 100 shows as 满100元可用.
        holder.titleTv.setText("满" + ticket.getQuota() + "元可用");
        // Both ends of the validity go through the same format, so the text reads as start-end in
        // yyyy.MM.dd form.
        holder.dateTv.setText(DateUtils.changeTimeFormat(ticket.getValidity_s(), "yyyy.MM.dd") + "-"
                + DateUtils.changeTimeFormat(ticket.getValidity_e(), "yyyy.MM.dd"));
        holder.selectImg.setImageResource(ticket.isSelect() ? R.drawable.dingdanxuanze_xuanzhong : R.drawable.dingdanxuanze_weixuan);
        // The listener is read at tap time, so one set after binding still gets taps. The position
        // and ticket are the ones captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(v, position, ticket);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, UsedTicket ticket);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView moneyNumTv, titleTv, dateTv;
        ImageView selectImg;

        ViewHolder(View view) {
            super(view);
            moneyNumTv = view.findViewById(R.id.moneyNumTv);
            titleTv = view.findViewById(R.id.titleTv);
            dateTv = view.findViewById(R.id.dateTv);
            selectImg = view.findViewById(R.id.selectImg);
        }
    }
}
