/*
 * Shows the result dialog of a prize draw. createDialog discards any earlier dialog, builds a new
 * ExtractPriceDialogView, and fills it with either the win layout (0) or the fail layout (1). For
 * a win shown from page 2, or from page 1 with issend equal to 1, it first loads the user's
 * addresses through GoodsAddressControl and shows the dialog from that callback. On error it
 * passes a null list. In every other case the dialog shows at once. The stored context must be an
 * Activity, because showDialog and the address request cast it.
 */
package com.pelvavex.youti.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.ExtractPriceResultInfo;
import com.pelvavex.youti.app.bean.GoodsAddressBean;
import com.pelvavex.youti.app.control.GoodsAddressControl;
import com.pelvavex.youti.app.dialoge.ExtractPriceDialogView;
import com.pelvavex.youti.app.interfaces.NetworkCallback;

import java.util.List;

/**
 * @Description:   提取奖品管理类
 */
public class ExtractPriceManager {

    private ExtractPriceDialogView dialog;
    private Context context;

    /**
     * Description:  创建不同的dialog
     *
     * @param context    上下文
     * @param resultBean 对话框内容
     * @param from       当前页面
     * @param listener   button监听事件
     */
    public void createDialog(Context context, BaseBean<ExtractPriceResultInfo> resultBean, int from, ExtractPriceDialogView.OnExtractPriceCallBackListener listener) {
        this.context = context;
        //创建对应弹窗之前先对原来的进行释放
        releaseDialog();
        //创建新的弹窗
        if (dialog == null) {
            dialog = new ExtractPriceDialogView(context);
        }
        ExtractPriceResultInfo resultInfo = resultBean.getData();
        int layoutType = 0;
        // Null, empty or any value other than "1" falls through to the fail layout.
        if (!TextUtils.isEmpty(resultInfo.getIs_win()) && resultInfo.getIs_win().equals("1")) {
            layoutType = 0;
        } else {
            layoutType = 1;
        }
        dialog.setContentView(layoutType);
        dialog.setCallbackListener(listener);
        if (layoutType == 0) {
            dialog.setSuccessData(resultInfo.getData(), from);
            // For example, from 1 with issend 1 loads the addresses first, while from 1 with
            // issend 0, or from 3, shows immediately.
            if (from != 2 && (from != 1 || resultInfo.getData().getIssend() != 1)) {
                showDialog();
            } else {
                GoodsAddressControl.getAddressData((Activity) context, new NetworkCallback<List<GoodsAddressBean>>() {
                    @Override
                    public void onResponse(List<GoodsAddressBean> bean) {
                        dialog.setAddress(bean);
                        // The dialog is shown only after the address result arrives, so it appears
                        // with the list already set.
                        ExtractPriceManager.this.showDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialog.setAddress(null);
                        ExtractPriceManager.this.showDialog();
                    }
                });
            }
        } else if (layoutType == 1) {
            dialog.setFailData(resultInfo);
            showDialog();
        }
    }

    /**
     * Description:  刷新地址
     *
     */
    public void setAddressData(List<GoodsAddressBean> bean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setAddress(bean);
        }
    }

    /**
     * Description: 判断Dialog是否弹出
     *
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showDialog() {
        // Showing is skipped while the Activity is finishing, so no window is added to a closing
        // screen.
        if (dialog != null && !((Activity) this.context).isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void releaseDialog() {
        if (dialog != null) {
            // The dialog is cancelled and the field is nulled, so the next createDialog builds a
            // fresh view.
            dialog.cancel();
            dialog = null;
        }
    }

}
