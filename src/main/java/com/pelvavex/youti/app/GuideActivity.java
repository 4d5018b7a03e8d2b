package com.pelvavex.youti.app;

import android.os.Bundle;

public class GuideActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
