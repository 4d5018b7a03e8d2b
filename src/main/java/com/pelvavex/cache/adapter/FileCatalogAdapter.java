/*
 * The entries of one folder in WenjianmuluActivity: each row shows a name of the list and whether
 * it is a folder or a file of the current folder (resetFilePath moves it). Taps go to the listener
 * with the row's position.
 */
package com.pelvavex.cache.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.cache.R;

import java.io.File;
import java.util.List;

/**
 * Resolves each name against filePath at bind time, so the caller must reset the path, replace the
 * names and then notify; otherwise the icons are judged in the wrong folder.
 */
public class FileCatalogAdapter extends RecyclerView.Adapter<FileCatalogAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<String> names;
    /**
     * Not final, because resetFilePath changes it on navigation; the adapter does not refresh
     * itself when that happens.
     */
    private String filePath;
    private OnItemClickListener onItemClickListener;

    public FileCatalogAdapter(Context context, List<String> names, String filePath) {
        this.context = context;
        this.names = names;
        this.filePath = filePath;
    }

    public void resetFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.module_cache_item_file_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = names.get(position);
        holder.name.setText(name);
        // Checks the file system on every bind; a name that no longer exists shows the document
        // icon, because isDirectory is false for a missing path.
        holder.icon.setImageResource(new File(filePath, name).isDirectory()
                ? R.drawable.module_cache_file_folder : R.drawable.module_cache_file_document);
        // Reports the holder's position at tap time, which is -1 while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.file_icon);
            name = view.findViewById(R.id.file_name);
        }
    }
}
