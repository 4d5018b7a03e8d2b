package com.pelvavex.course_details.utils;

import android.util.Log;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;

/**
 * 分享课程. ShareSDK, which would hand the course to the platform's app, is not to be had here:
 * this logs (tag "ShareCourseUtil") the platform and what would be shared, then tells the share
 * listener that the platform took it.
 */
public class ShareCourseUtil {

    /** What the platform reports back about one share. */
    interface ShareListener {
        void onComplete(String platform);
    }

    private static final ShareListener LISTENER = platform -> ToastUtils.showShort("分享成功");

    public static void shareCourse(String platform, String imageUrl, String url, String text, String title) {
        Log.i("ShareCourseUtil", "share to " + platform + ": " + title + " " + url + " " + imageUrl + " " + text);
        LISTENER.onComplete(platform);
    }
}
