/*
 * Shows one row per keyword in data and, on tap, passes that row's keyword to the listener set by
 * setRecyclerViewOnClickListener. The list is held by reference, so its owner edits it and then
 * notifies the adapter.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.youti.app.R;

import java.util.List;

/**
 * Search history list: one row per earlier keyword; a tap hands the keyword to the listener.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {
    private final Context context;
    private final List<String> data;
    private RecyclerViewOnClickListener listener;

    public SearchAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String keyword = data.get(position);
        holder.tvHistory.setText(keyword);
        // The keyword is captured at bind time. The listener is read at tap time, so with no
        // listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onSearchClick(keyword);
        });
    }

    @Override
    public int getItemCount() {
        // data must not be null here, unlike the adapters that treat null as empty.
        return data.size();
    }

    public void setRecyclerViewOnClickListener(RecyclerViewOnClickListener listener) {
        this.listener = listener;
    }

    public interface RecyclerViewOnClickListener {
        void onSearchClick(String s);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvHistory;

        MyViewHolder(View itemView) {
            super(itemView);
            tvHistory = itemView.findViewById(R.id.tv_history);
        }
    }
}
