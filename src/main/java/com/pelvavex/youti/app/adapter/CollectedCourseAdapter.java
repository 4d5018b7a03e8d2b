/*
 * Shows the user's collected courses in a RecyclerView and lets them remove one from the
 * collection. Rows are filled from myCourseList, which setCourseData replaces as a whole. Each row
 * shows the title, lesson count, a validity text, a cover image and the expiry state, and its
 * swipe-menu delete button opens a confirm dialog. Confirming sends course_id to
 * HttpClientManager.courseFavorite, bound to the given lifecycle, and on success removes the row.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.CollectionBean;
import com.pelvavex.youti.app.bean.SettingBean.CollectedCoursesBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.message.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 课程界面Adapter
 */
public class CollectedCourseAdapter extends RecyclerView.Adapter {
    private Activity context;
    /**
     * The delete request is bound to this lifecycle through RxLifecycleUtils, so the subscription
     * follows its owner.
     */
    private ILifecycle lifecycle;
    private List<CollectedCoursesBean.CourseListBean> myCourseList;

    public CollectedCourseAdapter(Activity context, ILifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
        // Starts with an empty list, so getItemCount is 0 until setCourseData supplies data.
        if (myCourseList == null) {
            myCourseList = new ArrayList<>();
        } else {
            setCourseData(myCourseList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout params on the row's XML root are not
        // applied.
        View view = View.inflate(context, R.layout.collect_course_item, null);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return myCourseList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipeMenLayout)
        SwipeMenuLayout swipeMenLayout;
        @BindView(R.id.swipeMenLayoutLL)
        SwipeMenuLayout swipeMenLayoutLL;
        @BindView(R.id.iv_course_img)
        RoundImageView iv_course_img;//课程图片
        @BindView(R.id.tv_course_title)
        TextView text;//课程名称
        @BindView(R.id.tv_course_time)
        TextView tv_course_time;//课程课时
        @BindView(R.id.tv_course_period)
        TextView tv_course_period;//课程期限
        @BindView(R.id.livingLL)
        LinearLayout livingLL;//课程直播标志
        @BindView(R.id.rl_outtime)//已过期课程标志
        RelativeLayout rlOuttime;
        @BindView(R.id.delete)
        Button btnDelete;
        @BindView(R.id.item)
        RelativeLayout item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            /**
             * 加载数据
             */
            text.setText(myCourseList.get(position).getTitle());
            tv_course_time.setText(myCourseList.get(position).getLessonnum() + "课时");
            String course_validity = myCourseList.get(position).getCourse_validity();
            String course_monthly = myCourseList.get(position).getCourse_monthly();
            String remaining_time = myCourseList.get(position).getRemaining_time();
            /**
             * 如果课程有效期用天显示,后台返回0,那么用已有的时间显示,如果不为0 用天数显示
             */
            if (Integer.parseInt(course_monthly) > 0) {
                tv_course_period.setText("有效期" + course_monthly + "天,剩余" + remaining_time + "天");
            } else {
                tv_course_period.setText("有效期截至" + DateUtils.changeTimeFormat(course_validity));
            }
            /**
             * 用Glide加载图片
             */
            Glide.with(Utils.getApp())
                    .load(myCourseList.get(position).getImages())
                    .placeholder(R.drawable.shape_home_index_banner_default)
                    .into(iv_course_img);
            /**
             * 如果过期 则显示已过期，否则不显示
             */
            text.setTextColor(myCourseList.get(position).getIs_expired().equals("1") ? context.getResources().getColor(R.color.color_9) : context.getResources().getColor(R.color.color_3));
            // is_expired "1" greys the title and shows the expired marker; any other value uses
            // the normal colour and hides the marker.
            rlOuttime.setVisibility(myCourseList.get(position).getIs_expired().equals("1") ? View.VISIBLE : View.GONE);
            //删除
            btnDelete.setOnClickListener((v) -> {
                swipeMenLayout.quickClose();
                // The swipe menu closes first. Then the row's position goes to the dialog as a
                // string and is parsed back in getUnselectSuccessData.
                popIsDelet(position + "");
            });
            //点击item
            item.setOnClickListener((v) -> {
                // Only rows whose is_expired is exactly "0" open course details, through the
                // ISDKService found via ARouter; other rows ignore the tap.
                if (myCourseList.get(position).getIs_expired().equals("0")) {
                    ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(myCourseList.get(position).getId());
                }
            });
        }

    }

    /**
     * 选择 提示
     */
    private void popIsDelet(String s) {
        // 填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.course_alerts_collect, null);
        // 初始化控件
        inflate.findViewById(R.id.rlOrder).setVisibility(View.VISIBLE);
        // 创建Dialog
        Dialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        // 获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        // 0.4 dims the screen behind the dialog to 40 percent.
        dialogWindow.setDimAmount(0.4f);// 背景遮罩透明度
        dialog.show();
        // 将自定义布局加载到dialog上
        dialogWindow.setContentView(inflate);
        // 两个按钮
        inflate.findViewById(R.id.textThink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no request is sent.
                dialog.cancel();
            }
        });
        inflate.findViewById(R.id.textSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog before sending the request, so the result appears only
                // as a toast.
                dialog.cancel();
                getUnselectSuccessData(s);
            }
        });
    }

    /**
     * 处理data数据
     *
     * @param myCourseList
     */
    public void setCourseData(List<CollectedCoursesBean.CourseListBean> myCourseList) {
        // Keeps the passed list itself rather than a copy, and redraws every row.
        this.myCourseList = myCourseList;
        notifyDataSetChanged();
    }

    private void getUnselectSuccessData(String s) {
        // s holds the row index: for example, "2" selects myCourseList.get(2), and the same index
        // is carried in the event.
        int clickPostion=Integer.parseInt(s);
        final CollectedCoursesBean.CourseListBean clickedCourse = myCourseList.get(clickPostion);
        FormBody.Builder body = new FormBody.Builder();
        body.add("course_id", myCourseList.get(clickPostion).getId()+"");
        HttpClientManager.courseFavorite(context, body).compose(RxLifecycleUtils.bindToLifecycle(lifecycle))
                .subscribe(new NetObserver<CollectionBean.DataBean>() {
                    @Override
                    public void onResponse(String msg, CollectionBean.DataBean data) {
                        super.onResponse(msg, data);//成功返回
                        ToastUtils.showShort("取消成功");
                        // The list is the fragment's own, so the row goes from both.
                        myCourseList.remove(clickedCourse);
                        notifyDataSetChanged();
                    }
                    @Override
                    public void onError(int errCode, String errMsg) {//遇到错误
                        ToastUtils.showShort(errMsg);
                    }
                    @Override
                    public void onNetError() {//网络错误
                        ToastUtils.showShort("网络请求失败");
                    }
                });
    }
}
