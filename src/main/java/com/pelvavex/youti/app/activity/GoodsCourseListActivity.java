/*
 * Supplies a list layout to the base activity and loads no data during its initialisation step.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;

import com.pelvavex.youti.app.R;

public class GoodsCourseListActivity extends AppBaseActivity {


    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_special_pratice_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
