/*
 * Builds the order screen: a TabLayout over a ViewPager with two child pages, TikuUnPayFragment at
 * position 0 and TikuPayFragment at position 1, and each page loads its own order list. initView
 * inflates the layout. initData reads mTabLayout and mViewPager, so it needs the @BindView fields
 * to be bound first.
 */
package com.pelvavex.youti.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.ViewPagerAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的订单
 */
public class TikuOrderFragment extends AppBaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    Unbinder unbinder;

    private TikuUnPayFragment tikuUnPayFragment = null;
    private TikuPayFragment tikuPayFragment = null;

    private List<Fragment> fragments = new ArrayList<>();
    ViewPagerAdapter mPagerAdapter;
    private List<String> mTitles = new ArrayList<>();
    private String titles[] = new String[2];

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_tiku_order, null);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titles[0] = "未支付";
        titles[1] = "已支付";

        mTitles.add("未支付");
        mTitles.add("已支付");

        tikuUnPayFragment = new TikuUnPayFragment();
        tikuPayFragment = new TikuPayFragment();

        fragments.add(tikuUnPayFragment);
        fragments.add(tikuPayFragment);

        // The child fragment manager ties both pages to this fragment's lifecycle instead of the
        // activity's.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Tab titles come from the titles array, matched by index to fragments, so both must stay
        // in the same order.
        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);

        // Posting the call makes it run after the TabLayout is laid out;
        // TabLayoutUtil.setIndicator receives 59 twice.
        mTabLayout.post(() -> TabLayoutUtil.setIndicator(mTabLayout, 59, 59));

        // This must come after setAdapter, because setupWithViewPager rebuilds the tabs from the
        // adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);//此方法就是让tablayout和ViewPager联动
    }


    public static TikuOrderFragment newInstance() {
        return new TikuOrderFragment();
    }
}
