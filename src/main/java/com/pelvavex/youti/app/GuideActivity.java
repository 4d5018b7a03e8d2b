/*
 * Inflates activity_guide through the base class's initView return value; initData does nothing.
 */
package com.pelvavex.youti.app;

import android.os.Bundle;

import com.pelvavex.youti.app.activity.AppBaseActivity;

public class GuideActivity extends AppBaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
