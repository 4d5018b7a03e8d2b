/*
 * Opens a course detail screen for a push. The course_id from the message is handed to the
 * ISDKService implementation that ARouter resolves by interface. The running check only affects
 * logging, and course_id is passed as it is, even when it is null.
 */
package com.alibaba.push.strategy;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.push.entity.MessageBean;
import com.alibaba.push.strategy.interfaces.IStrategy;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.youti.app.activity.MainActivity;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

/**
 * CourseStrategy 启动
 */

public class CourseStrategy implements IStrategy {

    @Override
    public void actionStart(Context context, MessageBean messageBean) {
        //课程编号
        String course_id = messageBean.getCustom_content().getCourse_id();
        // Both branches end in the same toCourseDetails call, so the course opens whether or not
        // the app had a task.
        if(!appIsRunning(context)){
            LogUtil.e("CourseStrategy","应用未启动");
            Intent intent =  new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context.getApplicationContext(), MainActivity.class);
            ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(course_id);
        }else{
            LogUtil.e("CourseStrategy","应用已启动");
            ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(course_id);
        }
    }

    /**
     * This check is the same as AppStrategy's, but it keeps no task id: it is true when some task
     * among the first 100 has base and top activities from this package.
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
