/*
 * Turns four facts from the course entity into label/value pairs: lessons, validity, buyers and a
 * bundled book. It shows them in a vertical RecyclerView through an inline adapter. The rows are
 * built once in init, and the adapter only reads that list.
 */
package com.pelvavex.course_details.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.youti.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程基本信息 list: lessons, validity, buyers and whether a book comes with the course.
 */
public class CourseBasicInfoUI {

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final CourseDataEntity entity;

    public CourseBasicInfoUI(Activity activity, RecyclerView recyclerView, CourseDataEntity entity) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.entity = entity;
    }

    public void init() {
        // Each entry is a two-element array, holding the label at index 0 and the value at index
        // 1. The adapter shows rows in the order they are added here.
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"课时", entity.getLessonnum() + "课时"});
        // course_monthly must be an integer string, because parseInt throws otherwise. A positive
        // value such as "30" shows as "30天". Zero or a negative value shows "截至" followed by the
        // formatted course_validity date.
        rows.add(new String[]{"有效期", Integer.parseInt(entity.getCourse_monthly()) > 0 ? entity.getCourse_monthly() + "天"
                : "截至" + DateUtils.changeTimeFormat(entity.getCourse_validity())});
        rows.add(new String[]{"已购", entity.getSale_num() + "人"});
        // Only the exact string "1" gives 是. Any other value, including null, gives 否, because
        // "1".equals(null) is false.
        rows.add(new String[]{"赠送教材", "1".equals(entity.getComplimentary_book()) ? "是" : "否"});
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
                // The empty anonymous subclass is needed since ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.course_details_item_basic_info, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.basicNameTv)).setText(rows.get(position)[0]);
                ((TextView) holder.itemView.findViewById(R.id.basicValueTv)).setText(rows.get(position)[1]);
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }
}
