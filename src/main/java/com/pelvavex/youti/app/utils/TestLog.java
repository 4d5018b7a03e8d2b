/*
 * Passes debug messages straight to Android's Log.e under the caller's tag.
 */
package com.pelvavex.youti.app.utils;

import android.util.Log;

/**
 * 调试用的Log工具类
 */
public class TestLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
