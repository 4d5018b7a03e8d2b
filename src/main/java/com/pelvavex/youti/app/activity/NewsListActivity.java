/*
 * Shows the exam-news list with a keyword search box and a short search history kept in the user's
 * database record. Page requests go out through getDataFromNet, which starts a
 * SearchNewsListControl; its results come back to setFindArticleData or requestError. The flags
 * isLoadMore and isSearch and the field currentPage are shared between the request and the
 * callback, so the callback can tell whether to append a page or replace the list. onResume
 * reloads page 1 each time the screen is shown. A search first saves the keyword to the history
 * and then reloads page 1 with that keyword.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.FindRecycleAdapter;
import com.pelvavex.youti.app.bean.FindArticleBean;
import com.pelvavex.youti.app.bean.FindArticleDataBean;
import com.pelvavex.youti.app.control.SearchNewsListControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.FindAdListIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.view.MyLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends AppBaseActivity implements FindAdListIF {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recylerview)
    public RecyclerView recycleView;
    /**
     * Rebuilt whenever a non-append result arrives, so it holds only the latest first page plus
     * any pages appended after it.
     */
    private FindRecycleAdapter findRecycleAdapter;
    private String examId;

    @BindView(R.id.tv_empty)
    protected TextView mEmptyView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Both flags are set by the refresh listener before a request; the result callback reads
     * isLoadMore to decide whether to append or replace.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Page to request next; 1 means the list is replaced, and requestError uses it to choose
     * between the empty view and a toast.
     */
    int currentPage = 1;
    private MyProgressDialog mDialog;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Trimmed keyword sent with every request; when it is null or empty the request carries no
     * keyword.
     */
    private String etSearchContent;
    /**
     * Once set by a search it is never reset here, so all later appended pages also pass true to
     * addMoreData.
     */
    private boolean isSearch=false;
    // 搜索词不在历史记录中时为 true
    private boolean isdiffiction=true;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_base_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("招考资讯");
        etSearch.setVisibility(View.VISIBLE);
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // The search box gets focus and the soft keyboard as soon as the screen opens;
        // setFindArticleData hides the keyboard again once results arrive.
        InputMethodManager imm1 = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm1.showSoftInput(etSearch, 0); //输入法软键盘显示
        mDialog = new MyProgressDialog(this, "正在加载中...");
        mDialog.showDialog();
        ivBack.setOnClickListener(view -> finish());
        // 刷新控件的 事件监听
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setBottomView(new MyLoadLayout(this));


        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //下拉刷新。
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A refresh starts again at page 1, which also makes getDataFromNet empty the
                // current adapter.
                currentPage = 1;
                isRefresh = true;
                isLoadMore = false;
                getDataFromNet(currentPage);
                //tkrl_content内容刷新完成时需要调用该结束该方法
                refreshLayout.finishRefreshing();
            }

            //上拉加载更多
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;

                // The page number is raised only when a network is available, so an offline
                // attempt does not skip a page.
                if (NetMonitorUtil.isNetworkConnected(NewsListActivity.this)) {
                    currentPage++;
                    mDialog.showDialog();
                    getDataFromNet(currentPage);
                } else {
                    ToastUtils.showShort("加载失败,请检查网络设置");
                }
                //tkrl_content内容加载更多完成时需要调用该结束该方法
                refreshLayout.finishLoadmore();
            }
        });
        // The user record is read once here, and the search listener below works from this copy
        // for its whole life.
        String userName = UserInfoUtil.getUserName();
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(userName);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL also covers the Enter key, so both the keyboard search action and Enter
            // start a search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                etSearchContent = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(etSearchContent)) {
                    ToastUtils.showShort("请输入您搜索的内容");
                    return true;
                }
                // Without a user record nothing is saved and no request is made, but the key event
                // is still consumed.
                if (userData != null) {
                    String search_record = userData.getSearch_record();
                    TableOfUserinfoBean userinfoBean = new TableOfUserinfoBean();
                    userinfoBean.setExamPostion(-1);
                    // First search with an empty history, for example "x", stores "x<p>".
                    if (TextUtils.isEmpty(search_record)) {
                        userinfoBean.setSearch_record(etSearchContent + "<p>");
                        GreenDaoUtil.updataUserData(userName, userinfoBean);
                        currentPage = 1;
                        isSearch=true;

                        getDataFromNet(1);

                    } else {
                        // Splitting on "<p>" leaves empty pieces where separators trail, so those
                        // pieces are skipped before the history is compared or rebuilt.
                        List<String> list = new ArrayList<>();
                        String[] split = search_record.split("<p>");
                        StringBuffer appendBuffer = new StringBuffer();
                        for (String s : split) {
                            if (!TextUtils.isEmpty(s)) {
                                list.add(s);
                            }
                        }
                        // A keyword already in the history reloads page 1 and leaves the history
                        // unchanged; clearing isdiffiction skips the append step below.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(etSearchContent)) {
                                currentPage = 1;
                                isSearch=true;

                                getDataFromNet(1);
                                isdiffiction = false;
                            }
                        }
                        if (isdiffiction) {
                            String object;
                            // The history holds at most five entries: the oldest is dropped and
                            // the new keyword goes last, for example "a<p>b<p>c<p>d<p>e" plus "f"
                            // becomes "b<p>c<p>d<p>e<p>f".
                            if (list.size() == 5) {
                                list.remove(0);
                                list.add(etSearchContent);
                                for (int k = 0; k < list.size(); k++) {
                                    if (k == list.size() - 1) {
                                        appendBuffer.append(list.get(k));
                                    } else {
                                        appendBuffer.append(list.get(k) + "<p>");
                                    }
                                }
                                object = appendBuffer.toString();
                            } else {
                                list.add(etSearchContent);
                                for (int k = 0; k < list.size(); k++) {
                                    // With one entry the joined text keeps a trailing separator,
                                    // for example a new first entry "x" gives "x<p>". With more
                                    // entries there is none, for example "a<p>" plus "b" gives
                                    // "a<p>b".
                                    if (k == list.size() - 1 && list.size() > 1) {
                                        appendBuffer.append(list.get(k));
                                    } else {
                                        appendBuffer.append(list.get(k) + "<p>");
                                    }
                                }
                                object = appendBuffer.toString();
                            }
                            userinfoBean.setSearch_record(object);
                            GreenDaoUtil.updataUserData(userName, userinfoBean);
                            list.clear();
                            currentPage = 1;
                            isSearch=true;
                            getDataFromNet(1);
                        }
                    }
                    // Reset here so that each search starts out treated as a new keyword.
                    isdiffiction = true;
                }
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvClear.setSelected(true);
                } else {
                    tvClear.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvClear.setSelected(!TextUtils.isEmpty(etSearch.getText()));

        tvClear.setVisibility(View.VISIBLE);
        tvClear.setOnClickListener((view) -> {
            // Clearing the box also clears the stored keyword, so the next request, for example
            // the one made in onResume, asks for the list without a filter.
            etSearch.setText(null);
            etSearchContent = null;
        });
    }

    @Override
    public void onResume() {
        // The exam id is copied from the user record into shared preferences and then read back,
        // so the last saved id is still used when there is no user record.
        super.onResume();
        String userName = UserInfoUtil.getUserName();
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(userName);
        if (userData != null) {
            examId = userData.getExamId();
            SPStaticUtils.put("find_exam_type_id", examId);
        }
        examId = SPStaticUtils.getString("find_exam_type_id", "");
        // Each time the screen is shown, the list is reloaded from page 1 with whatever keyword is
        // currently held.
        currentPage = 1;
        isLoadMore = false;
        getDataFromNet(1);
    }

    private void getDataFromNet(int currentPage) {
        // The argument overwrites the field, so callers that pass 1 also reset the paging state.
        this.currentPage = currentPage;
        // On page 1 the current adapter is emptied before the request goes out, so stale rows are
        // not shown while it loads.
        if (currentPage == 1) {
            if (findRecycleAdapter != null) {
                findRecycleAdapter.addMoreData(true, new ArrayList());
                findRecycleAdapter.notifyDataSetChanged();
                isLoadMore = false;
            }
        }
        // With no known exam type the post id stays empty and the request is sent without a
        // category.
        ExamTypeHelper.ExamType examType = ExamTypeHelper.getExamType(examId);
        String postId = "";
        if (examType != null) {
            postId = examType.getPostId();
        }


        // The constructor starts the request; the answer arrives later through setFindArticleData
        // or requestError on this activity.
        new SearchNewsListControl(NewsListActivity.this, this, "ytapp", "7", "1", postId, TextUtils.isEmpty(etSearchContent)?null:etSearchContent, currentPage + "");
    }

    /**
     * Flag "1" means data was returned and flag "2" means there is none. Any other flag only
     * closes the dialog and hides the keyboard.
     */
    @Override
    public void setFindArticleData(FindArticleBean findArticleBean) {
        mDialog.dismissDialog();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (TextUtils.equals("1", findArticleBean.getFlag())) {
            //成功请求到数据
            refreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            List<FindArticleDataBean> data = findArticleBean.getData();
            if (data != null && data.size() != 0) {
                //请求的数据不为空
                if (isLoadMore) {
                    //不刷新 直接在后面添加 如果   findRecycleAdapter 为null 走下一步重新赋值
                    if (findRecycleAdapter != null) {
                        findRecycleAdapter.addMoreData(isSearch,data);
                        findRecycleAdapter.notifyDataSetChanged();
                        isLoadMore = false;
                        return;
                    }
                }
                if (!isLoadMore && data.size() == 0) {
                    //刷新 并且数据为空
                    refreshLayout.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // Any non-append result replaces the adapter with a new one built from this
                    // page.
                    findRecycleAdapter = new FindRecycleAdapter(this, data);
                    recycleView.setAdapter(findRecycleAdapter);
                    recycleView.setLayoutManager(new LinearLayoutManager(this));
                    recycleView.setFocusable(false);
                }
            } else {
                //请求的数据为空
                if (findRecycleAdapter != null && findRecycleAdapter.getItemCount() > 0) {
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.equals("2", findArticleBean.getFlag())) {
            if (findRecycleAdapter != null && findRecycleAdapter.getItemCount() > 0) {
                ToastUtils.showShort("没有更多数据了");
            } else {
                refreshLayout.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A failure on page 1 shows the empty view. On later pages currentPage has already been
     * raised, so it is set back, the toast appears and the rows already shown stay.
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        if (currentPage == 1) {
            refreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            currentPage--;
            ToastUtils.showShort("加载失败,请检查网络");
        }
    }
}
