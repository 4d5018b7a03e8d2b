/*
 * The grid of preset avatars on the head-picture screen: one tile per HeadImgBean showing its
 * drawable, with the selection mark on the selected one. A tap reports the tile's position in this
 * adapter's list, together with that list, to the listener.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.youti.app.PersonalSetting.SettingBean.HeadImgBean;
import com.pelvavex.youti.app.R;

import java.util.List;

public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.ViewHolder> {

    public interface onClickListener {
        void onClick(int position, List<HeadImgBean> list);
    }

    private final List<HeadImgBean> list;
    private final Context context;
    private onClickListener listener;

    public HeadAdapter(List<HeadImgBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_head_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HeadImgBean bean = list.get(position);
        holder.headImg.setImageResource(bean.getrID());
        holder.selectImg.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(holder.getAdapterPosition(), list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView headImg;
        final ImageView selectImg;

        ViewHolder(View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.iv_head);
            selectImg = itemView.findViewById(R.id.iv_head_select);
        }
    }
}
