/*
 * Shows a list of VIP course records in a RecyclerView, one row per record, with title, lesson
 * count, validity text, cover image and an expired overlay. The adapter starts with an empty list,
 * so it shows no rows until getCourseData hands it the records. onCreateViewHolder inflates a row,
 * and onBindViewHolder passes the position to MyViewHolder.show, which reads that record from the
 * shared list. Tapping a non-expired row opens its course details through a service looked up from
 * ARouter.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.SettingBean.StudentVipCoursesBean;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.message.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class VipCourseAdapter extends RecyclerView.Adapter{
    private Activity context;
    private List<StudentVipCoursesBean.CoursesDataBean> myCourseList;
    /**
     * The list is never null after construction, so getItemCount returns 0 before any data
     * arrives.
     */
    public VipCourseAdapter(Activity context){
        super();
        this.context=context;
        if (myCourseList==null){
            myCourseList=new ArrayList<>();
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent means the root's layout attributes from item_vip_course are not
        // applied.
        View layout=View.inflate(context, R.layout.item_vip_course,null);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder= (MyViewHolder) holder;
        viewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return myCourseList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show on the next
     * bind. A null list would make getItemCount throw.
     */
    public void getCourseData(List<StudentVipCoursesBean.CoursesDataBean> myCourseList) {
        this.myCourseList=myCourseList;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course_img)
        RoundImageView iv_course_img;
        @BindView(R.id.tv_course_title)
        TextView text;
        @BindView(R.id.tv_course_time)
        TextView tv_course_time;
        @BindView(R.id.tv_course_period)
        TextView tv_course_period;
        @BindView(R.id.livingLL)
        LinearLayout livingLL;
        @BindView(R.id.rl_outtime)
        RelativeLayout rlOuttime;
        @BindView(R.id.item)
        RelativeLayout item;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void show(int position) {
            text.setText(myCourseList.get(position).getTitle());
            // For example, a lesson count of 24 reads "24课时".
            tv_course_time.setText(myCourseList.get(position).getLessonnum()+"课时");
            String course_validity = myCourseList.get(position).getCourse_validity();
            String course_monthly = myCourseList.get(position).getCourse_monthly();
            String remaining_time = myCourseList.get(position).getRemaining_time();
            // course_monthly must be an integer string or parseInt throws. A value of 30 with
            // remaining_time 12 gives "有效期30天,剩余12天", while 0 or less falls back to the end date
            // formatted from course_validity.
            if (Integer.parseInt(course_monthly)>0){
                tv_course_period.setText("有效期"+course_monthly+"天,剩余"+remaining_time+"天");
            }else {
                tv_course_period.setText("有效期截至"+DateUtils.changeTimeFormat(course_validity));
            }
            Glide.with(Utils.getApp()).load(myCourseList.get(position).getImages())
                    .placeholder(R.drawable.shape_home_index_banner_default)
                    .into(iv_course_img);
            // An is_expired of "1" greys the title and shows the rl_outtime overlay. Any other
            // value uses color_3 and hides the overlay, and a null flag throws here.
            text.setTextColor(myCourseList.get(position).getIs_expired().equals("1")?context.getResources().getColor(R.color.color_9):context.getResources().getColor(R.color.color_3));
            rlOuttime.setVisibility(myCourseList.get(position).getIs_expired().equals("1")?View.VISIBLE:View.GONE);
            item.setOnClickListener(v -> {
                // Only exactly "0" opens details, so a flag that is neither "0" nor "1" shows no
                // overlay and ignores taps. The position is captured when the row is bound.
                if (myCourseList.get(position).getIs_expired().equals("0")){
                    ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(myCourseList.get(position).getId());
                }
            });
        }
    }
}
