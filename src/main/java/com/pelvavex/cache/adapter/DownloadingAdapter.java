/*
 * The rows of DownloadingActivity: one per unfinished download, with its title, progress, sizes and
 * state, and in edit mode a tick (id select) that shows the row's checked value. Taps and touches
 * are handed to the listeners with the row's position; the list is the activity's own.
 */
package com.pelvavex.cache.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.cache.R;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import java.util.List;

/**
 * Keeps the list it is given rather than a copy, so the caller's changes show after a notify call;
 * showCheckBox and the listeners only affect rows bound after they change.
 */
public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemTouchListener {
        void onItemTouch(View view, int position, MotionEvent event);
    }

    private final Context context;
    private final List<DownEntityGen> list;
    /**
     * Edit-mode flag; rows already on screen keep their old tick visibility until they are
     * rebound.
     */
    private boolean showCheckBox;
    private OnItemClickListener onItemClickListener;
    private OnItemTouchListener onItemTouchListener;

    public DownloadingAdapter(Context context, List<DownEntityGen> list) {
        this.context = context;
        this.list = list;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.module_cache_item_downloading, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownEntityGen entity = list.get(position);
        holder.title.setText(entity.getTitle());
        holder.progress.setProgress(entity.getProgress_Size());
        // Shows the downloaded size, a slash, then the total size, each turned into a readable
        // unit by Formatter.formatFileSize.
        holder.size.setText(Formatter.formatFileSize(context, entity.getDownSize()) + "/" + Formatter.formatFileSize(context, entity.getSize()));
        holder.status.setText(statusText(entity));
        holder.select.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // Only the exact text "true" marks the row ticked; null or any other value shows it
        // unticked, since TextUtils.equals accepts null.
        holder.select.setSelected(TextUtils.equals("true", entity.getChecked()));
        // The position is read when the tap happens, not when the row was bound, so a row that
        // moved since reports its current place; while the row is being removed it is NO_POSITION
        // (-1), and the listener receives that unchanged.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnTouchListener((v, event) -> {
            if (onItemTouchListener != null) {
                onItemTouchListener.onItemTouch(v, holder.getAdapterPosition(), event);
            }
            // Returning false leaves the touch unconsumed, so the click listener still fires after
            // the touch listener has seen the event.
            return false;
        });
    }

    /**
     * Turns the stored status text into a label; for "downing" it appends the progress, so
     * progress 45 gives the caching label followed by " 45%". Any unmatched value, null included,
     * falls through to the paused label.
     */
    private static String statusText(DownEntityGen entity) {
        String status = entity.getDownload_status();
        if ("downing".equals(status)) {
            return "正在缓存 " + entity.getProgress_Size() + "%";
        } else if ("connect".equals(status)) {
            return "正在连接";
        } else if ("wait".equals(status)) {
            return "等待缓存";
        } else if ("fail".equals(status)) {
            return "缓存失败，点击重试";
        }
        return "已暂停";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five views once per holder, so binding a row does not search its layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView select;
        final TextView title;
        final ProgressBar progress;
        final TextView size;
        final TextView status;

        ViewHolder(View view) {
            super(view);
            select = view.findViewById(R.id.select);
            title = view.findViewById(R.id.down_title);
            progress = view.findViewById(R.id.down_progress);
            size = view.findViewById(R.id.down_size);
            status = view.findViewById(R.id.down_status);
        }
    }
}
