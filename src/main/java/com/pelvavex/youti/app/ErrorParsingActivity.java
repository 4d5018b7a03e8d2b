/*
 * Inflates activity_error_parsing through the base class's initView return value, then in initData
 * switches the status bar to dark icons.
 */
package com.pelvavex.youti.app;

import android.os.Bundle;
import android.view.View;

import com.pelvavex.youti.app.activity.AppBaseActivity;

public class ErrorParsingActivity extends AppBaseActivity {


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_error_parsing;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //状态栏文字和图标显示为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
