/*
 * Shows ExtractPriceInfoBean items as book rows in a RecyclerView: cover, title, price, and an
 * extra text shown only for some items. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes the position to ViewHolder.show. show reads the bean from the adapter's
 * list and makes the row open BookDetailActivity. The list is kept by reference, not copied.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.BookDetailActivity;
import com.pelvavex.youti.app.bean.ExtractPriceInfoBean;
import com.pelvavex.youti.app.bean.IntegralBookBean;

import java.util.List;

public class ExtractPriceBookListAdapter extends RecyclerView.Adapter<ExtractPriceBookListAdapter.ViewHolder> {

    private Context mContext;
    private List<ExtractPriceInfoBean> extractPriceInfoBeans;

    public ExtractPriceBookListAdapter(Context context, List<ExtractPriceInfoBean> data) {
        this.mContext = context;
        this.extractPriceInfoBeans = data;
    }

    /**
     * Kept through setOnItemClickListener; its callback type takes an IntegralBookBean rather than
     * this adapter's ExtractPriceInfoBean.
     */
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_extract_price_book, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, because the constructor keeps a null argument as it
        // is.
        return extractPriceInfoBeans == null ? 0 : extractPriceInfoBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root_book)
        LinearLayout layoutRoot;
        @BindView(R.id.iv_book_image)
        ImageView ivImage;
        @BindView(R.id.tv_book_name)
        TextView tvName;
        @BindView(R.id.tv_book_price)
        TextView tvPrice;
        @BindView(R.id.text_extract)
        TextView extractDescText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            ExtractPriceInfoBean data = extractPriceInfoBeans.get(position);
            // A null image field cancels any pending load and shows the placeholder.
            if (data.getImages() != null) {
                Glide.with(mContext).load(data.getImages()).placeholder(R.drawable.bg_placeholder_book).into(ivImage);
            } else {
                Glide.with(mContext).clear(ivImage);
                ivImage.setImageResource(R.drawable.bg_placeholder_book);
            }
            tvName.setText(data.getTitle());
            tvPrice.setText("￥" + data.getPrice());
            // The whole row opens the book detail by this bean's id. The listener is replaced on
            // every bind, so a recycled row never opens an earlier item.
            layoutRoot.setOnClickListener(view -> {
                BookDetailActivity.start(mContext, data.getId());
            });
            // The text shows when getHas_record plus getIs_integral is above zero: 0 and 1 gives 1
            // and shows it, 0 and 0 hides it. Setting GONE in the other branch resets recycled
            // rows.
            if ((data.getHas_record() + data.getIs_integral()) > 0) {
                extractDescText.setVisibility(View.VISIBLE);
            } else {
                extractDescText.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, IntegralBookBean data);
    }

}
