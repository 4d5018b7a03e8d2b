/*
 * Screen helpers: the width of an activity's display, and sizing a top spacer view to the height
 * of the status bar so that content starts below it when the page draws under the status bar.
 */
package com.pelvavex.youti.app.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class ScreenUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 状态栏高度(px)，取不到时为 0
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 顶部占位 View 的高度设为状态栏高度
     */
    public static void setViewTopPading(Activity activity, View viewTop) {
        if (viewTop == null) {
            return;
        }
        ViewGroup.LayoutParams params = viewTop.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = getStatusBarHeight(activity);
        viewTop.setLayoutParams(params);
    }
}
