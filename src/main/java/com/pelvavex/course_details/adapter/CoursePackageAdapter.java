/*
 * Shows the courses inside a combined course package as clickable cards with title, lesson count,
 * cover and price. Tapping a card opens CourseDetailActivity for that course's id, using the exam
 * type held by the CourseDataUtils singleton. The price line depends on the seckill status string.
 * Empty or unknown statuses show the preferential price; "1" marks an upcoming seckill but still
 * shows the normal price; "2" and "3" show the seckill price with its badge.
 */
package com.pelvavex.course_details.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.PackageCourseEntity;
import com.pelvavex.course_details.utils.CourseDataUtils;
import com.pelvavex.message.view.RoundImageView;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;

import java.util.List;

//组合课程包
public class CoursePackageAdapter extends RecyclerView.Adapter<CoursePackageAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Kept by reference as passed to the constructor; the adapter never copies or changes it.
     */
    private List<PackageCourseEntity> packageCourseList;

    public CoursePackageAdapter(Activity activity, List<PackageCourseEntity> packageCourseListData) {
        this.activity = activity;
        this.packageCourseList = packageCourseListData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the card's layout params resolve
        // while the RecyclerView does the attaching.
        View view = LayoutInflater.from(activity).inflate(R.layout.course_details_item_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.ziliaolistItemName.setText(packageCourseList.get(position).getTitle());
        holder.relatedKeshiRenshu.setText(packageCourseList.get(position).getLessonnum() + "课时");
        Glide.with(activity).load(packageCourseList.get(position).getImage()).transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.course_details_image_placeholder).into(holder.kechengtupian);
        // position is captured at bind time, while the exam type is read from the singleton only
        // when the card is clicked.
        holder.itemView.setOnClickListener(v -> CourseDetailActivity.startActicity(activity, packageCourseList.get(position).getId(), CourseDataUtils.getInstance().getExam_type(), CourseFrom.OTHERS, CourseDetailActivity.class));
        // An empty status means no seckill. INVISIBLE keeps the badge's space in the layout
        // instead of collapsing it.
        if (TextUtils.isEmpty(packageCourseList.get(position).getIs_spike_status())) {//没有秒杀
            holder.spikeLayout.setVisibility(View.INVISIBLE);
            holder.spikeText.setVisibility(View.INVISIBLE);
            holder.kechengjiage.setText(packageCourseList.get(position).getPreferential());
            holder.priceTypeTv.setText("¥ ");
        } else {
            switch (packageCourseList.get(position).getIs_spike_status()) {
                // Upcoming seckill: the badge is shown, but the price stays the normal
                // preferential one.
                case "1"://预告
                    holder.spikeLayout.setVisibility(View.VISIBLE);
                    holder.spikeLayout.setBackgroundResource(R.drawable.course_details_seckill_wait_bg_a);
                    holder.spikeText.setVisibility(View.VISIBLE);
                    holder.spikeText.setText("秒杀即将开始");
                    holder.priceTypeTv.setText("¥ ");
                    holder.kechengjiage.setText(packageCourseList.get(position).getPreferential());
                    break;
                // Seckill running: the price switches to spike_preferential with a 秒杀价 prefix.
                case "2":
                    holder.spikeLayout.setVisibility(View.VISIBLE);
                    holder.spikeLayout.setBackgroundResource(R.drawable.course_details_seckill_working_bg_a);
                    holder.spikeText.setVisibility(View.VISIBLE);
                    holder.spikeText.setText("秒杀进行中");
                    holder.priceTypeTv.setText("秒杀价：¥ ");
                    holder.kechengjiage.setText(packageCourseList.get(position).getSpike_preferential());
                    break;
                // Ending soon: same pricing as status "2", with a different background and label.
                case "3":
                    holder.spikeLayout.setVisibility(View.VISIBLE);
                    holder.spikeLayout.setBackgroundResource(R.drawable.course_details_seckill_end_bg_a);
                    holder.spikeText.setVisibility(View.VISIBLE);
                    holder.spikeText.setText("秒杀即将结束");
                    holder.priceTypeTv.setText("秒杀价：¥ ");
                    holder.kechengjiage.setText(packageCourseList.get(position).getSpike_preferential());
                    break;
                // Any other non-empty status is handled exactly like no seckill.
                default:
                    holder.spikeLayout.setVisibility(View.INVISIBLE);
                    holder.spikeText.setVisibility(View.INVISIBLE);
                    holder.kechengjiage.setText(packageCourseList.get(position).getPreferential());
                    holder.priceTypeTv.setText("¥ ");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return packageCourseList.size();
    }

    /**
     * ButterKnife binds the card's views in the constructor, and onBindViewHolder fills them for
     * each position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.kechengtupian)
        RoundImageView kechengtupian;
        @BindView(R2.id.ziliao_list_item_name)
        TextView ziliaolistItemName;
        @BindView(R2.id.relatedKeshiRenshu)
        TextView relatedKeshiRenshu;
        @BindView(R2.id.kechengjiage)
        TextView kechengjiage;
        @BindView(R2.id.price_type_tv)
        TextView priceTypeTv;
        @BindView(R2.id.spike_text)
        TextView spikeText;
        @BindView(R2.id.spikeLayout)
        RelativeLayout spikeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
