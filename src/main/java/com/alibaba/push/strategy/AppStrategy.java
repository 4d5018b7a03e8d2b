/*
 * Brings the app up for a push whose only action is opening the app. If no task of this package is
 * found, SplashActivity starts in a new task. If a task exists but is not on top, that task is
 * moved to the front. If it is already on top, only a log line is written. appIsRunning must run
 * before the task is moved, because it records the task id that the move uses.
 */
package com.alibaba.push.strategy;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.push.entity.MessageBean;
import com.alibaba.push.strategy.interfaces.IStrategy;
import com.pelvavex.youti.app.activity.SplashActivity;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

/**
 * 打开应用
 */

public class AppStrategy implements IStrategy {
    /**
     * Stays -1 until appIsRunning or IsForeground finds a task of this package. IsForeground
     * overwrites it only when the app is on top, and in that case the task is never moved.
     */
    private int myTaskId = -1;
    @Override
    public void actionStart(Context context, MessageBean messageBean) {

        // A task counts as this app's only when both its base and its top activity belong to this
        // package.
        if(!appIsRunning(context)){
            LogUtil.e("AppStrategy","应用未启动");
            Intent intent = new Intent();
            // NEW_TASK is required because the activity is started from the application context
            // and not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context.getApplicationContext(), SplashActivity.class);
            context.getApplicationContext().startActivity(intent);
        }else{
            if (!IsForeground(context)) {
                LogUtil.e("AppStrategy","启动 后台");
                ActivityManager manager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                // MOVE_TASK_WITH_HOME puts the home screen under the task, so Back from it returns
                // to home.
                manager.moveTaskToFront(myTaskId,ActivityManager.MOVE_TASK_WITH_HOME);
            }else{
                LogUtil.e("AppStrategy","启动 前台");
            }
        }
    }

    /**
     * Asks for one running task, the frontmost, and reports true only when its top activity
     * belongs to this package. An empty or null list counts as background.
     */
    public boolean IsForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            if (tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                myTaskId=   tasks.get(0).id;
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    private boolean appIsRunning(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 100 tasks and stops at the first one fully owned by this package, keeping
        // its id for moveTaskToFront.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos =activityManager.getRunningTasks(100);
        for(ActivityManager.RunningTaskInfo runningTaskInfo:runningTaskInfos){
            if(runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())
                    && runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())){
                myTaskId = runningTaskInfo.id;
                return true;
            }
        }
        return false;
    }

}
