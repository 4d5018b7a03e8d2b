package com.pelvavex.youti.app.fragment;

import android.view.View;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.base.BaseFragment;

/**
 * Tab that only inflates its layout and adds no data loading of its own.
 */
public class MaterialFragment extends BaseFragment {
    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_material, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
    }
}
