/*
 * Shows the user's enrolled courses in a RecyclerView and lets them remove free ones. The owner
 * fills the list through getCourseData; each MyViewHolder then reads its row from that shared list
 * by position to show the title, lesson count, validity and cover image, and to handle clicks.
 * Deleting goes from the swipe-menu button to a confirm dialog, then to a server call bound to the
 * supplied lifecycle. On success it posts a CourseCancelEvent with the row index. The adapter's
 * list itself is not changed by a delete.
 */
package com.pelvavex.youti.app.adapter;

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
import com.pelvavex.youti.app.bean.SettingBean.CourseListBean;
import com.pelvavex.youti.app.event.CourseCancelEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.message.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class MyCourseAdapter extends RecyclerView.Adapter {

    /**
     * Used both for inflating views and as the owner of the confirm dialog, so it must be an
     * Activity and not an application context.
     */
    private Activity context;
    private List<CourseListBean> myCourseList;
    /**
     * Lifecycle that the delete request is bound to, so the request is disposed when that
     * lifecycle ends instead of calling back into a dead screen.
     */
    private ILifecycle lifecycle;

    public MyCourseAdapter(Activity activity, ILifecycle lifecycle) {
        context = activity;
        this.lifecycle = lifecycle;
        // The field has no initializer, so it is null here and the adapter always starts with an
        // empty list; real rows arrive only through getCourseData.
        if (myCourseList == null) {
            myCourseList = new ArrayList<>();
        } else {
            getCourseData(myCourseList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params of course_item are not applied from
        // the RecyclerView.
        View inflate = View.inflate(context, R.layout.course_item, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        // Reads the current list reference, so a list passed to getCourseData is counted only
        // after the owner notifies the adapter.
        return myCourseList.size();
    }

    //提示框
    private void popIsDelet(String posittion) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.course_alerts, null);
        inflate.findViewById(R.id.rlOrder).setVisibility(View.VISIBLE);
        final Dialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        dialog.getWindow().setDimAmount(0.4f);
        dialog.show();
        // The content view is set after show(), once the dialog window exists, so the custom
        // layout replaces the default AlertDialog content.
        dialog.getWindow().setContentView(inflate);

        inflate.findViewById(R.id.textThink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        inflate.findViewById(R.id.textSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The dialog is closed first, so the request runs with no dialog left open whether
                // it succeeds or fails.
                getUnselectSuccessData(posittion);
            }
        });
    }


    /**
     * Swaps in the caller's list by reference without copying or notifying; the caller must call
     * notifyDataSetChanged for the rows to redraw.
     */
    public void getCourseData(List<CourseListBean> courseListBean) {
        myCourseList = courseListBean;
    }

    //删除
    private void getUnselectSuccessData(String posittion) {
        // Integer.parseInt on the string built from the row position, e.g. "3" gives 3; the index
        // must still be valid in myCourseList when this runs.
        int clickPostion = Integer.parseInt(posittion);
        // A final copy, so the anonymous observer below can capture the index.
        final int clickPostion2 = clickPostion;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id",myCourseList.get(clickPostion).getId() + "");
        HttpClientManager.courseDelUser(context, builder).compose(RxLifecycleUtils.bindToLifecycle(lifecycle)).subscribe(new NetObserver<Object>() {
            @Override
            public void onResponse(String message, Object data) {
                super.onResponse(message, data);
                ToastUtils.showShort("删除成功");
                // Only the index is broadcast; listeners must remove the row, because this adapter
                // leaves myCourseList as it was.
                EventBus.getDefault().post(new CourseCancelEvent(clickPostion2));
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
            }

            @Override
            public void onNetError() {
                ToastUtils.showShort("无网络连接");
            }
        });
    }

    /**
     * Holds the ButterKnife-bound views of one course row; show() fills them from myCourseList at
     * the given position and sets the click handlers each time the row is bound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipeMenLayout)
        SwipeMenuLayout swipeMenLayout;
        @BindView(R.id.swipeMenLayoutLL)
        SwipeMenuLayout swipeMenLayoutLL;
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
        @BindView(R.id.delete)
        Button btnDelete;
        @BindView(R.id.item)
        RelativeLayout item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            text.setText(myCourseList.get(position).getTitle());
            tv_course_time.setText(myCourseList.get(position).getLessonnum() + "课时");
            //有效期
            String course_validity = myCourseList.get(position).getCourse_validity();
            //有效天数
            String course_monthly = myCourseList.get(position).getCourse_monthly();
            //剩余多少天
            String remaining_time = myCourseList.get(position).getRemaining_time();

            // course_monthly must be a numeric string, because parseInt throws otherwise. For "30"
            // with remaining "12" the text reads 有效期30天,剩余12天. For "0" the fixed end date from
            // course_validity is shown instead.
            if (Integer.parseInt(course_monthly) > 0) {
                tv_course_period.setText("有效期" + course_monthly + "天,剩余" + remaining_time + "天");
            } else {
                tv_course_period.setText("有效期截至" + DateUtils.changeTimeFormat(course_validity));
            }
            // Loaded with the application context, so the request is not tied to this Activity's
            // lifecycle; the placeholder shows until the image arrives or if it fails.
            Glide.with(Utils.getApp())
                    .load(myCourseList.get(position).getImage_s())
                    .placeholder(R.drawable.shape_home_index_banner_default)
                    .into(iv_course_img);
                 // An is_expired value of "1" greys the title; any other value uses the normal
                 // text colour.
                 text.setTextColor(myCourseList.get(position).getIs_expired().equals("1")? context.getResources().getColor(R.color.color_9) :
                     context.getResources().getColor(R.color.color_3));
                 rlOuttime.setVisibility(myCourseList.get(position).getIs_expired().equals("1")? View.VISIBLE : View.GONE);
            // The listener captures the bound position, so it stays correct only as long as the
            // list is not reordered without rebinding.
            btnDelete.setOnClickListener(v -> {
                swipeMenLayout.quickClose();
                // Only an exact "0.00" counts as free, so a value such as "0" or "0.0" is treated
                // as paid and refused.
                if(TextUtils.equals("0.00",myCourseList.get(position).getPreferential()))
                popIsDelet(position + "");
                else ToastUtils.showShort("付费课程禁止删除");
            });

            item.setOnClickListener(v -> {
                // Only an is_expired of exactly "0" opens the course details through the ARouter
                // ISDKService; expired rows and any other value do nothing on tap.
                if(myCourseList.get(position).getIs_expired().equals("0"))
                ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(myCourseList.get(position).getId());
            });
        }

    }
}
