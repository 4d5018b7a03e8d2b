/*
 * Lists the lessons of the shared catalog, numbered from 1, with each length shown as minutes and
 * seconds. On a tap it checks the lesson's own free flag and then the bought flag in
 * CourseDataUtils. Because the bought flag is read at tap time, a course bought after binding
 * opens its lessons without a rebind.
 */
package com.pelvavex.course_details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.utils.CourseDataUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of the catalog: name, length and 试听 for free lessons. A bought course's lessons,
 * and free ones, play through ISDKService; the others ask for the purchase first.
 */
public class CourseCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before the catalog arrives.
     */
    private List<CatalogDataEntity.LessonsBean> lessons = new ArrayList<>();

    public void setLessons(List<CatalogDataEntity.LessonsBean> lessons) {
        // Keeps the given list itself rather than a copy. It must not be null, because
        // getItemCount calls size() on it.
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_details_item_lesson, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is used, and each bind looks up
        // its views again.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogDataEntity.LessonsBean lesson = lessons.get(position);
        boolean free = "1".equals(lesson.getIs_free());
        // Must be an integer string. Example: "754" shows as 12:34, while 3600 shows as 60:00,
        // since minutes are not carried into hours.
        int seconds = Integer.parseInt(lesson.getVideo_length());
        ((TextView) holder.itemView.findViewById(R.id.lessonNameTv)).setText((position + 1) + ". " + lesson.getName());
        ((TextView) holder.itemView.findViewById(R.id.lessonTimeTv)).setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        holder.itemView.findViewById(R.id.lessonFreeTv).setVisibility(free ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (free || CourseDataUtils.getInstance().isBuy()) {
                // The course id comes from the singleton, not from the lesson, so it is the course
                // this screen set last.
                ARouter.getInstance().navigation(ISDKService.class).toLiveRoomReplayBack(CourseDataUtils.getInstance().getCourseID(), lesson.getId(), true);
            } else {
                ToastUtils.showShort("请先购买课程");
            }
        });
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
}
