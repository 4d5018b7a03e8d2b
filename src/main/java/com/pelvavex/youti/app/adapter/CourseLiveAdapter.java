/*
 * Drives a RecyclerView whose rows all come from one flat list of CourseLiveBean. Each bean's
 * getType() picks the row kind: a section tag header, a date header or a course card.
 * getItemViewType reads that type, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it, so the caller can interleave headers and courses in any order. Each
 * course card owns a nested horizontal teacher list driven by CourseLiveTeacherAdapter, which is
 * refilled on every bind. Taps on a card are reported by position to the listener set through
 * setLiveItemClickListener, which can be set or replaced at any time.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.CourseLiveBean;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.youti.app.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes compared directly with CourseLiveBean.getType(); a bean returning any other
     * value makes onCreateViewHolder throw.
     */
    public static final int TYPE_LIVE_TYPE = 1;
    public static final int TYPE_LIVE_DATE = 2;
    public static final int TYPE_LIVE_COURSE = 3;

    private Context mContext;
    /**
     * Kept by reference, not copied, so the caller must call a notify method on this adapter after
     * changing it.
     */
    private List<CourseLiveBean> mLiveData;
    /**
     * Optional; while null, card taps are ignored.
     */
    private OnLiveItemClickListener mItemClickListener;

    public CourseLiveAdapter(Context context, List<CourseLiveBean> courseLives) {
        this.mContext = context;
        // A null list is replaced by an empty one, so later size and get calls never meet null.
        this.mLiveData = courseLives == null ? new ArrayList<>() : courseLives;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type code is used as the view type with no mapping, so it must equal one
        // of the three TYPE_ constants.
        return mLiveData.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch inflates with attachToRoot false, leaving attachment to RecyclerView.
        switch (viewType) {
            case TYPE_LIVE_TYPE:
                return new LiveTypeViewHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.layout_item_course_live_type, parent, false));
            case TYPE_LIVE_DATE:
                return new LiveDateViewHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.layout_item_course_live_date, parent, false));
            case TYPE_LIVE_COURSE:
                return new LiveCourseViewHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.layout_item_course_live, parent, false));
        }
        // Reached only for an unknown type code, for example a bean whose getType() returns 0.
        throw new IllegalArgumentException("Error view type of CourseLiveAdapter!");
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing for a position outside
     * 0..size-1, such as -1 (RecyclerView.NO_POSITION).
     */
    public CourseLiveBean getCourseLive(int position) {
        if (position >= 0 && position < getItemCount()) {
            return mLiveData.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Null only when position is out of range; the row then keeps whatever it showed before.
        CourseLiveBean courseLive = getCourseLive(position);
        if (courseLive == null) return;

        // The type is read again from the same bean, so the cast below matches the holder class
        // created for this type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_LIVE_TYPE:
                LiveTypeViewHolder typeHolder = (LiveTypeViewHolder) holder;
                typeHolder.tvLiveType.setText(courseLive.getTag());
                break;
            case TYPE_LIVE_DATE:
                LiveDateViewHolder dateHolder = (LiveDateViewHolder) holder;
                dateHolder.tvLiveDate.setText(courseLive.getDate());
                break;
            case TYPE_LIVE_COURSE:
                LiveCourseViewHolder courseHolder = (LiveCourseViewHolder) holder;
                courseHolder.tvLiveTitle.setText(courseLive.getTitle());
                // Start and end times are each formatted by DateUtils.changeTimeFormat with the
                // pattern HH:mm and joined with a dash, giving text of the form start-end.
                courseHolder.tvLiveTime.setText(DateUtils.changeTimeFormat(courseLive.getStartTime(), "HH:mm")
                        + "-" + DateUtils.changeTimeFormat(courseLive.getEndTime(), "HH:mm"));
                // Status 1 shows the status box with the coming background and no icon. Status 2
                // loads icon_live_on with Glide and shows both the icon and the box. Any other
                // value hides both. Each branch sets visibility explicitly because a recycled
                // holder keeps the state of the row it showed last.
                if (courseLive.getStatus() == 1) {
                    courseHolder.ivLiveStatus.setBackground(null);
                    courseHolder.llLiveStatus.setBackgroundResource(R.drawable.shape_live_status_coming);
                    courseHolder.tvLiveStatus.setText("即将直播");
                    courseHolder.ivLiveStatus.setVisibility(View.GONE);
                    courseHolder.llLiveStatus.setVisibility(View.VISIBLE);
                } else if (courseLive.getStatus() == 2) {
                    Glide.with(mContext).load(R.drawable.icon_live_on).into(courseHolder.ivLiveStatus);
                    courseHolder.llLiveStatus.setBackgroundResource(R.drawable.shape_live_status_living);
                    courseHolder.tvLiveStatus.setText("直播中");
                    courseHolder.ivLiveStatus.setVisibility(View.VISIBLE);
                    courseHolder.llLiveStatus.setVisibility(View.VISIBLE);
                } else {
                    courseHolder.tvLiveStatus.setBackground(null);
                    courseHolder.tvLiveStatus.setText(null);
                    courseHolder.ivLiveStatus.setVisibility(View.GONE);
                    courseHolder.llLiveStatus.setVisibility(View.GONE);
                }
                // Built as a SpannableString so that size and color can differ inside a single
                // TextView.
                SpannableString priceStr;
                if (courseLive.getPrice() == 0) {
                    priceStr = new SpannableString(mContext.getString(R.string.free));
                    // Sizes are in dp because the second AbsoluteSizeSpan argument is true.
                    priceStr.setSpan(new AbsoluteSizeSpan(15, true), 0, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_65bf44)), 0,
                            priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // For a paid course, the first character of the formatted unit_price string
                    // gets 12dp and the rest gets 17dp. For a four-character result the spans
                    // cover 0..1 and 1..4, and the whole string is colored color_ff6a0a.
                    priceStr = new SpannableString(mContext.getString(R.string.unit_price, courseLive.getPrice()));
                    priceStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceStr.setSpan(new AbsoluteSizeSpan(17, true), 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ff6a0a)), 0,
                            priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Bold is applied over the full length in both the free and the paid case.
                priceStr.setSpan(new StyleSpan(Typeface.BOLD), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                courseHolder.tvLivePrice.setText(priceStr);
                // The learner count appears only for a positive sale count; zero or a negative
                // value hides the view.
                if (courseLive.getSaleNum() > 0) {
                    courseHolder.tvLiveStudent.setText(mContext.getString(R.string.course_student_num, courseLive.getSaleNum()));
                    courseHolder.tvLiveStudent.setVisibility(View.VISIBLE);
                } else {
                    courseHolder.tvLiveStudent.setVisibility(View.GONE);
                }
                // Refills this card's teacher strip; setTeacherData puts in one placeholder
                // teacher when the list is null or empty.
                courseHolder.getTeacherAdapter().setTeacherData(courseLive.getTeachers());
                // The listener field is read at tap time, so a listener set after binding still
                // gets taps, and the position reported is the holder's current adapter position.
                courseHolder.layoutRoot.setOnClickListener(v -> {
                    int pos = courseHolder.getAdapterPosition();
                    if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) mItemClickListener.onLiveClick(pos);
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against null even though the constructor never leaves the list null.
        return mLiveData == null ? 0 : mLiveData.size();
    }

    /**
     * Holds the single TextView of a tag header row.
     */
    public class LiveTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_live_type)
        TextView tvLiveType;

        public LiveTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the single TextView of a date header row.
     */
    public class LiveDateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_live_date)
        TextView tvLiveDate;

        public LiveDateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the course card views plus a teacher adapter that is created once per holder and
     * reused across binds.
     */
    public class LiveCourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_live_item_root)
        View layoutRoot;
        @BindView(R.id.tv_live_tile)
        TextView tvLiveTitle;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.rv_live_teacher)
        RecyclerView rvLiveTeacher;
        @BindView(R.id.tv_live_price)
        TextView tvLivePrice;
        @BindView(R.id.tv_live_student_num)
        TextView tvLiveStudent;
        @BindView(R.id.ll_live_status)
        LinearLayout llLiveStatus;
        @BindView(R.id.iv_live_status)
        ImageView ivLiveStatus;
        @BindView(R.id.tv_live_status)
        TextView tvLiveStatus;

        private CourseLiveTeacherAdapter teacherAdapter;

        public LiveCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The teacher adapter starts with its own empty list, which setTeacherData later
            // clears and refills in place.
            teacherAdapter = new CourseLiveTeacherAdapter(mContext, new ArrayList<>());
            // Teachers are laid out horizontally, in normal order, inside the card.
            rvLiveTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvLiveTeacher.setAdapter(teacherAdapter);
            rvLiveTeacher.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.H, 10)
                    .setFirstMargin(false).setLastMagin(false));
            // Forward touches to the parent so the item stays clickable over the teacher list
            rvLiveTeacher.setOnTouchListener((View v, MotionEvent event) -> ((View)rvLiveTeacher.getParent()).onTouchEvent(event));
        }

        /**
         * Exposed so that onBindViewHolder can push each course's teachers into this holder's
         * strip.
         */
        public CourseLiveTeacherAdapter getTeacherAdapter() {
            return teacherAdapter;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns card taps off.
     */
    public void setLiveItemClickListener(OnLiveItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Receives the adapter position of the tapped course card; getCourseLive turns that position
     * into its bean.
     */
    public interface OnLiveItemClickListener {
        void onLiveClick(int pos);
    }
}
