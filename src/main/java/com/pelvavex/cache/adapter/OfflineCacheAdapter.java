/*
 * Backs a list of offline cached courses, with one row per CourseItemBeanGen. Rows come in two
 * kinds, chosen by the course status string. Normal cached courses open the download screen when
 * tapped. Courses whose status is "1", "2" or "3" show a notice and a status icon instead. Both
 * kinds offer a swipe-out delete button that closes the menu and posts a DownDeleteCourseEvent on
 * the default EventBus. Removing the course from the list is left to whoever handles that event.
 * The list passed in is kept as is, not copied, so changes the caller makes show up after the
 * adapter is notified.
 */
package com.pelvavex.cache.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.cache.R;
import com.pelvavex.message.view.RoundImageView;
import com.pelvavex.downloadvideo.event.DownDeleteCourseEvent;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.router.routers.DownCourseActivityRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OfflineCacheAdapter extends BaseAdapter {
    private Context context;

    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<CourseItemBeanGen> course_item_beans = new ArrayList<>();

    /**
     * Values returned by getItemViewType. getView compares against them to pick the layout and
     * holder.
     */
    private final int UNUSEDCACHECOURS = 1111;
    private final int USEDCACHECOURS = 2222;

    public OfflineCacheAdapter(Context mContext, List<CourseItemBeanGen> course_item_beans) {
        this.context = mContext;
        this.course_item_beans = course_item_beans;
    }

    @Override
    public int getCount() {
        return course_item_beans.size();
    }

    @Override
    public Object getItem(int i) {
        return course_item_beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a status of "2" gives UNUSEDCACHECOURS, while null, "" or "4" give
        // USEDCACHECOURS.
        String courseStaue = course_item_beans.get(position).getCourseStaue();
        if (TextUtils.isEmpty(courseStaue) || (!(TextUtils.equals(courseStaue, "1") || TextUtils.equals(courseStaue, "2") || TextUtils.equals(courseStaue, "3")))) {
            // 正常缓存
            return USEDCACHECOURS;
        } else {
            // 无效课程
            return UNUSEDCACHECOURS;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Views are not recycled. The passed-in view is ignored and a fresh row is inflated on
        // every call.
        CourseItemBeanGen course_item_bean = course_item_beans.get(i);

        if (getItemViewType(i) == USEDCACHECOURS) {
             view = LayoutInflater.from(context).inflate(R.layout.module_cache_item_offline_cache, null);
            UsedViewHolder holder = new UsedViewHolder(view);
            holder.title.setText(course_item_bean.getTitle());
            // The cover image is loaded by Glide with a cross-fade into the round icon.
            Glide.with(context).load(course_item_bean.getImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.icon);
            // 显示缓存视频的大小
            holder.size.setText(course_item_beans.get(i).getSize());
            // 显示缓存视频的数量
            holder.num.setText(course_item_beans.get(i).getDown_num()+"个文件");
            // 点击删除课程
            holder.delete.setOnClickListener(view1 -> {
                // The swipe menu is closed before the event is posted, so the row does not stay
                // open. The event carries the course id and the flag true.
                holder.swipeMenLayout.quickClose();
                EventBus.getDefault().post(new DownDeleteCourseEvent(course_item_beans
                        .get(i).getId(), true));
            });
            // 点击跳转到下载页面
            holder.down_item.setOnClickListener(view12 -> {
                // The item is read again by the captured position when the click happens, not when
                // the row was drawn.
                CourseItemBeanGen course_item_bean1 = course_item_beans.get(i);
                String occ_type = course_item_bean1.getOcc_type();
                if (TextUtils.isEmpty(occ_type)) {
                    // An empty occ_type falls back to the fixed value "23" before routing.
                    occ_type = "23";
                }
                // Passes the title, the course id, the constant "1" and occ_type to the download
                // screen router.
                DownCourseActivityRouter.acationStart(course_item_bean1.getTitle(), course_item_bean1.getId(), "1", occ_type);
            });
        } else {
             view = LayoutInflater.from(context).inflate(R.layout.module_cache_item_offline_unused_cache, null);
            UnUsedViewHolder holder = new UnUsedViewHolder(view);
            holder.title.setText(course_item_bean.getTitle());
            Glide.with(context).load(course_item_bean.getImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.icon);
            // 显示缓存视频的大小
            holder.size.setText(course_item_beans.get(i).getSize());
            // 显示缓存视频的数量
            holder.num.setText(course_item_beans.get(i).getDown_num()+"个文件");
            // 点击删除课程
            holder.delete.setOnClickListener(view13 -> {
                holder.swipeMenLayout.quickClose();
                // Same delete flow as normal rows: close the menu, then post the event.
                EventBus.getDefault().post(new DownDeleteCourseEvent(course_item_beans.get(i).getId(), true));
            });
            // Only status "2" gets the expired text and the date icon. Statuses "1" and "3" both
            // get the closed-course text and icon.
            if ("2".equals(course_item_bean.getCourseStaue())) {
                // 课程已过期
                holder.cacheNoteTv.setText("该课程已过期，如有疑问请联系客服。");
                holder.statusImg.setImageResource(R.drawable.module_cache_lesson_status_date);
            } else {
                // 课程关课了
                holder.cacheNoteTv.setText("该课程已关课，如有疑问请联系客服。");
                holder.statusImg.setImageResource(R.drawable.module_cache_lesson_status_close);
            }
        }
        return view;
    }

    /**
     * Holder for invalid-course rows. It adds the status image and note text and has no down_item.
     * Views shared with UsedViewHolder use the same ids.
     */
    class UnUsedViewHolder {
        @BindView(2383)
        TextView title;
        @BindView(2341)
        TextView size;
        @BindView(2282)
        TextView num;
        @BindView(2168)
        Button delete;
        @BindView(2203)
        RoundImageView icon;
        @BindView(2205)
        ImageView statusImg;
        @BindView(2151)
        TextView cacheNoteTv;
        @BindView(2363)
        SwipeMenuLayout swipeMenLayout;

        /**
         * The holder is not stored as the view's tag, so it lives only through this getView call
         * and the click listeners that capture it.
         */
        UnUsedViewHolder(View unUsedView) {
            ButterKnife.bind(this, unUsedView);
        }
    }

    class UsedViewHolder {
        @BindView(2383)
        TextView title;
        @BindView(2341)
        TextView size;
        @BindView(2282)
        TextView num;
        @BindView(2203)
        RoundImageView icon;
        @BindView(2179)
        RelativeLayout down_item;
        @BindView(2363)
        SwipeMenuLayout swipeMenLayout;
        @BindView(2168)
        Button delete;

        UsedViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
