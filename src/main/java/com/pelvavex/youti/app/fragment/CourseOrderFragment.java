/*
 * Shows course orders in three swipeable pages with matching tabs, in the order unpaid, paid and
 * cancelled. Each page is its own child fragment, held by a ViewPagerAdapter on the child fragment
 * manager. Activity results delivered to this fragment are forwarded to one child, chosen by
 * request code.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.ViewPagerAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseOrderFragment extends AppBaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    
    ViewPagerAdapter mPagerAdapter;
    private CoursePayFragment coursePayFragment = null;
    private CourseUnPayFragment courseUnPayFragment = null;
    private CourseCancelFragment courseCancelPayFragment = null;

    /**
     * Same order as titles, so index i in this list pairs with titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();

    private  String[] titles = new String[3];

    @Override
    protected View initView() {
        return View.inflate(getActivity(), R.layout.fragment_course_order, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titles[0] = "未支付";
        titles[1] = "已支付";
        titles[2] = "已取消";
        coursePayFragment = new CoursePayFragment();
        courseUnPayFragment = new CourseUnPayFragment();
        courseCancelPayFragment = new CourseCancelFragment();
        fragments.add(courseUnPayFragment);
        fragments.add(coursePayFragment);
        fragments.add(courseCancelPayFragment);

        //初始化适配器
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setItems(fragments,titles);
        mViewPager.setAdapter(mPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive, so each child keeps its state
        // when the user moves to any other tab.
        mViewPager.setOffscreenPageLimit(2);

        //初始化tab
        mTabLayout.setupWithViewPager(mViewPager);

        // Posted so the indicator is adjusted only after the tab layout has been laid out.
        mTabLayout.post(() -> TabLayoutUtil.setIndicator(mTabLayout, 30, 30));
    }

    public static CourseOrderFragment newInstance() {
        return new CourseOrderFragment();
    }

    /**
     * 按 requestCode 将结果转发给对应的订单子页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("onActivityResult",""+this.getClass().getSimpleName());
        // Codes 1, 2 and 3 go to the unpaid, paid and cancelled children, matching their page
        // order; other codes are dropped.
        switch (requestCode) {
            case 1:
                courseUnPayFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                coursePayFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                courseCancelPayFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

}
