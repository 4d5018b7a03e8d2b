package com.pelvavex.itc_wx.lib.wiget;

import android.view.Gravity;

/**
 * Toasts, through UtilCode's.
 */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showLong(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }

    /** A short toast at the bottom of the screen. */
    public static void showBottomShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.make().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0).show(text);
    }
}
