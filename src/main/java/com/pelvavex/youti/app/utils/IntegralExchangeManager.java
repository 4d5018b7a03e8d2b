/*
 * Shows the confirm dialog of a points exchange. Without a network it shows nothing and runs the
 * given no-network action (if any). A virtual item (coupon, course) gets the virtual layout at
 * once. A physical item (book) needs a delivery address: the user's addresses are loaded first,
 * and the dialog shows the first one (layout with address) or asks to add one (layout without);
 * the loaded list is put into the listener's list, which the address clicks hand back. The name
 * and coin count, or the ready-made tip, fill the dialog's texts. cancelDialog closes it.
 */
package com.pelvavex.youti.app.utils;

import android.app.Activity;
import android.content.Context;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.bean.GoodsAddressBean;
import com.pelvavex.youti.app.control.GoodsAddressControl;
import com.pelvavex.youti.app.dialoge.IntegralExchangeDialog;
import com.pelvavex.youti.app.enums.IntegralExchangeType;
import com.pelvavex.youti.app.interfaces.NetworkCallback;

import java.util.List;

/**
 * 积分兑换弹窗管理类
 */
public class IntegralExchangeManager {

    private IntegralExchangeDialog dialog;

    private int requestSeq;

    /**
     * 兑换确认弹窗：名称和所需积分
     */
    public void integralExchange(Context context, boolean isVirtual, String name, String coinCount,
                                 IntegralExchangeDialog.OnclickListener listener, Runnable onNoNetwork) {
        showDialog(context, isVirtual, null, name, coinCount, listener, onNoNetwork);
    }

    /**
     * 兑换确认弹窗：提示语
     */
    public void integralExchange(Context context, boolean isVirtual, String tip,
                                 IntegralExchangeDialog.OnclickListener listener, Runnable onNoNetwork) {
        showDialog(context, isVirtual, tip, null, null, listener, onNoNetwork);
    }

    /**
     * 关闭弹窗
     */
    public void cancelDialog() {
        requestSeq++;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    private void showDialog(Context context, boolean isVirtual, String title, String name, String coinCount,
                            IntegralExchangeDialog.OnclickListener listener, Runnable onNoNetwork) {
        if (!NetMonitorUtil.isNetworkConnected(context)) {
            if (onNoNetwork != null) {
                onNoNetwork.run();
            }
            return;
        }
        cancelDialog();
        if (isVirtual) {
            createDialog(context, IntegralExchangeType.TYPE_VIRTUAL, title, name, coinCount, listener).show();
            return;
        }
        final int seq = requestSeq;
        GoodsAddressControl.getAddressData((Activity) context, new NetworkCallback<List<GoodsAddressBean>>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(List<GoodsAddressBean> addressList) {
                if (seq != requestSeq) {
                    return;
                }
                if (listener != null) {
                    listener.getList().clear();
                    if (addressList != null) {
                        listener.getList().addAll(addressList);
                    }
                }
                if (addressList != null && addressList.size() > 0) {
                    GoodsAddressBean bean = addressList.get(0);
                    createDialog(context, IntegralExchangeType.TPYE_PHYSICAL_WITH_ADDRESS, title, name, coinCount, listener)
                            .setPhoneNum(bean.getName() + "  " + bean.getPhone())
                            .setAddress(bean.getProvince_name() + bean.getCity_name() + bean.getCounty_name() + bean.getAddress())
                            .show();
                } else {
                    createDialog(context, IntegralExchangeType.TPYE_PHYSICAL_NO_ADDRESS, title, name, coinCount, listener).show();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
            }

            @Override
            public void onNetError() {
                if (onNoNetwork != null) {
                    onNoNetwork.run();
                } else {
                    super.onNetError();
                }
            }
        });
    }

    private IntegralExchangeDialog createDialog(Context context, IntegralExchangeType type, String title, String name,
                                                String coinCount, IntegralExchangeDialog.OnclickListener listener) {
        dialog = new IntegralExchangeDialog(context)
                .setContentView(type.getValue())
                .setTitle(title)
                .setName(name)
                .setSecondTitle(coinCount)
                .setOnclickListener(listener);
        return dialog;
    }
}
