/*
 * Opens the message's URL in WebActivity, putting it under the extra web_view_url. When the app
 * has no task yet, MainActivity and WebActivity start together so the web page sits on top of the
 * main screen. Otherwise only WebActivity starts from the given context.
 */
package com.alibaba.push.strategy;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.push.entity.MessageBean;
import com.alibaba.push.strategy.interfaces.IStrategy;
import com.pelvavex.youti.app.activity.MainActivity;
import com.pelvavex.youti.app.activity.WebActivity;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

/**
 * H5Strategy 启动
 */

public class H5Strategy implements IStrategy {

    @Override
    public void actionStart(Context context, MessageBean messageBean) {

        if(!appIsRunning(context)){
            LogUtil.e("H5Strategy","应用未启动");

            // NEW_TASK on the first intent lets the pair start from a non-activity context and
            // gives them a fresh task.
            Intent appStartIntent = new Intent();
            appStartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appStartIntent.setClass(context.getApplicationContext(), MainActivity.class);

            Intent h5Intent = new Intent(context, WebActivity.class);
            h5Intent.putExtra("web_view_url", messageBean.getCustom_content().getUrl());
            h5Intent.setClass(context.getApplicationContext(), WebActivity.class);
            //先打开主页再打开h5页
            context.startActivities(new Intent[]{appStartIntent,h5Intent});
        }else{
            LogUtil.e("H5Strategy","启动已启动");
            Intent h5Intent = new Intent(context, WebActivity.class);
            h5Intent.putExtra("web_view_url", messageBean.getCustom_content().getUrl());
            h5Intent.setClass(context.getApplicationContext(), WebActivity.class);
            // Here the app already has a task, so the web page opens on its own without restarting
            // the main screen.
            context.startActivity(h5Intent);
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
