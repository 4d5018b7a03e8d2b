/*
 * Searches papers by keyword and by a type filter, and keeps up to five past keywords per
 * logged-in user in the locally stored user record. The history is a single string joined with
 * "<p>": initView splits it into the history list, and each submitted keyword rewrites it through
 * GreenDaoUtil before the request is sent. Every request goes through getDataFromNet, which shows
 * the progress dialog and builds a PaperControl from page, searchType and etSearchContent. Results
 * come back through setPaperData or requestError, and both dismiss the dialog. New searches reset
 * page to 1, and pull-up loading increments page and appends rows to the existing adapter.
 */
package com.pelvavex.youti.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.youti.app.adapter.SearchAdapter;
import com.pelvavex.youti.app.adapter.SearchAdapter2;
import com.pelvavex.youti.app.bean.PaperBean;
import com.pelvavex.youti.app.bean.PaperCommonDataBean;
import com.pelvavex.youti.app.bean.PaperDataBean;
import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.control.PaperControl;
import com.pelvavex.youti.app.interfaces.PaperIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.MyLoadLayout;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName SearchActivity
 * @Desc 搜索界面
 */
public class SearchActivity extends BaseActivity implements PaperIF{

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.seekfree)
    TextView seekfree;
    @BindView(R.id.seekvip)
    TextView seekvip;
    @BindView(R.id.seekstudent)
    TextView seekstudent;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.llWu)
    LinearLayout llWu;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private SearchAdapter adapter;
    private SearchAdapter2 adapter2;
    /**
     * Set only in setPaperData from the response and parsed as an integer in onLoadMore, where it
     * is compared with page as the number of available pages.
     */
    private String total;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    private String etSearchContent = "";
    /**
     * Set by onLoadMore; when true, setPaperData appends rows to adapter2 instead of replacing the
     * adapter.
     */
    private boolean isLoadMore;
    private boolean isRefresh;
    /**
     * Empty until a type button sets it to "free", "vip" or "member", and sent with every later
     * request, including keyword searches.
     */
    private String searchType = "";
    private MyProgressDialog mDialog;
    private boolean isSearch = false;
    /**
     * True except during one keyboard submit whose keyword is already in the history, which
     * suppresses the history rewrite; it is reset to true at the end of that submit.
     */
    private boolean isdiffiction = true;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Focus is taken and the soft keyboard is opened so typing can start immediately.
        etSearch.requestFocus();

        InputMethodManager inputManager =
                (InputMethodManager) etSearch.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etSearch, 0);

        mDialog = new MyProgressDialog(this);
        //上拉加载
        refresh.setHeaderHeight(0);
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);

        MyLoadLayout loadingView = new MyLoadLayout(this);
        refresh.setBottomView(loadingView);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the check. With total "3", a pull on page 3 makes
                // page 4, shows a toast saying there is no more data, and fetches nothing. The
                // loading footer is closed right away rather than when the response arrives.
                page += 1;
                if (page > Integer.parseInt(total)) {
                    new ToastUtil(SearchActivity.this, "没有更多数据了");
                } else {
                    getDataFromNet();
                }
                isRefresh = false;
                isLoadMore = true;
                refresh.finishLoadmore();
            }
        });

        final String phone = UserDataUtil.getPhone(SearchActivity.this);
        //从数据库里获取登录过的用户信息
        final TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phone);

        // The history list and the keyboard search listener are both set up only when a stored
        // record exists for the logged-in phone.
        if (userData != null) {
            String search_record = userData.getSearch_record();

            if (TextUtils.isEmpty(search_record)) {
                text1.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            } else {
                text1.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);

                List<String> drr = new ArrayList<>();
                // Java's split drops trailing empty strings, so "math<p>english<p>" yields exactly
                // "math" and "english".
                String[] split = search_record.split("<p>");
                for (int i = 0; i < split.length; i++) {
                    drr.add(split[i]);
                }
                adapter = new SearchAdapter(SearchActivity.this, drr);
                rvHistory.setAdapter(adapter);
                rvHistory.setLayoutManager(new LinearLayoutManager(SearchActivity.this));

                // Tapping a history entry searches it from page 1 with the current searchType and
                // does not rewrite the stored history.
                adapter.setRecyclerViewOnClickListener(new SearchAdapter.RecyclerViewOnClickListener() {
                    @Override
                    public void onSearchClick(String searchContent) {
                        page = 1;
                        isSearch = true;
                        etSearchContent = searchContent;
                        getDataFromNet();
                    }
                });
            }

            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME_ACTION_SEARCH covers the keyboard's search key, and IME_NULL covers an
                    // enter key. Returning true consumes those actions, and other actions return
                    // false for default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                        etSearchContent = etSearch.getText().toString().trim();
                        if (TextUtils.isEmpty(etSearchContent)) {
                            new ToastUtil(SearchActivity.this, "请输入您搜索的内容");
                        } else {

                            if (userData != null) {
                                //从数据库里拿到当前登录的用户的历史搜索记录
                                String search_record = userData.getSearch_record();

                                // A new bean carries only the fields to update and is passed to
                                // updataUserData together with the phone.
                                TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                                tableOfUserinfoBean.setExamPostion(-1);

                                //如果用户第一次使用该模块
                                if (TextUtils.isEmpty(search_record)) {
                                    // The first keyword is stored with a trailing delimiter; for
                                    // example, "math" becomes "math<p>".
                                    String s = etSearchContent + "<p>";
                                    tableOfUserinfoBean.setSearch_record(s);
                                    GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean);

                                    page = 1;
                                    isSearch = true;
                                    getDataFromNet();
                                } else {//如果不是第一次使用该模块
                                    List<String> listBeans = new ArrayList<>();
                                    StringBuffer stringBuffer = new StringBuffer();
                                    // Splitting the stored string and dropping empty pieces gives
                                    // the clean keyword list.
                                    String[] split = search_record.split("<p>");
                                    for (String s : split) {
                                        if (!TextUtils.isEmpty(s)) {
                                            listBeans.add(s);
                                        }
                                    }

                                    //如果当前输入的内容已经搜索过了,就不再提交数据库
                                    for (int i = 0; i < listBeans.size(); i++) {
                                        // A keyword already in the history is searched without
                                        // rewriting the record, and isdiffiction blocks the append
                                        // branch below.
                                        if (listBeans.get(i).equals(etSearchContent)) {
                                            page = 1;
                                            isSearch = true;
                                            getDataFromNet();
                                            /**
                                             * isdiffiction的作用:
                                             * 判断当前输入的内容是否之前输入过,如果输入过,则不记录到数据库中,
                                             * 最后，isdiffiction = true;不影响下一次逻辑的执行
                                             */
                                            isdiffiction = false;
                                        }
                                    }
                                    if (isdiffiction) {
                                        // A full history of exactly five drops its oldest entry at
                                        // index 0 and appends the new keyword, joined without a
                                        // trailing delimiter. For example, a,b,c,d,e plus f
                                        // becomes "b<p>c<p>d<p>e<p>f".
                                        if (listBeans.size() == 5) {//如果搜索的记录有5个,则移除最早的那一个,将当前的输入内容加入,并为数据库提交
                                            listBeans.remove(0);
                                            listBeans.add(etSearchContent);
                                            //用<p>拼装所有item,当作更新数据库的内容
                                            for (int i = 0; i < listBeans.size(); i++) {
                                                if (i == listBeans.size() - 1) {
                                                    String item = listBeans.get(i);
                                                    stringBuffer.append(item);
                                                } else {
                                                    String item = listBeans.get(i) + "<p>";
                                                    stringBuffer.append(item);
                                                }
                                            }
                                            search_record = stringBuffer.toString();
                                        } else {//如果搜索的记录小于5个,将当前的输入内容加入,并为数据库提交
                                            listBeans.add(etSearchContent);
                                            //用<p>拼装所有item,当作更新数据库的内容
                                            for (int i = 0; i < listBeans.size(); i++) {
                                                // Only the last item skips the delimiter, and only
                                                // when there are at least two items. An empty list
                                                // plus "a" gives "a<p>", and "a" plus "b" gives
                                                // "a<p>b".
                                                if (i == listBeans.size() - 1 && listBeans.size() > 1) {
                                                    String item = listBeans.get(i);
                                                    stringBuffer.append(item);
                                                } else {
                                                    String item = listBeans.get(i) + "<p>";
                                                    stringBuffer.append(item);
                                                }
                                            }
                                            search_record = stringBuffer.toString();
                                        }
                                        tableOfUserinfoBean.setSearch_record(search_record);
                                        GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean);

                                        listBeans.clear();
                                        page = 1;
                                        isSearch = true;
                                        getDataFromNet();
                                    }
                                }
                                isdiffiction = true;
                            } else {
                                text1.setVisibility(View.GONE);
                                lineView.setVisibility(View.GONE);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The single entry point for requests, so the dialog is always showing before PaperControl
     * reports back.
     */
    private void getDataFromNet() {
        mDialog.showDialog();
        //按类型和关键字获取试卷数据
        new PaperControl(this, this, page, searchType, etSearchContent);
    }


    /**
     * Type buttons restart at page 1 with the current etSearchContent, which is still "" if no
     * keyword has been submitted yet.
     */
    @OnClick({R.id.tvCancel, R.id.seekfree, R.id.seekvip, R.id.seekstudent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.seekfree:
                page = 1;
                searchType = "free";
                getDataFromNet();
                break;
            case R.id.seekvip:
                page = 1;
                searchType = "vip";
                getDataFromNet();
                break;
            case R.id.seekstudent:
                page = 1;
                searchType = "member";
                getDataFromNet();
                break;
        }
    }


    /**
     * A failure on page 1 hides the history and results and shows the empty view llWu; a failure
     * on a later page keeps the current list and shows a toast.
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        if (page == 1) {
            llHistory.setVisibility(View.GONE);
            llWu.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else {
            new ToastUtil(this, "加载更多失败...");
        }
    }

    @Override
    public void setPaperData(PaperBean paperBean) {
        mDialog.dismissDialog();
        if (TextUtils.equals("1", paperBean.getFlag())) {
            PaperCommonDataBean data = paperBean.getData();
            total = data.getTotal();
            llHistory.setVisibility(View.GONE);
            llWu.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);

            List<PaperDataBean> list = data.getData();
            // After a load-more, the new page is appended through addMoreData. Otherwise a new
            // SearchAdapter2 replaces whatever rvSearch showed before.
            if (isLoadMore) {
                adapter2.addMoreData(isSearch, page, list);
            } else {
                adapter2 = new SearchAdapter2(SearchActivity.this, list);
                rvSearch.setAdapter(adapter2);
                rvSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
            }

            // The keyboard is hidden once results are shown. peekDecorView returns null if the
            // window has no decor yet, so hiding is skipped in that case.
            View localView = getWindow().peekDecorView();
            if (null != localView) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(localView.getWindowToken(), 0);
            }

        } else {
            // A flag other than "1" on the first page shows the empty view; on later pages the
            // existing results stay unchanged.
            if (page == 1) {
                llHistory.setVisibility(View.GONE);
                llWu.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
            }
        }
    }
}
