package com.pelvavex.itc_wx.lib.wiget;

import android.content.Context;

/**
 * The loading dialog of the framework's screens: the app's own view.MyProgressDialog.
 */
public class MyProgressDialog extends com.pelvavex.youti.app.view.MyProgressDialog {

    public MyProgressDialog(Context context) {
        super(context);
    }

    public MyProgressDialog(Context context, String loadingMsg) {
        super(context, loadingMsg);
    }
}
