/*
 * Opens the goods-address screen with the current address and expects a result back in the calling
 * Activity under requestCode.
 */
package com.pelvavex.commonsdk.routers;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsAddressActivityRouter {


    public static void acationStart(Context context,String address, int requestCode) {
        // context is cast to Activity, so callers must pass an Activity. Any other Context throws
        // ClassCastException before navigation starts.
        ARouter.getInstance()
                .build("/yt_app/GoodsAddressActivity")
                .withString("address", address)
                .navigation(((Activity) context), requestCode);
    }
}
