/*
 * Hosts two course lists under a two-tab bar and swaps them with hide/show transactions on the
 * child fragment manager. It also owns a grid filter panel that only the second tab uses. Setup
 * registers with the host MainActivity's bottom cover, builds both children, inflates the filter
 * panel and reads the stored user's exam choice; onDestroy unregisters from the cover. The exam
 * label and both children refresh only when the stored exam id differs from the last one seen,
 * which is checked at setup and on every onUserVisible. The filter panel and the activity's bottom
 * cover are always shown and hidden together.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.MainActivity;
import com.pelvavex.youti.app.activity.SelectExamTypeActivity;
import com.pelvavex.youti.app.adapter.CourseFilterAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.BottomCoverClickListener;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.view.SpacesItemDecoration;

import java.util.ArrayList;

public class CourseMainFragment extends AppBaseFragment implements BottomCoverClickListener {

    @BindView(R.id.btn_course_exam_type)
    TextView btnExamType;
    @BindView(R.id.cb_course_filter)
    CheckBox cbFilter;
    @BindView(R.id.tab_course_main)
    CommonTabLayout tabCourseMain;
    @BindView(R.id.view_stub_course_filter)
    ViewStub filterStub;

    /**
     * Tab titles in display order; switchFragment maps index 0 to mLiveFragment and index 1 to
     * mCourseFragment, so reordering here changes which child each tab shows.
     */
    private ArrayList<CustomTabEntity> TAB_DATA = new ArrayList<CustomTabEntity>() {
        {
            add(new TabEntity("直播课"));
            add(new TabEntity("优选课"));
        }
    };

    private CourseLiveFragment mLiveFragment;
    private CourseNormalFragment mCourseFragment;
    /**
     * Child currently shown; it stays null until the first switchFragment, then is used to hide
     * the previous child and to forward onHiddenChanged.
     */
    private AppBaseFragment mCurrentFragment;
    /**
     * Inflated filter panel; its visibility is the open or closed state that the filter checkbox
     * toggles.
     */
    private View layoutCourseFilter;
    private RecyclerView rvCourseFilter;
    /**
     * Cover view owned by MainActivity; it is shown together with the filter panel, and clicks on
     * it close the panel through onBottomCoverClick.
     */
    private View layoutBottomCover;
    /**
     * Last exam id applied; it starts null, so the first initExamName with a stored user always
     * applies.
     */
    private String mExamTypeId;
    private CourseFilterAdapter mFilterAdapter;

    public static CourseMainFragment newInstance() {
        return new CourseMainFragment();
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_course_main, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Casts the host to MainActivity, so this fragment only works inside that activity.
        layoutBottomCover = ((MainActivity) mActivity).getBottomCoverView();
        ((MainActivity) mActivity).addBottomCoverClickListener(this);
        // initExamName calls mFilterAdapter.setSelectFilter, so initLayoutFilter must run before
        // it or the adapter is still null.
        initFragment();
        initLayoutFilter();
        initExamName();
    }

    /**
     * Compares the stored user's exam id with mExamTypeId. Only when they differ does it update
     * the label, clear the filter selection and tell any added child to reload. A missing user row
     * changes nothing.
     */
    private void initExamName() {
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        if (userData != null){
            String examId = userData.getExamId();
            if (!TextUtils.equals(mExamTypeId, examId)){
                mExamTypeId = userData.getExamId();
                String examName = userData.getExamName();
                String cityName = userData.getCityName();
                if (!TextUtils.isEmpty(cityName)){
                    // The city is appended only for exam id "1011" with a non-empty city name:
                    // exam "X" with city "Y" shows "X-Y". Every other case shows the exam name
                    // alone.
                    if ("1011".equals(mExamTypeId))
                    btnExamType.setText(examName + "-" + cityName);
                    else  btnExamType.setText(examName);
                }else{
                    btnExamType.setText(examName);
                }
                // Passes -1, the same value the select listener treats as no filter when it
                // unchecks cbFilter, so a filter chosen for the previous exam does not carry over.
                mFilterAdapter.setSelectFilter(-1, false);
                // Children that are not yet added are skipped here; mCourseFragment reads the exam
                // itself in its own initData once it is added.
                if (mLiveFragment != null && mLiveFragment.isAdded()){
                    mLiveFragment.initExamType();
                }
                if (mCourseFragment != null && mCourseFragment.isAdded()){
                    mCourseFragment.initExamType();
                }
            }
        }
    }

    private void initFragment() {
        // The listener returns true for every event, so touch never toggles the checkbox's own
        // checked mark. A release only opens or closes the panel, and the checked mark is set by
        // the filter select listener instead.
        cbFilter.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setFilterDialogVisibility(layoutCourseFilter.getVisibility() == View.GONE);
            }
            return true;
        });
        mLiveFragment = CourseLiveFragment.newInstance();
        mCourseFragment = CourseNormalFragment.newInstance();

        tabCourseMain.setTabData(TAB_DATA);
        tabCourseMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The filter checkbox appears only on tab 1, and any open panel closes when the
                // tab changes.
                cbFilter.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                setFilterDialogVisibility(false);
                switchFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Shows the child for the tab that is current at setup.
        switchFragment(tabCourseMain.getCurrentTab());
    }

    /**
     * Maps position 0 to the live child and 1 to the normal child; any other position, or the
     * child already current, does nothing. A child is added once, tagged with its class name, and
     * only shown after that, so it keeps its state while hidden. The previous child is hidden in
     * the same transaction, and both children get their user-visible hint updated.
     */
    private void switchFragment(int position) {
        AppBaseFragment showFragment = null;
        if (position == 0){
            showFragment = mLiveFragment;
        } else if (position == 1) {
            showFragment = mCourseFragment;
        }
        if (showFragment != null && showFragment != mCurrentFragment){
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (!showFragment.isAdded()){
                if (mCurrentFragment != null){
                    ft.hide(mCurrentFragment);
                    mCurrentFragment.setUserVisibleHint(false);
                }
                // commitAllowingStateLoss lets the switch go through even after the host state is
                // saved, but the change may then be lost on restore.
                ft.add(R.id.fl_course_container, showFragment, showFragment.getClass().getName())
                        .commitAllowingStateLoss();
            }else{
                if (mCurrentFragment != null){
                    ft.hide(mCurrentFragment);
                    mCurrentFragment.setUserVisibleHint(false);
                }
                ft.show(showFragment).commitAllowingStateLoss();
            }
            // Recorded right away rather than when the asynchronous commit runs, so the next
            // switch compares against and hides the right child.
            mCurrentFragment = showFragment;
            showFragment.setUserVisibleHint(true);
        }
    }

    private void initLayoutFilter() {
        // A ViewStub can be inflated only once, so this method must run only once per view.
        filterStub.setLayoutResource(R.layout.layout_course_filter);
        layoutCourseFilter = filterStub.inflate();
        // Routes clicks on the inflated panel to onClick, which closes the panel for any view.
        layoutCourseFilter.setOnClickListener(this::onClick);
        mFilterAdapter = new CourseFilterAdapter(getContext());
        // Choosing a filter closes the panel and checks the checkbox unless the filter is -1. It
        // then passes the filter and isOption to the normal-course child, which reloads from page
        // 1 only when isOption is true.
        mFilterAdapter.setFilterSelectListener((filter, isOption) -> {
            setFilterDialogVisibility(false);
            cbFilter.setChecked(filter != -1);
            if (mCourseFragment != null && mCurrentFragment.isAdded()){
                mCourseFragment.setCourseFilter(filter, isOption);
            }
        });
        rvCourseFilter = layoutCourseFilter.findViewById(R.id.rv_course_filter);
        // Lays the filter options out in a three-column grid.
        rvCourseFilter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvCourseFilter.setAdapter(mFilterAdapter);
        // Spacing is given in dp and converted to pixels for the screen density by DensityUtil.
        SpacesItemDecoration spaces = new SpacesItemDecoration(SpacesItemDecoration.H,
                DensityUtil.dip2px(getContext(), 5));
        spaces.setSubSpace(DensityUtil.dip2px(getContext(), 10));
        spaces.setFirstMargin(true);
        spaces.setLastMagin(true);
        rvCourseFilter.addItemDecoration(spaces);
    }

    @OnClick({R.id.btn_course_exam_type})
    public void onClick(View view){
        setFilterDialogVisibility(false);
        switch (view.getId()){
            case R.id.btn_course_exam_type:
                startActivity(new Intent(getContext(), SelectExamTypeActivity.class));
                break;

            case R.id.layout_course_filter:
                setFilterDialogVisibility(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mCurrentFragment != null && mCurrentFragment.isAdded()){
            if (hidden){
                mCurrentFragment.onUserInvisible();
                getChildFragmentManager().beginTransaction().hide(mCurrentFragment)
                        .commitAllowingStateLoss();
            }else{
                getChildFragmentManager().beginTransaction().show(mCurrentFragment)
                        .commitAllowingStateLoss();
                mCurrentFragment.onUserVisible();
            }
        }
    }

    @Override
    public void onUserVisible() {
        // Re-reads the stored exam on every onUserVisible, so an exam choice made elsewhere is
        // applied on return.
        initExamName();
    }

    /**
     * Keeps the panel and the cover in step. Both must already be set, so this must not run before
     * initData has fetched the cover and inflated the panel.
     */
    private void setFilterDialogVisibility(boolean visible){
        if (visible){
            layoutCourseFilter.setVisibility(View.VISIBLE);
            layoutBottomCover.setVisibility(View.VISIBLE);
        }else{
            layoutCourseFilter.setVisibility(View.GONE);
            layoutBottomCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBottomCoverClick(View cover) {
        setFilterDialogVisibility(false);
    }

    @Override
    public void onDestroy() {
        ((MainActivity) mActivity).removeBottomCoverClickListener(this);
        super.onDestroy();
    }

    /**
     * Supplies only a title; both icon getters return 0, so the tabs carry no icon resource.
     */
    private class TabEntity implements CustomTabEntity {
        private String title;
        TabEntity(String title){
            this.title = title;
        }
        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
