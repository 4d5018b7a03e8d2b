/*
 * Shows the special-practice list for the user's chosen exam, and reloads it on every resume and
 * on pull-to-refresh. refrashNetData reads the stored user record, copies its exam and subject
 * fields into shared preferences, and starts a RefreshSubjectControl request behind a progress
 * dialog. The activity is passed in as the RefreshSubjectIF, so setRefreshSubjectData and
 * requestError close that dialog and switch between the list and the empty view. currentPage,
 * examId and cityId are shared between the request step and these callbacks. handler must exist
 * before refrashNetData posts to it.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.RefreshSubjectAdapter;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.bean.RefreshSubjectSpecialBean;
import com.pelvavex.youti.app.control.RefreshSubjectControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.RefreshSubjectIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.view.MyLoadLayout;

import java.util.List;

public class SpecialPracticeListActivity extends AppBaseActivity implements RefreshSubjectIF {
    @BindView(R.id.recylerview)
    public RecyclerView recycleView;
    private MyProgressDialog mDialog;
    @BindView(R.id.tv_empty)
    protected TextView mEmptyView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    //下拉刷新
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Handler handler;
    private RefreshSubjectAdapter refreshSubjectAdapter;
    /**
     * Page of the last request. It starts at 1 and is only ever set to 1 here; requestError uses
     * it to choose between the empty view and a toast.
     */
    int currentPage = 1;
    private String cityId;
    private String spExamTypeId;
    private String subjectId;

    /**
     * Filled from the user record in refrashNetData. When no record is found these keep their
     * earlier values, which start empty.
     */
    String examId = "";
    String examName = "";
    private String subjectIds = "";

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_base_list;
    }

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("专项练习");

        mDialog = new MyProgressDialog(this);
        etSearch.setVisibility(View.GONE);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        //下拉刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // Load-more is off, so onLoadMore only closes its indicator and the list always comes from
        // a single request.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setBottomView(new MyLoadLayout(this));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull resets to the first page before refetching.
                currentPage = 1;
                refrashNetData();
                // The spinner closes right after the request is scheduled, not when it answers;
                // the progress dialog covers the wait instead.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });
        handler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes to the stored user record are picked up
        // each time.
        refrashNetData();
    }

    private void refrashNetData() {
        // The work runs on the main thread 10 ms later through handler, which initData creates.
        handler.postDelayed(() -> {
            // These two preference values are read before the user record overwrites the same keys
            // below; only spExamTypeId is logged.
            spExamTypeId = SPStaticUtils.getString("exam_type_id", "");
            subjectId = SPStaticUtils.getString("subject_id", "");

            // Looks the record up by the current user name. When it is null the fields keep their
            // previous values and the preferences are left unchanged.
            TableOfUserinfoBean feedUserData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
            if (feedUserData != null) {
                subjectIds = feedUserData.getSubjectIds();
                LogUtil.e("RegreshFragment", "===" + subjectIds);
                examId = feedUserData.getExamId();
                LogUtil.e("examId", "==" + examId);
                examName = feedUserData.getExamName();
                feedUserData.getCityName();
                cityId = feedUserData.getCityId();

                // Writes the record's exam and subject ids back under the same keys that the top
                // of the next call reads.
                SPStaticUtils.put("exam_type_name", examName);
                SPStaticUtils.put("exam_type_id", examId);
                SPStaticUtils.put("subject_id", subjectIds);
            }
            LogUtil.e("spExamTypeId", "==" + spExamTypeId);
            // Both branches show a fresh progress dialog and start the request the same way; only
            // the log text differs.
            if (TextUtils.equals("1011", examId)) {
                LogUtil.e("MyApplication", "====ifif");
                mDialog = new MyProgressDialog(this);
                mDialog.showDialog();
                // A null or empty city id is sent as an empty string.
                if (cityId != null && !cityId.isEmpty())
                    new RefreshSubjectControl(this, this, cityId);
                else
                    new RefreshSubjectControl(this, this, "");
            } else {
                LogUtil.e("MyApplication", "====elseelse");
                mDialog = new MyProgressDialog(this);
                mDialog.showDialog();
                if (cityId != null && !cityId.isEmpty())
                    new RefreshSubjectControl(this, this, cityId);
                else
                    new RefreshSubjectControl(this, this, "");
            }
        }, 10);

    }

    @Override
    public void setRefreshSubjectData(RefreshSubjectBean refreshSubjectBean) {
        // Closes the dialog shown by refrashNetData, whatever the flag is.
        mDialog.dismissDialog();
        // Flag "1" shows the list filled from the special section. Flag "2" shows the empty view.
        // Any other flag leaves both views as they were.
        if (TextUtils.equals("1", refreshSubjectBean.getFlag())) {
            refreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            List<RefreshSubjectSpecialBean> zhuanXiang = refreshSubjectBean.getData().getSpecial();
            // The adapter and the layout manager are built anew on every result with flag "1", so
            // a reload shows the list it brought.
            refreshSubjectAdapter = new RefreshSubjectAdapter(this, zhuanXiang);
            recycleView.setAdapter(refreshSubjectAdapter);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setFocusable(false);
        } else if (TextUtils.equals("2", refreshSubjectBean.getFlag())) {
            refreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // On the first page a failure shows the empty view; later pages would only show a toast.
        if (currentPage == 1) {
            refreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort("加载失败,请检查网络");
        }
    }
}
