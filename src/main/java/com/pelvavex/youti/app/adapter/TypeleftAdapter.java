/*
 * Feeds the left-hand category column of a two-pane type chooser. One row, chosen by the index
 * mPosition, is drawn with a plain background and a visible left marker, and every other row uses
 * the default selector background. The highlight depends only on that index, not on the beans'
 * isSelected flag, which is only logged. setCategoryList swaps the data and moves the highlight
 * back to the first row.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.TypeLeftBean;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

public class TypeleftAdapter extends BaseAdapter {

    private Context context;
    private List<TypeLeftBean> list1;
    /**
     * Index of the highlighted row; it starts at 0, so the first category is highlighted before
     * any tap.
     */
    private int mPosition = 0;
    public TypeleftAdapter(Context context, List<TypeLeftBean> list) {

        this.context = context;
        this.list1 = list;

    }

    public void setCategoryList(List<TypeLeftBean> categoryList){
        // Resetting to 0 keeps the highlight in range when the new list is shorter than the old
        // one.
        mPosition = 0;
        this.list1 = categoryList;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index without redrawing; the caller must call notifyDataSetChanged for the
     * highlight to move.
     */
    public void setPosition(int postion){
        this.mPosition = postion;
    }

    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int postion) {
        // Returns the position, not the TypeLeftBean, so callers must read the bean from their own
        // list.
        return postion;
    }


    @Override
    public long getItemId(int postion) {
        return postion;
    }

    @Override
    public View getView(int postion, View view, ViewGroup parent) {
        ViewHoler holer;
        if (view == null) {
            holer = new ViewHoler();
            view = View.inflate(context, R.layout.item_fenlei, null);
            holer.tv_item = (TextView) view.findViewById(R.id.item_time);
            holer.rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
            holer.line_left = view.findViewById(R.id.line_left);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }
        TypeLeftBean typeLeftBean = list1.get(postion);
        holer.tv_item.setText(typeLeftBean.getName());
        // The row's isSelected value is only written to the log; the old highlight is cleared in
        // the else branch when a recycled view moves off mPosition.
        if (mPosition == postion){
            LogUtil.e("viewHoler","1："+ typeLeftBean.isSelected());
            holer.rl_parent.setBackgroundResource(R.color.color_f);
            holer.line_left.setVisibility(View.VISIBLE);
        }else {
            LogUtil.e("viewHoler","2："+ typeLeftBean.isSelected());
            holer.rl_parent.setBackgroundResource(R.drawable.typechoice_listview1_item_background_select_color);
            holer.line_left.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    class ViewHoler {
        TextView tv_item;
        RelativeLayout rl_parent;
        View line_left;
    }
}
