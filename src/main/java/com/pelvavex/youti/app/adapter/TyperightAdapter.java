/*
 * Feeds the right-hand pane of the type chooser with the TypeRightBean entries of the current
 * category, one name per row. A row's colour comes from its own isSelected flag. The caller
 * changes those flags and then calls notifyDataSetChanged for the new selection to show. Rows are
 * recycled through a holder kept in the view tag.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.TypeRightBean;

import java.util.List;

public class TyperightAdapter extends BaseAdapter {

    private Context context;
    private List<TypeRightBean> list;
    private int id;

    public TyperightAdapter(Context context, List<TypeRightBean> list) {

        this.context = context;
        // Held by reference, so a caller that changes the beans or the list must notify the
        // adapter for the rows to update.
        this.list = list;

    }

    public void setPosition(int postion){
        this.id = postion;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int postion) {
        return list.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int postion, View view, ViewGroup parent) {
        ViewHoler holer;
        // New rows inflate item_fenlei2 and cache the name view; recycled rows reuse the holder
        // from the tag.
        if (view == null) {
            holer = new ViewHoler();
            view = View.inflate(context, R.layout.item_fenlei2, null);
            holer.tv_item = (TextView) view.findViewById(R.id.item_time);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }

        TypeRightBean typeRightBean = list.get(postion);
        holer.tv_item.setText(typeRightBean.getName());

        // Both branches set a colour so a recycled view does not keep the highlight of the row it
        // showed before.
        if (typeRightBean.isSelected()) {
            //被选择了
            holer.tv_item.setTextColor(context.getResources().getColor(R.color.color_26bdf8));
        } else {
            //没被选择
            holer.tv_item.setTextColor(context.getResources().getColor(R.color.color_6));
        }
        return view;
    }

    class ViewHoler {
        TextView tv_item;
    }
}
