package com.pelvavex.youti.app.utils;

import android.util.Log;

/**
 * 自定义的Log工具类
 */
public class LogUtil {
    public static final int LOG_LEVEL_NONE = 0;
    public static final int LOG_LEVEL_ERROR = 1;
    private static int mLogLevel = LOG_LEVEL_ERROR;

    /**
     * Send an error message. mLogLevel is error level.
     */
    public static void e(String tag, String msg) {
        if (mLogLevel >= LOG_LEVEL_ERROR) {
            Log.e(tag, msg);
        }
    }
}
