/*
 * Shows three fixed course filter chips and tracks at most one selected chip by its index in
 * currentSelect, where -1 means none is selected. onBindViewHolder styles each row from that
 * index. A tap goes through setSelectFilter, which updates the index, redraws all rows and reports
 * the new index to the OnFilterSelectListener. Callers may also call setSelectFilter directly, and
 * isAutoClick is passed through to the listener unchanged.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 积分课程列表筛选项
 */

public class CourseFilterAdapter extends RecyclerView.Adapter<CourseFilterAdapter.ViewHolder> {

    private Context mContext;
    private List<CourseFilter> mFilterData;

    /**
     * 当前选中的过滤器下标
     */
    private int currentSelect = -1;

    /**
     * The filters are added in this fixed order, so indexes 0, 1 and 2 are what currentSelect and
     * the listener's position refer to.
     */
    public CourseFilterAdapter(Context context) {
        mContext = context;
        mFilterData = new ArrayList<>();
        mFilterData.add(new CourseFilter(R.drawable.selector_course_filter_free, "免费课程"));
        mFilterData.add(new CourseFilter(R.drawable.selector_course_filter_pay, "付费课程"));
        mFilterData.add(new CourseFilter(R.drawable.selector_course_filter_trial, "免费试学"));
    }

    @Override
    public CourseFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_course_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseFilterAdapter.ViewHolder holder, int position) {
        final CourseFilter filterItem = getFilterByPosition(position);
        if (filterItem != null) {
            holder.tvFilter.setText(filterItem.title);
            holder.cbFilter.setButtonDrawable(filterItem.icon);
            // Background, text colour and checked state are set in both branches because a
            // recycled holder keeps whatever its previous row set.
            if (position == currentSelect) {
                holder.layoutRoot.setBackgroundResource(R.drawable.shape_bg_course_filter_selected);
                holder.tvFilter.setTextColor(ContextCompat.getColor(mContext, R.color.color_32afff));
                holder.cbFilter.setChecked(true);
            } else {
                holder.layoutRoot.setBackgroundResource(R.drawable.shape_bg_course_filter_normal);
                holder.tvFilter.setTextColor(ContextCompat.getColor(mContext, R.color.color_6));
                holder.cbFilter.setChecked(false);
            }
        } else {
            // Only reached for positions outside mFilterData; the checked state and text colour
            // are left as they were.
            holder.tvFilter.setText(null);
            holder.cbFilter.setButtonDrawable(0);
            holder.layoutRoot.setBackgroundResource(R.drawable.shape_bg_course_filter_normal);
        }

        // Tapping the selected chip passes -1 and tapping another passes its position. For
        // example, with chip 1 selected, tapping 1 clears the selection and tapping 2 selects chip
        // 2.
        holder.layoutRoot.setOnClickListener(v -> {
            setSelectFilter(currentSelect == position ? -1 : position,true);
        });
    }

    @Override
    public int getItemCount() {
        return mFilterData == null ? 0 : mFilterData.size();
    }

    public CourseFilter getFilterByPosition(int position) {
        if (position >= 0 && position < mFilterData.size()) {
            return mFilterData.get(position);
        }
        return null;
    }

    /**
     * Passing the current index also clears the selection, so calling setSelectFilter(1, ...)
     * twice leaves currentSelect at -1. Other values are stored as given, and an out-of-range
     * index leaves no row styled as selected.
     */
    public void setSelectFilter(int index,boolean isAutoClick) {
        if (index != currentSelect) {
            currentSelect = index;
        } else {
            currentSelect = -1;
        }
        // The whole list is redrawn because both the previously selected row and the newly
        // selected row change style.
        notifyDataSetChanged();
        // 回调
        if (mFilterSelectListener != null) {
            // The listener receives the resulting index, which is -1 when nothing is selected, and
            // it is notified on every call.
            mFilterSelectListener.onFilterSelect(currentSelect,isAutoClick);
        }
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    class CourseFilter {
        int icon;
        String title;

        CourseFilter(int icon, String title) {
            this.icon = icon;
            this.title = title;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root)
        View layoutRoot;

        @BindView(R.id.cb_course_filter_item)
        CheckBox cbFilter;

        @BindView(R.id.tv_course_filter)
        TextView tvFilter;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFilterSelectListener {
        void onFilterSelect(int position,boolean isAutoClick);
    }

    private OnFilterSelectListener mFilterSelectListener;

    public void setFilterSelectListener(OnFilterSelectListener filterSelectListener) {
        mFilterSelectListener = filterSelectListener;
    }
}
