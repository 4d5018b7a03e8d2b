/*
 * Lists the exam types a user can choose from, each with its icon, its name and a check mark on
 * the current choice. The current choice is not held in the adapter: every getView reads the
 * stored "examname" string from SPStaticUtils and compares it with the row's name. A change saved
 * elsewhere shows only on the next redraw. A null list is replaced by an empty one, so an adapter
 * built with null shows nothing instead of failing.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.youti.app.R;

import java.util.ArrayList;
import java.util.List;

public class TypeSelectAdapter extends BaseAdapter {

    private Context mContext;
    private List<ExamTypeHelper.ExamType> mExamData;

    public TypeSelectAdapter(Context ctx, List<ExamTypeHelper.ExamType> data) {
        this.mContext  =ctx;
        this.mExamData = null == data ? new ArrayList<>() : data;
    }


    @Override
    public int getCount() {
        return mExamData.size();
    }

    @Override
    public ExamTypeHelper.ExamType getItem(int position) {
        // Out-of-range positions past the end give null instead of throwing, but getView
        // dereferences the result, so it only asks for positions below getCount.
        return position > mExamData.size() - 1 ? null : mExamData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hoder;
        if (convertView == null) {
            hoder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.type_item_slector, null);
            hoder.type_item_iv = (ImageView) convertView.findViewById(R.id.type_item_iv);
            hoder.type_item_name = (TextView) convertView.findViewById(R.id.type_item_name);
            hoder.type_item_right = (ImageView) convertView.findViewById(R.id.type_item_right);
            hoder.viewDivider = convertView.findViewById(R.id.view_divider);
            convertView.setTag(hoder);
        } else {
            hoder = (ViewHolder) convertView.getTag();
        }

        hoder.type_item_iv.setImageResource(getItem(position).getExamIcon());
        hoder.type_item_name.setText(getItem(position).getExamName());

        // Read on every bind, so a freshly saved exam name is shown as soon as the list redraws,
        // without any setter on this adapter.
        String examname  = SPStaticUtils.getString("examname","");
        // The check mark and the highlight colour are set or cleared in both branches, so recycled
        // rows never keep the previous row's state.
        if (getItem(position).getExamName().equals(examname)) {
            hoder.type_item_right.setVisibility(View.VISIBLE);
            hoder.type_item_name.setTextColor(mContext.getResources().getColor(R.color.color_26BDF8));
        }else {
            hoder.type_item_right.setVisibility(View.GONE);
            hoder.type_item_name.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }

        // Hides the divider only under the last row, e.g. with 5 types it is gone at position 4
        // and visible at 0 through 3.
        hoder.viewDivider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    class ViewHolder {
        ImageView type_item_iv, type_item_right;
        TextView type_item_name;
        View viewDivider;
    }
}
