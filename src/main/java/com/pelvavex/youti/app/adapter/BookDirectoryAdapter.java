/*
 * Shows a book's catalog on BookDetailActivity: one text row per chapter line.
 */
package com.pelvavex.youti.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.youti.app.R;

import java.util.List;

/**
 * Each string in the list becomes one row. The list is kept by reference, not copied, so the
 * caller's later changes show once the adapter is notified.
 */
public class BookDirectoryAdapter extends RecyclerView.Adapter<BookDirectoryAdapter.ViewHolder> {

    private List<String> mData;

    public BookDirectoryAdapter(List<String> data) {
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row its layout params without
        // adding it to the parent. RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_book_directory, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_book_directory);
        }
    }
}
