/*
 * The cache screens' toast: creating one shows the message as a short toast.
 */
package com.pelvavex.cache.widget;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;

public class ToastUtil {

    public ToastUtil(String message) {
        ToastUtils.showShort(message);
    }
}
