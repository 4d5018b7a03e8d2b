/*
 * Pages of fragments for a ViewPager with tabs: setItems gives the fragments and their titles,
 * paired by index, and a TabLayout set up with the pager takes the titles from getPageTitle.
 */
package com.pelvavex.youti.app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[0];

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 设置页面和标题
     */
    public void setItems(List<? extends Fragment> fragments, String[] titles) {
        mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        mTitles = titles == null ? new String[0] : titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.length ? mTitles[position] : null;
    }
}
