/*
 * Feeds a RecyclerView with the user's collected courses: each row shows title, lesson count,
 * validity, cover image, an expired overlay, up to five lives and a swipe-out delete button. The
 * owning Activity supplies rows through getCourseData and must also implement ILifecycle, because
 * the unfavorite request is bound to it. Deleting runs confirmation dialog, then
 * getUnselectSuccessData, then the network call, then a CourseCancelEvent on EventBus carrying the
 * row index. The adapter itself never removes the row, so removal is left to whoever handles that
 * event.
 */
package com.pelvavex.course_details.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.bean.CollectedCoursesBean;
import com.pelvavex.course_details.bean.CollectionBean;
import com.pelvavex.course_details.bean.LatestLiveBean;
import com.pelvavex.course_details.event.CourseCancelEvent;
import com.pelvavex.course_details.http.HttpClientManager;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.course_details.view.NormalNoticeDialog;
import com.pelvavex.message.view.RoundImageView;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.router.routers.LivingRoomActivityRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class CollectedCourseAdapter extends RecyclerView.Adapter {


    private Activity context;
    private List<CollectedCoursesBean.CourseListBean> myCourseList;

    public CollectedCourseAdapter(Activity context) {
        this.context = context;

        if (myCourseList == null) {
            // Starts with an empty list so getItemCount returns 0 until getCourseData supplies
            // rows.
            myCourseList = new ArrayList<CollectedCoursesBean.CourseListBean>();


        } else {
            getCourseData(myCourseList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so layout_ attributes on the row's root are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.course_details_collect_course_item, null);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * All binding is delegated to MyViewHolder.show, which reads the row straight from
     * myCourseList by position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        // Counts whatever list getCourseData last set.
        return myCourseList.size();
    }

    /**
     * Holds the ButterKnife-bound views of one row; show re-binds every view and listener each
     * time the holder is reused for another position.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.text)
        TextView text;
        @BindView(R2.id.tv_course_time)
        TextView tv_course_time;
        @BindView(R2.id.tv_course_period)
        TextView tv_course_period;
        @BindView(R2.id.iv_course_img)
        RoundImageView iv_course_img;
        @BindView(R2.id.swipe_men_layout)
        SwipeMenuLayout swipeMenLayout;
        @BindView(R2.id.swipe_men_layout_ll)
        SwipeMenuLayout swipeMenLayoutLL;
        @BindView(R2.id.item)
        RelativeLayout item;
        @BindView(R2.id.btn_delete)
        Button btnDelete;
        /**
         * Overlay that show makes visible only for expired courses.
         */
        @BindView(R2.id.rlOrder)
        RelativeLayout rlOuttime;
        /**
         * Container that addLatestLivingView empties and refills with live entries.
         */
        @BindView(R2.id.livingLL)
        LinearLayout livingLL;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void show(int position) {
            text.setText(myCourseList.get(position).getTitle());
            tv_course_time.setText(myCourseList.get(position).getLessonnum() + "课时");
            String course_validity = myCourseList.get(position).getCourse_validity();
            String course_monthly = myCourseList.get(position).getCourse_monthly();
            String remaining_time = myCourseList.get(position).getRemaining_time();
            // course_monthly must be a numeric string or parseInt throws. A positive value means a
            // day-count validity: "365" with remaining "120" gives 有效期365天,剩余120天. Zero or less
            // falls back to a fixed end date.
            if (Integer.parseInt(course_monthly) > 0) {
                tv_course_period.setText("有效期" + course_monthly + "天," + "剩余" + remaining_time + "天");
            } else {
                tv_course_period.setText("有效期截至" + DateUtils.changeTimeFormat(course_validity));
            }

            // The row's live entries are rebuilt on every bind.
            addLatestLivingView(livingLL, position, swipeMenLayout);

            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            Glide.with(context).load(myCourseList.get(position).getImages())
                    .transition(DrawableTransitionOptions.with(factory))
                    .placeholder(R.drawable.course_details_image_placeholder).into(iv_course_img);

            // is_expired "1" greys the title and shows the expired overlay. Any other value,
            // including "0", uses the normal colour and hides it. A null value throws here.
            text.setTextColor(myCourseList.get(position).getIs_expired().equals("1") ?
                    context.getResources().getColor(R.color.course_details_color_9) : context.getResources().getColor(R.color.color_3));
            rlOuttime.setVisibility(myCourseList.get(position).getIs_expired().equals("1") ? View.VISIBLE : View.GONE);

            // Closes the swipe menu first, then asks for confirmation. Only an OK choice sends the
            // request, with the captured position passed as text because getUnselectSuccessData
            // takes a String.
            btnDelete.setOnClickListener(v -> {
                swipeMenLayout.quickClose();
                new NormalNoticeDialog().showChioceDialog(context, "您确定要取消收藏吗?", "我再想想", "确定",
                        new NormalNoticeDialog.OnClickListener() {
                            @Override
                            public void selected(boolean isSelectOk) {
                                if (isSelectOk) {
                                    getUnselectSuccessData(position + "");
                                }
                            }
                        });
            });

            item.setOnClickListener(v -> myCourseList.get(position).getIs_expired().equals("0"));
        }
    }

    /**
     * Confirmation popup built from a custom layout in a dimmed translucent dialog. textThink only
     * cancels; textSure cancels and then sends the same unfavorite request as the swipe button.
     */
    private void popIsDelet(final String position) {
        View popView = LayoutInflater.from(context).inflate(R.layout.course_details_course_alerts_collect, null);
        popView.findViewById(R.id.rlOrder).setVisibility(View.VISIBLE);
        final Dialog popDialog = new AlertDialog.Builder(context, R.style.course_details_Translucent_NoTitle)
                .create();
        popDialog.getWindow().setDimAmount(0.4f);
        popDialog.show();
        // The window content is replaced after show(), because showing an AlertDialog installs its
        // own content view and would overwrite one set earlier.
        popDialog.getWindow().setContentView(popView);
        popView.findViewById(R.id.textThink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDialog.cancel();
            }
        });
        popView.findViewById(R.id.textSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDialog.cancel();
                getUnselectSuccessData(position);
            }
        });
    }

    /**
     * Fills layoutLive with one view per live of the row's course, chosen by each live's status
     * string. It sorts the lives by start time and draws at most five. Buyers can open running or
     * about-to-start lives in the living room.
     */
    private void addLatestLivingView(LinearLayout layoutLive, int position, SwipeMenuLayout swipeMenuLayout) {
        // A course without lives clears the container and returns.
        if (myCourseList.get(position).getLatest_live() == null) {
            layoutLive.removeAllViews();
            return;
        }
        List<LatestLiveBean> latest_live = myCourseList.get(position).getLatest_live();
        // Computed before sorting, and capped at five: seven lives give num 5, which after the
        // sort are the five earliest.
        int num = latest_live.size() > 5 ? 5 : latest_live.size();
        // Holders are reused across rows, so old live views are cleared before new ones are added.
        layoutLive.removeAllViews();
        // Sort the lives by start time, earliest first
        try {
            // Bubble sort in place on latest_live, comparing start times parsed as int. If any
            // start time is not an int, the exception stops the sort midway and the list keeps
            // whatever order it had reached.
            for (int i = 0; i < latest_live.size(); i++) {
                for (int j = 0; j < latest_live.size() - i - 1; j++) {
                    int format1 = Integer.parseInt(latest_live.get(j).getLive_start_time());
                    int format = Integer.parseInt(latest_live.get(j + 1).getLive_start_time());
                    if (format1 > format) {
                        LatestLiveBean temp = latest_live.get(j);
                        latest_live.set(j, latest_live.get(j + 1));
                        latest_live.set(j + 1, temp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // is_buy "1" is the only value that lets a running or about-to-start live open the living
        // room.
        String is_buy = myCourseList.get(position).getIs_buy();

        // A status other than "0" to "3" adds no view, so fewer than num entries may appear.
        for (int i = 0; i < num; i++) {
            latest_live.get(i).getLive_start_time();
            // Start times are Unix seconds, multiplied by 1000 below to build a Date. A
            // non-numeric value throws here.
            final long liveTime = Long.parseLong(latest_live.get(i).getLive_start_time());
            switch (latest_live.get(i).getStatus()) {
                // Status "3": shows the start time as HH:mm and opens the room for buyers.
                case "3":
                    View liveView = LayoutInflater.from(context).inflate(R.layout.course_details_view_mycourse_living, null);
                    ((TextView) liveView.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("HH:mm").format(new Date(liveTime * 1000)));
                    ((TextView) liveView.findViewById(R.id.liveMessage)).setText(latest_live.get(i).getTitle());
                    layoutLive.addView(liveView);
                    // Copies i into an effectively final local so the click lambda can capture it.
                    int finalI1 = i;
                    // Buyers go to the living room with the live's id and empty extra arguments;
                    // everyone else gets a purchase prompt.
                    liveView.setOnClickListener(v -> context.runOnUiThread(() -> {
                                if (TextUtils.equals("1", is_buy)) {
                                    LivingRoomActivityRouter.actionStart(latest_live.get(finalI1).getId(),
                                            "", "", "");
                                } else {
                                    ToastUtils.showShort("请先购买课程");
                                }
                            }
                    ));
                    break;
                // Status "2": labelled 即将直播 in the soon layout, with the same click behaviour as
                // status "3".
                case "2":
                    View liveingView = LayoutInflater.from(context).inflate(R.layout.course_details_view_mycourse_live_soon, null);
                    ((TextView) liveingView.findViewById(R.id.liveSoonText)).setText("即将直播");
                    ((TextView) liveingView.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("HH:mm").format(new Date(liveTime * 1000)));
                    ((TextView) liveingView.findViewById(R.id.liveMessage)).setText(latest_live.get(i).getTitle());
                    layoutLive.addView(liveingView);
                    int finalI = i;
                    liveingView.setOnClickListener(v -> context.runOnUiThread(() -> {
                                if (TextUtils.equals("1", is_buy)) {
                                    LivingRoomActivityRouter.actionStart(latest_live.get(finalI).getId(),
                                            "", "", "");
                                } else {
                                    ToastUtils.showShort("请先购买课程");
                                }
                            }
                    ));
                    break;
                // Status "1": a live later today, labelled 今日直播. Clicking only reports that it has
                // not started.
                case "1":
                    View liveboforeView = LayoutInflater.from(context).inflate(R.layout.course_details_view_mycourse_live_soon, null);
                    ((TextView) liveboforeView.findViewById(R.id.liveSoonText)).setText("今日直播");
                    ((TextView) liveboforeView.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("HH:mm").format(new Date(liveTime * 1000)));
                    ((TextView) liveboforeView.findViewById(R.id.liveMessage)).setText(latest_live.get(i).getTitle());
                    layoutLive.addView(liveboforeView);
                    liveboforeView.setOnClickListener(v -> context.runOnUiThread(() -> {
                        ToastUtils.showShort("直播尚未开始");
                    }));
                    break;
                // Status "0": a preview whose time text depends on the whole-day distance between
                // the live's date and today.
                case "0":
                    View liveSoonView = LayoutInflater.from(context).inflate(R.layout.course_details_view_mycourse_live_soon, null);
                    ((TextView) liveSoonView.findViewById(R.id.liveSoonText)).setText("直播预告");
                    ((TextView) liveSoonView.findViewById(R.id.liveMessage)).setText(latest_live.get(i).getTitle());
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // Expects DateUtils.changeTimeFormat to yield yyyy-MM-dd so sdf can parse
                        // it. Otherwise parse throws and liveTimeText keeps its layout default.
                        String tomorrowText = DateUtils.changeTimeFormat(latest_live.get(i).getLive_start_time()) + " " + "00:00";

                        String todayText = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + "00:00";
                        long liveDayDate = sdf.parse(tomorrowText).getTime() / 1000;
                        long todayDate = sdf.parse(todayText).getTime() / 1000;
                        // Both values are local midnights in seconds. A live tomorrow gives 86400,
                        // shown as 明天HH:mm. The day after gives 172800, shown as 后天HH:mm. Past
                        // days, or three or more days ahead, fall through to MM-dd HH:mm.
                        long different = liveDayDate - todayDate;
                        if (different == 0) {//同一天
                            ((TextView) liveSoonView.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("HH:mm").format(new Date(liveTime * 1000)));
                        } else if ((different >= 24 * 3600) && (different < 48 * 3600)) {//隔天
                            ((TextView) liveSoonView.findViewById(R.id.liveTimeText)).setText("明天" + new SimpleDateFormat("HH:mm").format(new Date(liveTime * 1000)));
                        } else if ((different >= 2 * 24 * 3600) && (different < 3 * 24 * 3600)) {//后天
                            ((TextView) liveSoonView.findViewById(R.id.liveTimeText)).setText("后天" + new SimpleDateFormat("HH:mm").format(new Date(liveTime * 1000)));
                        } else {
                            ((TextView) liveSoonView.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(liveTime * 1000)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    layoutLive.addView(liveSoonView);
                    // Preview lives are never opened; clicking only shows a toast.
                    liveSoonView.setOnClickListener(v -> ToastUtils.showShort("直播尚未开始"));
                    break;
            }
        }
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * notify call for the new rows to appear.
     */
    public void getCourseData(List<CollectedCoursesBean.CourseListBean> data) {
        this.myCourseList = data;
    }

    /**
     * Sends the unfavorite request for the course at the given row index, passed as a decimal
     * string.
     */
    private void getUnselectSuccessData(String position) {
        int p = Integer.parseInt(position);
        // Only the course id goes to the server; the row index stays local and comes back through
        // the event.
        FormBody.Builder builder = new FormBody.Builder()
                .add("course_id", "" + myCourseList.get(p).getId());
        // The cast requires the activity to implement ILifecycle. bindToLifecycle ties the
        // subscription to it, so no callbacks arrive once it ends.
        HttpClientManager.courseFavorite(context, builder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) context))
                .subscribe(new NetObserver<CollectionBean.DataBean>() {
                    @Override
                    public void onResponse(CollectionBean.DataBean result) {
                        ToastUtils.showShort("取消收藏成功");
                        // Posts the row index p rather than the course id; the event's subscribers
                        // map it back to a row.
                        EventBus.getDefault().post(new CourseCancelEvent(p));
                    }

                    @Override
                    public void onNetError() {
                        // super runs first so NetObserver's default handling still happens before
                        // the custom toast.
                        super.onNetError();
                        ToastUtils.showShort("取消收藏失败,请检查您的网络!");
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        super.onError(errCode, errMessage);
                        // Shows the server-provided error message unchanged.
                        ToastUtils.showShort(errMessage);
                    }
                });
    }
}
