/*
 * Lists IntegralBookBean books in a RecyclerView, in one of two row layouts chosen by the
 * direction given at construction. Each bound row loads the cover with Glide and shows either the
 * coin count alone (HORIZONTAL) or the coin count plus a struck-through price (VERTICAL). It also
 * shows an exchanged badge when hasRecord is 1. notifyItemChanged(String) lets callers mark a book
 * as exchanged by id and redraw just that row, and tapping a row opens BookDetailActivity for that
 * book.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.BookDetailActivity;
import com.pelvavex.youti.app.bean.IntegralBookBean;

import java.util.ArrayList;
import java.util.List;

public class BookExchangeListAdapter extends RecyclerView.Adapter<BookExchangeListAdapter.ViewHolder> {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;


    private List<IntegralBookBean> mData;
    private OnItemClickListener mClickListener;
    private Context mContext;
    /**
     * Must be HORIZONTAL or VERTICAL; any other value makes onCreateViewHolder throw.
     */
    private int direction;

    public BookExchangeListAdapter(Context context, List<IntegralBookBean> data, int direction) {
        mContext = context;
        this.direction = direction;
        // A null list is replaced by an empty one, so the adapter starts with zero rows instead of
        // failing.
        if (data == null) {
            data = new ArrayList<>();
        }
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (direction) {
            case HORIZONTAL:
                return new ViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_item_book_horizontal, parent, false));
            case VERTICAL:
                return new ViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_item_book_vertical, parent, false));
        }
        throw new IllegalArgumentException("Error direction");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.show(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns null for an out-of-range position instead of throwing; for example, position 3 in a
     * 3-item list gives null.
     */
    @Nullable
    public IntegralBookBean getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }

        return mData.get(position);
    }

    /**
     * Scans the rows in order, sets hasRecord to 1 on the first book whose id equals bookId, and
     * redraws only that row. Later duplicates and unknown ids are left alone.
     */
    public void notifyItemChanged(@NonNull String bookId) {
        for (int i = 0; i < getItemCount(); i++) {
            IntegralBookBean data = getItem(i);
            if (data != null && bookId.equals(data.getId())) {
                data.setHasRecord(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root_book)
        View layoutRoot;
        @BindView(R.id.iv_book_image)
        ImageView ivImage;
        @BindView(R.id.iv_book_status)
        ImageView ivStatus;
        @BindView(R.id.tv_book_name)
        TextView tvName;
        @BindView(R.id.tv_book_price)
        TextView tvPrice;
        @BindView(R.id.tv_book_original_price)
        TextView tvOriginalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            final IntegralBookBean data = mData.get(position);
            Glide.with(mContext)
                    .load(data.getImage())
                    .placeholder(R.drawable.bg_placeholder_book)
                    .into(ivImage);
            tvName.setText(data.getTitle());

            if (direction == HORIZONTAL) {
                tvPrice.setText(String.valueOf(data.getCoinCount()));
                // The horizontal row shows no original price, so that field is emptied.
                tvOriginalPrice.setText(null);
            } else {
                // The vertical layout formats the coin count and the original price through string
                // resources, and strikes the price through.
                tvPrice.setText(mContext.getString(R.string.unit_integral, data.getCoinCount()));
                tvOriginalPrice.setText(mContext.getString(R.string.unit_price, data.getPrice()));
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (data.getHasRecord() == 1) {
                ivStatus.setImageResource(R.drawable.icon_book_status_exchanged);
                ivStatus.setVisibility(View.VISIBLE);
            } else {
                // Both branches set the image and the visibility, because a recycled holder may
                // still show the badge from a previous book.
                ivStatus.setImageResource(0);
                ivStatus.setVisibility(View.GONE);
            }

            // A tap opens BookDetailActivity with the bound book's id.
            layoutRoot.setOnClickListener(view -> {

                BookDetailActivity.start(mContext, data.getId());
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, IntegralBookBean item);
    }
}
