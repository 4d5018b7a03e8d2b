/*
 * Shows three tab pages (my courses, member content and course favourites) in a ViewPager linked
 * to a TabLayout, under a fixed header title. initData has to create the fragment list and the
 * adapter before showCourseFragment fills them. The indicator width is changed only after layout
 * has finished.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.ViewPagerAdapter;
import com.pelvavex.youti.app.fragment.CourseCollectFragment;
import com.pelvavex.youti.app.fragment.MyCourseFragment;
import com.pelvavex.youti.app.utils.TabLayoutUtil;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 我的课程
 * </pre>
 */
public class MyCourseNewActivity extends AppBaseActivity {

    @BindView(R.id.tab_layout_indicator)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.headTitle)
    TextView headTitle;
    ArrayList<Fragment> fragments;
    ViewPagerAdapter mPagerAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_course;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        headTitle.setText("我的课程");
        showCourseFragment();
        //使用post在布局完成后设置指示器宽度
        tabLayout.post(() -> TabLayoutUtil.setIndicator(tabLayout, 30, 30));
    }


    @OnClick({R.id.headBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.headBack) {
            finish();
        }
    }


    /**
     * 展示课程信息
     */
    private void showCourseFragment() {
        // Fragments and the title array are paired by index, so adding or reordering a page means
        // editing both in the same order.
        fragments.add(MyCourseFragment.newInstance());
        fragments.add(StudentVipFragment.newInstance());
        fragments.add(CourseCollectFragment.newInstance());
        mPagerAdapter.setItems(fragments, new String[]{"我的课程", "会员专项", "课程收藏"});
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 3 is at least the page count minus one, so all three pages stay created while
        // the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(3);
        // This is called after setAdapter so that the tabs are built from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(mViewPager);
    }
}
