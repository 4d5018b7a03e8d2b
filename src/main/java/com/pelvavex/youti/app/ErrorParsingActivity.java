package com.pelvavex.youti.app;

import android.os.Bundle;
import android.view.View;

public class ErrorParsingActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_error_parsing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //状态栏文字和图标显示为深色
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }
}
