/*
 * Opens the order-confirmation screen and passes the whole order as one JSON string under
 * orderConfirmJson.
 */
package com.pelvavex.commonsdk.routers;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 商品订单确认
 **/
public class OrderConfirmActivityRouter {

    public static void actionStart(String orderJson) {
        ARouter.getInstance().build("/yt_app/OrderConfirmActivity").withString("orderConfirmJson",orderJson).navigation();
    }
}
