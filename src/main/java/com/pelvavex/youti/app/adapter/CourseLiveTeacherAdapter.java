/*
 * Fills the small horizontal teacher strip inside a course card, where each row shows one
 * teacher's avatar, loaded with Glide, and the teacher's name. The owner pushes data through
 * setTeacherData, which swaps in a shared placeholder teacher when none are given and then
 * refreshes the whole list. No more than three rows are shown, however many teachers the list
 * holds.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.CourseLiveTeacherBean;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveTeacherAdapter extends RecyclerView.Adapter<CourseLiveTeacherAdapter.ViewHolder> {

    /**
     * A single shared instance used as the placeholder row. Its name is also the string
     * onBindViewHolder checks to choose the muted color.
     */
    private static final CourseLiveTeacherBean DefaultTeacher = new CourseLiveTeacherBean("敬请期待");

    private Context mContext;
    private List<CourseLiveTeacherBean> mTeacherData;

    public CourseLiveTeacherAdapter(Context context, List<CourseLiveTeacherBean> teacherBeans) {
        this.mContext = context;
        // A null list becomes a new empty one. Otherwise the caller's list is kept, and
        // setTeacherData later clears and refills it in place.
        this.mTeacherData = teacherBeans == null ? new ArrayList<>() : teacherBeans;
    }

    @NonNull
    @Override
    public CourseLiveTeacherAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_item_course_live_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseLiveTeacherAdapter.ViewHolder holder, int position) {
        // position is below getItemCount, which never exceeds the list size, so this get stays in
        // range.
        CourseLiveTeacherBean teacherBean = mTeacherData.get(position);
        if (teacherBean != null) {
            Glide.with(mContext).load(teacherBean.getAvatar())
                    .placeholder(R.drawable.ivon_live_teacher_default)
                    .into(holder.ivTeacherAvatar);
            // The placeholder name is shown in color_a and every other name in color_6. The same
            // test also applies to a real entry whose name equals the placeholder string.
            holder.tvTeacherName.setTextColor(ContextCompat.getColor(mContext,
                    "敬请期待".equals(teacherBean.getName()) ? R.color.color_a : R.color.color_6));
            holder.tvTeacherName.setText(teacherBean.getName());
        } else {
            // A null entry in the list gets the default avatar as a background, the muted color
            // and the placeholder name.
            Glide.with(mContext).clear(holder.ivTeacherAvatar);
            holder.ivTeacherAvatar.setBackgroundResource(R.drawable.ivon_live_teacher_default);
            holder.tvTeacherName.setTextColor(ContextCompat.getColor(mContext, R.color.color_a));
            holder.tvTeacherName.setText("敬请期待");
        }
    }

    @Override
    public int getItemCount() {
        return mTeacherData == null ? 0 : Math.min(3, mTeacherData.size()); // 最多显示3个老师
    }

    /**
     * Package-private. An empty or null argument leaves exactly the placeholder in the list. Five
     * teachers are all stored but only three rows show. notifyDataSetChanged rebinds every row.
     */
    void setTeacherData(List<CourseLiveTeacherBean> teachers) {
        mTeacherData.clear();
        if (teachers == null || teachers.size() == 0)
            mTeacherData.add(DefaultTeacher);
        else
            mTeacherData.addAll(teachers);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_teacher_avatar)
        ImageView ivTeacherAvatar;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
