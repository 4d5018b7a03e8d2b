/*
 * Inflates fragment_material as its view and hands initData straight to the base class, adding no
 * behaviour of its own.
 */
package com.pelvavex.youti.app.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.base.AppBaseFragment;

public class MaterialFragment extends AppBaseFragment {
    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_material, null);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }
}
