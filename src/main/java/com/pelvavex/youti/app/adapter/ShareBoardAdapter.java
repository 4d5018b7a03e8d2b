/*
 * Supplies the fixed grid of share targets (WeChat, Moments, QQ, QQ Zone, Weibo and copy link),
 * each shown as an icon and a label. The entries come from two arrays that are matched by index.
 * There is no data list, so getItem and getItemId both just return the position, and the caller
 * maps a clicked position to a target.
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

public class ShareBoardAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private  Activity mActivity;

    public ShareBoardAdapter(Activity activty){
        mActivity=activty;
        mInflater=LayoutInflater.from(activty);
    }

    /**
     * Index i here and in platFormNames describe the same target. Both arrays must keep the same
     * order and length, because getCount uses only this array's length.
     */
    private int[] drawableIds={R.drawable.share_weixin_selector,R.drawable.share_wechat_selector
            ,R.drawable.share_qq_selector,
            R.drawable.share_qqzone_selector,R.drawable.share_weibo_selector,
            R.drawable.share_copyurl_selector};


    private String[] platFormNames={"微信","朋友圈","QQ","QQ空间","微博","复制链接"};
    @Override
    public int getCount() {
        return drawableIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, because no object lies behind each
        // cell.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if(convertView==null){
            holder = new MyViewHolder();
            // Inflating against the parent with attachToRoot false lets the item keep the grid's
            // layout params without being added twice.
            convertView = mInflater.inflate(R.layout.share_board_item_layout, parent, false);
            holder.platformImg = (ImageView) convertView.findViewById(R.id.platformImg);
            holder.platformTxt = (TextView) convertView.findViewById(R.id.platformTxt);
            convertView.setTag(holder);
        }else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.platformImg.setImageResource(drawableIds[position]);
        holder.platformTxt.setText(platFormNames[position]);
        return convertView;
    }

    class MyViewHolder {
        ImageView platformImg;
        TextView platformTxt;
    }
}
