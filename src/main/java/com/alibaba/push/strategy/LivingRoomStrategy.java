/*
 * Opens a live lesson for a push, or the course detail screen once the lesson day has passed. It
 * first works out how many whole days separate the message's currentDate from today. If the app
 * has no task, MainActivity is started before navigating. If the app is running, any
 * LivingRoomActivity on top is finished first, so a room is never opened over another one.
 * Navigation goes through the ISDKService found by ARouter.
 */
package com.alibaba.push.strategy;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.push.entity.MessageBean;
import com.alibaba.push.strategy.interfaces.IStrategy;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * LivingRoomStrategy 启动
 */

public class LivingRoomStrategy implements IStrategy {

    @Override
    public void actionStart(Context context, MessageBean messageBean) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //课节编号
        String lesson_id = messageBean.getCustom_content().getLesson_id();
        String end_time = messageBean.getCustom_content().getEnd_time();
        String currentDate = messageBean.getCustom_content().getCurrentDate();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
        final int dayTime = 1000 * 60 * 60 * 24;
        // getTimeSpan subtracts today's millis from currentDate's, both parsed as yyyy-MM-dd, and
        // divides by dayTime. A currentDate one day earlier gives −86,400,000 / 86,400,000 = −1,
        // and the same day gives 0.
        final long days = TimeUtils.getTimeSpan(currentDate,
                TimeUtils.getNowString(dateFormat),dateFormat, dayTime);
        if(!appIsRunning(context)){
            Intent appLaunch = new Intent();
            appLaunch .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appLaunch .setClass(context.getApplicationContext(),MainActivity.class);
            // The main screen starts first, so the room or course screen opened next lies over it.
            context.startActivity(appLaunch );
            // A negative day count means the lesson date is before today. A toast is shown and the
            // course detail opens instead of the room.
            if(days < 0){
                ToastUtils.showShort("直播已结束");
                String course_id = messageBean.getCustom_content().getCourse_id();
                ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(course_id);
                return;
            }
            // Appending "" turns a missing lesson_id into the text "null" and not a null
            // reference.
            ARouter.getInstance().navigation(ISDKService.class).toLivingRoom(lesson_id+"");
        }else{
            if(days < 0){
                ToastUtils.showShort("直播已结束");
                // The top activity is matched by a substring of its local class name. It is
                // finished even when the lesson has ended, so the user is not left in a room that
                // has closed.
                if (ActivityUtils.getTopActivity() != null
                        && ActivityUtils.getTopActivity().getLocalClassName().indexOf("LivingRoomActivity") != -1){
                    ActivityUtils.getTopActivity().finish();
                }
                String course_id = messageBean.getCustom_content().getCourse_id();
                ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(course_id);
                return;
            }
            if (ActivityUtils.getTopActivity() != null
                    && ActivityUtils.getTopActivity().getLocalClassName().indexOf("LivingRoomActivity") != -1){
                ActivityUtils.getTopActivity().finish();
            }
            ARouter.getInstance().navigation(ISDKService.class).toLivingRoom(lesson_id+"");
        }
    }

    /**
     * Returns true for the first of up to 100 tasks whose base and top activities both belong to
     * this package.
     */
    private boolean appIsRunning(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos =activityManager.getRunningTasks(100);
        for(ActivityManager.RunningTaskInfo runningTaskInfo:runningTaskInfos){
            if(runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())
                    && runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())){
                return true;
            }
        }
        return false;
    }
}
