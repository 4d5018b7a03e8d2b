/*
 * Feeds a list of sort options to an AdapterView and shows each SortBean's name. The selected
 * option is drawn in the highlight colour and the rest in the normal colour. Rows are recycled
 * through a holder stored in the view tag. Selection lives in the beans, so the caller updates
 * isSelected and then calls notifyDataSetChanged to redraw.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.SortBean;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so changes the caller makes to this list show up only after
     * notifyDataSetChanged.
     */
    private List<SortBean> strs;

    public OrderAdapter(Context context, List<SortBean> str) {
        this.context = context;//上下文环境
        this.strs = str;//排序的数据
    }

    @Override
    public int getCount() {
        return strs.size();
    }

    @Override
    public Object getItem(int position) {
        return strs.get(position);
    }

    @Override
    public long getItemId(int postion) {
        return postion;
    }

    @Override
    public View getView(int postion, View view, ViewGroup parent) {
        ViewHoler holer;
        // A recycled row already carries its holder in its tag, so the inflate and lookup run only
        // for new rows.
        if (view == null) {
            holer = new ViewHoler();
            view = View.inflate(context, R.layout.item_others, null);
            holer.tv_items = (TextView) view.findViewById(R.id.item_times);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }
        holer.tv_items.setText(strs.get(postion).getName());

        // The colour is set in both branches because a recycled view may still carry the colour of
        // the row it showed before.
        if (strs.get(postion).isSelected()) {
            //被选择了
            holer.tv_items.setTextColor(context.getResources().getColor(R.color.color_26bdf8));
        } else {
            //没被选择
            holer.tv_items.setTextColor(context.getResources().getColor(R.color.color_3));
        }
        return view;
    }

    class ViewHoler {
        private TextView tv_items;
    }
}
