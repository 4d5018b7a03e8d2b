/*
 * Shows the courses a coupon applies to, loaded in one request with no paging. The coupon's
 * examType, code, type, quota and parValue come from the launching Intent; getData passes them to
 * GetCouponListControl and its ResponseIF callback parses the JSON with Gson into BaseBean of
 * IntegralCourseBean items. The list held by the adapter is replaced in place, and an empty result
 * or a parse failure shows the lazily inflated empty view. A network-layout retry button calls
 * getData again after showing the progress dialog.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.CouponSuitableCourseListAdapter;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.IntegralCourseBean;
import com.pelvavex.youti.app.control.GetCouponListControl;
import com.pelvavex.youti.app.interfaces.ResponseIF;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 适用课程列表
 */
public class CouponSuitableCourseListActivity extends AppBaseActivity {

    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.viewStubNetwork)
    ViewStub vsNetwork;
    @BindView(R.id.viewStub_empty)
    ViewStub emptyViewStub;
    @BindView(R.id.srl_exchange_course)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_exchange_course)
    RecyclerView rvExchangeCourse;

    private CouponSuitableCourseListAdapter mCourseAdapter;
    private List<IntegralCourseBean> mCoursesData;
    private View layoutNetwork;
    private View emptyLayout;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_exchange_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.suitable_course));
        mLoadDialog = new MyProgressDialog(this);
        vsNetwork.setLayoutResource(R.layout.layout_error_no_network);
        layoutNetwork = vsNetwork.inflate();
        layoutNetwork.findViewById(R.id.btn_no_notwork_retry).setOnClickListener(this::onClick);

        mCoursesData = new ArrayList<>();
        mCourseAdapter = new CouponSuitableCourseListAdapter(this, mCoursesData);
        rvExchangeCourse.setLayoutManager(new LinearLayoutManager(this));
        rvExchangeCourse.setAdapter(mCourseAdapter);

        // Load-more stays off because the whole list arrives in a single response; only
        // pull-to-refresh remains.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(refreshLayout -> getData());

        getData();
    }


    /**
     * 获取数据
     */
    private void getData() {
        String examType = getIntent().getStringExtra("examType");
        String code = getIntent().getStringExtra("code");
        String type = getIntent().getStringExtra("type");
        String quota = getIntent().getStringExtra("quota");
        float parValue = getIntent().getFloatExtra("parValue",0);
        // A missing or empty quota extra is sent as "0"; parValue already defaults to 0 when
        // absent.
        if(TextUtils.isEmpty(quota)){
            quota = "0";
        }

        layoutNetwork.setVisibility(View.GONE);
        // The control object is not kept; only its callbacks feed results back into this screen.
        new GetCouponListControl(this, type, code, examType, quota, parValue,new ResponseIF() {
            @Override
            public void getHttpData(String data) {
                try {
                    finishLoading();
                    layoutNetwork.setVisibility(View.GONE);
                    mLoadDialog.dismissDialog();
                    srlRefresh.finishLoadMore();

                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseBean<List<IntegralCourseBean>>>() {
                    }.getType();
                    // The JSON is parsed against the generic BaseBean type built with TypeToken,
                    // since a plain class literal would lose the list element type.
                    BaseBean<List<IntegralCourseBean>> resultBean = gson.fromJson(data, type);

                    // Old rows are cleared first so the response replaces, not extends, the list
                    // the adapter shares.
                    if (mCoursesData != null && mCoursesData.size() > 0) {
                        mCoursesData.clear();
                    }

                    mCoursesData.addAll(resultBean.getData());
                    mCourseAdapter.notifyDataSetChanged();
                    if (mCoursesData.size() > 0) {
                        hideEmptyView();
                    } else {
                        showEmptyView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mCourseAdapter.notifyDataSetChanged();
                    showEmptyView();
                }
            }

            @Override
            public void requestError() {
                finishLoading();
                // requestError reveals the retry layout, while requestErrorNet shows the empty
                // view instead.
                layoutNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void requestErrorNet() {
                finishLoading();
                showEmptyView();
            }
        });
    }


    private void finishLoading() {
        mLoadDialog.dismissDialog();
        srlRefresh.finishRefresh();
    }

    private void hideEmptyView() {
        if (null != emptyLayout && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        // A ViewStub can be inflated only once, so the null check makes the inflation and title
        // text happen a single time; later calls only make the layout visible again.
        if (null == emptyLayout) {
            emptyViewStub.setLayoutResource(R.layout.empty_extract_price);
            emptyLayout = emptyViewStub.inflate();
            TextView emptyTitle = emptyLayout.findViewById(R.id.text_empty);
            emptyTitle.setText(getString(R.string.coupon_empty_course));
        }
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.headBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.btn_no_notwork_retry:
                // The progress dialog is shown here because getData does not show it itself.
                mLoadDialog.showDialog();
                getData();
                break;
        }
    }
}
