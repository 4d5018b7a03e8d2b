/*
 * List adapter for a help page built from a flat list of TransFormBean rows, where level "1" rows
 * are questions and level "2" rows are answers. How a row looks depends on its own level and on
 * the next row's level. A question followed by an answer shows as open: collapse icon, no
 * separator. Other questions show black 15sp text with a separator, and answers show grey 14sp
 * text without the icon. The last row never shows a separator.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.TransFormBean;

import java.util.ArrayList;

public class UsinghelpAdapter extends BaseAdapter {
    private ArrayList<TransFormBean> arrayList;
    private Context context;

    public UsinghelpAdapter(Context context, ArrayList<TransFormBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the row starts without layout params from the list.
            // The holder caches the three child views in the tag for reuse.
            convertView = View.inflate(context, R.layout.usehelp_parent_view, null);
            viewHolder = new ViewHolder();
            viewHolder.tvQuestion = (TextView) convertView.findViewById(R.id.tvQuestion);
            viewHolder.ivChange = (ImageView) convertView.findViewById(R.id.ivChange);
            viewHolder.question_view = convertView.findViewById(R.id.question_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        TransFormBean bean = arrayList.get(position);

        // Open-question test. position + 1 <= size - 1 keeps the next index in range, and && stops
        // before the read when it isn't. For example, with size 3 and position 2, 3 <= 2 is false,
        // so get(3) is never called.
        if (bean.getLevle().equals("1") && position + 1 <= arrayList.size() - 1 && arrayList.get(position + 1).getLevle().equals("2")) {
            viewHolder.tvQuestion.setText(bean.getDesc());
            viewHolder.question_view.setVisibility(View.GONE);
            viewHolder.ivChange.setVisibility(View.VISIBLE);
            viewHolder.tvQuestion.setTextSize(15);
            viewHolder.tvQuestion.setTextColor(Color.BLACK);
            viewHolder.ivChange.setImageResource(R.drawable.changjianwenti_shouqi);
        } else if (bean.getLevle().equals("1")) {
            viewHolder.tvQuestion.setText(bean.getDesc());
            viewHolder.tvQuestion.setTextSize(15);
            viewHolder.tvQuestion.setTextColor(Color.BLACK);
            viewHolder.ivChange.setVisibility(View.VISIBLE);
            // Only the last row hides question_view here. Other closed question rows set it back
            // to visible, since a recycled view may carry a hidden separator.
            if (position== arrayList.size()-1){
                viewHolder.question_view.setVisibility(View.GONE);
            } else {
                viewHolder.question_view.setVisibility(View.VISIBLE);
            }
        }

        // A separate if, not an else: a row of level "1" never matches here. A row whose level is
        // neither "1" nor "2" gets no styling and keeps whatever a recycled view showed.
        if (bean.getLevle().equals("2")) {
            viewHolder.tvQuestion.setText(bean.getDesc());
            viewHolder.tvQuestion.setTextSize(14);
            viewHolder.tvQuestion.setTextColor(Color.GRAY);
            viewHolder.ivChange.setVisibility(View.GONE);
            if (position== arrayList.size()-1){
                viewHolder.question_view.setVisibility(View.GONE);
            } else {
                viewHolder.question_view.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's views in the tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tvQuestion;
        View question_view;
        ImageView ivChange;

    }
}
