/*
 * Shows a list of exam names in which one row carries a tick image. The constructor receives the
 * names and an initial exam position. getView ticks that initial row until setExamPosition records
 * an explicit choice, and from then on only the chosen row is ticked. Views are recycled with a
 * hand-built MyViewHolder kept in each row's tag.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.youti.app.R;

public class OpenVipSelectExamAdapter extends BaseAdapter {
    private Activity activity;
    private final LayoutInflater inflater;
    /**
     * Position picked through setExamPosition; -1 until the first pick.
     */
    private int mPosition = -1;
    private String[] types;
    /**
     * Initial exam position from the caller; used only while mPosition is -1.
     */
    private int examPostion = -1;

    public OpenVipSelectExamAdapter(Activity activity, String[] types, int examPostion) {
        this.activity = activity;
        this.types = types;
        this.examPostion = examPostion;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public Object getItem(int position) {
        return types[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // New rows look up their two views once and keep them in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = inflater.inflate(R.layout.openvip_selectexam_item, parent, false);
            holder.examName = (TextView) convertView.findViewById(R.id.examName);
            holder.examImg = (ImageView) convertView.findViewById(R.id.examImg);
            //把holder设置给convertView
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // an explicit selection overrides the initially given exam position
        if (mPosition != -1) {
            if (mPosition == position) {
                holder.examImg.setVisibility(View.VISIBLE);
            } else {
                holder.examImg.setVisibility(View.GONE);
            }
        } else {
            // Example: with examPostion 1 and no pick yet, only row 1 is ticked. After
            // setExamPosition(3), only row 3 is ticked and examPostion is no longer used.
            if (position == examPostion) {
                holder.examImg.setVisibility(View.VISIBLE);
            } else {
                holder.examImg.setVisibility(View.GONE);
            }
        }
        holder.examName.setText(types[position]);
        return convertView;
    }

    /**
     * Stores the pick and rebinds every row, so the old tick is hidden and the new one shown.
     */
    public void setExamPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Inner, non-static holder of a row's name text and tick image.
     */
    class MyViewHolder {
        TextView examName;
        ImageView examImg;
    }
}
