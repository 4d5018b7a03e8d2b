/*
 * Lists the VIP packages for sale, one row per OpenVipDataBean, showing its subtitle and price.
 * The caller marks the chosen package with setSelectPosition, which stores the position and
 * rebinds every row. Each row then gets the pressed background and a visible image1 if it is the
 * chosen one, or the normal background and a hidden image1 if not. Until a choice is made, rows
 * keep the look their layout gives them.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.OpenVipDataBean;

import java.util.List;

public class OpenVipAdapter extends BaseAdapter {
    private List<OpenVipDataBean> openVipBeans;
    private final LayoutInflater inflater;
    private Activity activity;
    /**
     * Position of the chosen package; -1 means none has been chosen yet.
     */
    private int mPosition = -1;

    /**
     * examTypeName is the exam the products are sold for; the rows do not show it.
     */
    public OpenVipAdapter(Activity activity, List<OpenVipDataBean> data, String examTypeName) {
        this.activity = activity;
        this.openVipBeans = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return openVipBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return openVipBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row use the list's layout
            // parameters without being added to it here.
            convertView = inflater.inflate(R.layout.openvip_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            /*将convertView 的 tag viewHolder返回*/
            convertView.setTag(holder);

        } else {
            /*从convertView 的 tag取出viewHolder*/
            holder = (ViewHolder) convertView.getTag();
        }
        OpenVipDataBean openVipDataBean = openVipBeans.get(position);
        holder.vipTime.setText(openVipDataBean.getSubtitle());
        holder.vipPrice.setText("￥ " + openVipDataBean.getPrice());
        // Example: after setSelectPosition(2), row 2 shows the pressed background and image1, and
        // every other row is reset. This reset matters because a recycled view could otherwise
        // keep the highlight.
        if (mPosition != -1) {
            if (mPosition == position) {
                holder.vipType.setBackground(activity.getResources().getDrawable(R.drawable.openvip_package_pressed_drawable));
                holder.image1.setVisibility(View.VISIBLE);
            } else {
                holder.vipType.setBackground(activity.getResources().getDrawable(R.drawable.openvip_package_normal_drawable));
                holder.image1.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Any int is stored as given; -1 turns the explicit highlighting off again.
     */
    public void setSelectPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.vipTime)
        TextView vipTime;
        @BindView(R.id.vipPrice)
        TextView vipPrice;
        @BindView(R.id.vipType)
        RelativeLayout vipType;
        @BindView(R.id.image1)
        ImageView image1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
