/*
 * Lists articles in a RecyclerView, one row layout per article, backed by a list the caller hands
 * in and the adapter changes in place. Paging and search go through the two addMoreData methods,
 * which grow or reset that list and then redraw every row. Binding a row sets a bank icon from the
 * article type, the title, a formatted publish time and a recruitment/area tag. A tap on the row
 * layout opens the article URL in the web screen.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.WebActivity;
import com.pelvavex.youti.app.bean.FindArticleDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FindRecycleAdapter extends RecyclerView.Adapter{

    private   List<FindArticleDataBean> data;
    private  Activity mActivity;
    private  final LayoutInflater mInflater;

    public FindRecycleAdapter(Activity mActivity, List<FindArticleDataBean> data) {
        this.mActivity = mActivity;
        this.mInflater = LayoutInflater.from(mActivity);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_find_adapter, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Appends to the shared list and refreshes all rows with one whole-set notify, so no per-item
     * change animations run; a null argument throws from addAll.
     */
    public void addMoreData(List<FindArticleDataBean> FindArticleDataBeans) {
        data.addAll(FindArticleDataBeans);
        notifyDataSetChanged();
    }

    /**
     * The news list's form: a call with isSearch true and no rows (a new first page is on its way)
     * empties the list; otherwise the rows of the next page are appended.
     */
    public void addMoreData(boolean isSearch, List<FindArticleDataBean> more) {
        if (isSearch && more.isEmpty()) {
            data.clear();
        }
        // After a clear this appends nothing, but it still sends the refresh that empties the
        // screen.
        addMoreData(more);
    }

    //自定义一个ViewHolder类，在里面拿到item_find_adapter的布局，然后按照获取数据源源的数据，给他通过一个show方法来填入到布局中
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBank)
        ImageView ivBank;
        @BindView(R.id.tvCcontent)
        TextView tvCcontent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.examType)
        TextView examType;
        @BindView(R.id.llExamType)
        RelativeLayout llExamType;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int positon) {
            final FindArticleDataBean findArticleDataBean = data.get(positon);
            // Only an exact match of the type string gets the first icon; any other value, null
            // included, gets the second.
            if (TextUtils.equals("农村信用社",findArticleDataBean.getType())){
                ivBank.setImageResource(R.drawable.faxian_nongxinshe);
            }else {
                ivBank.setImageResource(R.drawable.faxian_yinhang);
            }
            tvCcontent.setText(findArticleDataBean.getTitle());

            // inputtime is read as seconds since the epoch, so "1500000000" becomes 1500000000000
            // ms. A null or non-numeric value makes parseLong throw NumberFormatException.
            long inputtime = Long.parseLong(findArticleDataBean.getInputtime());
            Date date = new Date(inputtime*1000);
            // A fresh formatter on each bind, formatting in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = sdf.format(date);
            tvTime.setText(format);
            // Reset to visible first, because a recycled row may have been hidden by an earlier
            // bind.
            examType.setVisibility(View.VISIBLE);
            // An empty area hides the tag in both branches. With an area set, zhaopin "A" and area
            // "B" give "A | B", and an empty zhaopin gives just "B".
            if (TextUtils.isEmpty(findArticleDataBean.getZhaopin())){
                if (TextUtils.isEmpty(findArticleDataBean.getArea())){
                    examType.setVisibility(View.GONE);
                }else {
                    examType.setText(findArticleDataBean.getArea());
                }
            }else {
                if (TextUtils.isEmpty(findArticleDataBean.getArea())){
                    examType.setVisibility(View.GONE);
                }else {
                    examType.setText(findArticleDataBean.getZhaopin()+" | "+findArticleDataBean.getArea());
                }
            }
            //条目点击事件
            llExamType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String webUrl = findArticleDataBean.getUrl();
                    Intent intent =new Intent();
                    intent.putExtra("web_view_url",webUrl);
                    intent.setClass(mActivity,WebActivity.class);
                    mActivity.startActivity(intent);
                }
            });
        }
    }
}
