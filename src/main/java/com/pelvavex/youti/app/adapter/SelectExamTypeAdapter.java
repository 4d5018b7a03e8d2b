/*
 * Shows a list of exam-type labels from a string array and highlights the row whose index equals
 * the exam position stored for the current user. Each getView call reads the user record through
 * GreenDaoUtil by the current user name, so the highlight follows whatever the database holds when
 * the row is bound. setPosition stores nothing; it only asks the list to redraw, and only when
 * given 1. Rows are recycled through a view holder kept in each row view's tag.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

//选择备考类型adapter
public class SelectExamTypeAdapter extends BaseAdapter {
    /**
     * Used to build the inflater and to resolve text colours through ContextCompat.
     */
    private Activity activity;
    private final LayoutInflater inflater;
    /**
     * Row labels; getCount, getItem and the row text all index straight into this array, so its
     * length is the row count.
     */
    private String[] types;


    public SelectExamTypeAdapter(Activity activity, String[] types) {
        super();
        this.activity = activity;
        this.types = types;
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
        // The id is just the index, so ids follow positions rather than labels.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder = null;
        // A new row is inflated against the parent without attaching it, and its three child views
        // are cached in a holder stored as the tag. Recycled rows skip the lookups and read the
        // holder back.
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = inflater.inflate(R.layout.item_select_exam_adapter, parent, false);
            viewHolder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.rl_exam_type = (LinearLayout) convertView.findViewById(R.id.rl_exam_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        // One database lookup per bound row, so a stored position changed elsewhere shows on the
        // next redraw.
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        if (userData != null) {
            // Compared with the adapter index. For example, a stored value of 2 gives the third
            // row select_exam_shape2 and color_73e2ff, and every other row gets the plain shape
            // and color_3.
            int examPostion = userData.getExamPostion();
            if (position == examPostion) {
                // Only row 1 ever shows the icon. Its selected image is set when it matches the
                // stored position, and its unselected image otherwise.
                if (position ==1){
                    viewHolder.iv_right.setImageResource(R.drawable.nongxinshe_xuan);
                }else {
                    viewHolder.iv_right.setImageResource(R.drawable.nongxinshe_weixuan);
                }
                viewHolder.rl_exam_type.setBackgroundResource(R.drawable.select_exam_shape2);
                viewHolder.tv_type.setTextColor(ContextCompat.getColor(activity, R.color.color_73e2ff));
            } else {
                viewHolder.iv_right.setImageResource(R.drawable.nongxinshe_weixuan);
                viewHolder.rl_exam_type.setBackgroundResource(R.drawable.select_exam_shape);
                viewHolder.tv_type.setTextColor(ContextCompat.getColor(activity, R.color.color_3));
            }
        } else {
            viewHolder.rl_exam_type.setBackgroundResource(R.drawable.select_exam_shape);
            viewHolder.tv_type.setTextColor(ContextCompat.getColor(activity, R.color.color_3));
        }
        // Visibility is set on every bind, whatever the user record says, so a recycled view that
        // was row 1 hides its icon when reused for another row.
        if (position==1){
            viewHolder.iv_right.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_right.setVisibility(View.GONE);

        }

        viewHolder.tv_type.setText(types[position]);


        return convertView;
    }

    class MyViewHolder {
        TextView tv_type;
        ImageView iv_right;
        LinearLayout rl_exam_type;

    }

    /**
     * The argument is not kept. A value of 1 calls notifyDataSetChanged, which reruns getView and
     * so re-reads the stored position. Any other value does nothing.
     */
    public  void setPosition( int position){
     if (position==1){
         notifyDataSetChanged();
     }
    }

    /** The row that comes back from the city choice is row 1. */
    public void setPosition() {
        // Always passes 1, so this call always triggers a full redraw.
        setPosition(1);
    }

}
