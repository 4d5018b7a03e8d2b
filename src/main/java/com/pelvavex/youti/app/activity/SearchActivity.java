/*
 * Lets the user search papers by keyword or by one of three type filters, keeps up to five recent
 * keywords per user, and pages the results in a list. initData shows the keyboard and loads the
 * stored history from the user's database row, where entries are joined with "<p>". It then wires
 * the history list, the keyboard search action and the load-more gesture. Every path ends in
 * getDataFromNet, which sends page, searchType and etSearchContent to PaperControl with this
 * activity as the PaperIF callback. setPaperData and requestError then switch between the history,
 * results and empty panels, while page, total, isLoadMore and isSearch carry the paging state
 * between calls.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.SearchAdapter;
import com.pelvavex.youti.app.adapter.SearchAdapter2;
import com.pelvavex.youti.app.bean.PaperBean;
import com.pelvavex.youti.app.bean.PaperCommonDataBean;
import com.pelvavex.youti.app.bean.PaperDataBean;
import com.pelvavex.youti.app.control.PaperControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.PaperIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.view.MyLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppBaseActivity implements PaperIF {

    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.llWu)
    LinearLayout llWu;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.seekfree)
    TextView seekfree;
    @BindView(R.id.seekvip)
    TextView seekvip;
    @BindView(R.id.seekstudent)
    TextView seekstudent;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.lineView)
    View lineView;
    /**
     * One-based result page sent with each request; every new search or filter resets it to 1, and
     * load-more increments it before checking it against total.
     */
    private int page = 1;
    private SearchAdapter2 adapter2;
    private MyProgressDialog mDialog;
    /**
     * Set from each successful response and parsed as an int in onLoadMore to decide whether
     * another page exists.
     */
    private String total;
    private SearchAdapter adapter;
    /**
     * Set true by the first load-more and never cleared in this class, so from then on every
     * successful response goes to adapter2.addMoreData instead of building a new adapter.
     */
    private boolean isLoadMore;
    private boolean isRefresh;
    /**
     * Keyword sent with every request, including filter-button requests, so a filter applies on
     * top of the last searched keyword; it stays empty until a search runs.
     */
    private String etSearchContent = "";
    /**
     * Filter sent to PaperControl: "free", "vip" or "member" from the buttons, or empty for none.
     */
    private String searchType = "";
    /**
     * Becomes true on the first keyword search and is passed to addMoreData together with page.
     */
    private boolean isSearch = false;
    /**
     * Cleared when the typed keyword is already in history so it is not appended again, and set
     * back to true after every check.
     */
    private boolean isdiffiction = true;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The field is made focusable and focused first so that showSoftInput has a focused view
        // to attach the keyboard to.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        final InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, 0);

        mDialog = new MyProgressDialog(this);
        //上拉加载,禁用下拉刷新
        refresh.setHeaderHeight(0);
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        // MyLoadLayout replaces the default footer shown during load-more.
        MyLoadLayout bottomMyView = new MyLoadLayout(this);
        refresh.setBottomView(bottomMyView);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is incremented before the bound check; e.g. with total "3" and page 3, page
                // becomes 4, 4 > 3, so only the toast is shown and page stays at 4.
                page++;
                if (page > Integer.parseInt(total)) {
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    getDataFromNet();
                }
                isRefresh = false;
                isLoadMore = true;
                // finishLoadmore runs on both branches, so the footer is dismissed while any
                // request it started is still in flight.
                refresh.finishLoadmore();

            }
        });

        //查询当前用户的搜索记录，有的话显示出来
                        String phone = UserInfoUtil.getUserName();
                        // History is read once when the screen opens, from the row stored under
                        // the logged-in user name; the keyboard search listener is installed only
                        // inside the null check below, so without a row no search listener is
                        // attached.
                        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phone);

                        if (userData != null) {
                            String search_record = userData.getSearch_record();
                            if (TextUtils.isEmpty(search_record)) {
                                text1.setVisibility(View.GONE);
                                lineView.setVisibility(View.GONE);
                            } else {
                                text1.setVisibility(View.VISIBLE);
                                lineView.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                // split drops trailing empty strings, so a record stored as
                                // "abc<p>" yields the single entry "abc".
                                String[] split = search_record.split("<p>");
                                for (int i = 0; i < split.length; i++) {
                                    list.add(split[i]);
                                }
                                adapter = new SearchAdapter(this, list);
                                rvHistory.setAdapter(adapter);
                                rvHistory.setLayoutManager(new LinearLayoutManager(this));
                                //历史搜索记录recyclerview加载点击事件

                                adapter.setRecyclerViewOnClickListener(new SearchAdapter.RecyclerViewOnClickListener() {
                                    @Override
                                    public void onSearchClick(String s) {
                                        page = 1;
                                        isSearch = true;
                                        etSearchContent = s;
                                        etSearch.setText(etSearchContent);
                                        getDataFromNet();
                                    }
                                });
                            }

                            //键盘的搜索点击事件
                            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    // IME_NULL is the action id reported for the Enter key, so
                                    // both it and the keyboard's search button run the search.
                                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                                        etSearchContent = etSearch.getText().toString().trim();
                                        if (TextUtils.isEmpty(etSearchContent)) {
                                            ToastUtils.showShort("请输入您搜索的内容");
                                        } else {
                                            if (userData != null) {
                                                String search_record = userData.getSearch_record();


                                                // A fresh bean holding only the new record and an
                                                // examPostion of -1 is passed to updataUserData
                                                // under the user name.
                                                TableOfUserinfoBean userinfoBean = new TableOfUserinfoBean();
                                                userinfoBean.setExamPostion(-1);

                                                if (TextUtils.isEmpty(search_record)) {
                                                    // The first entry is stored with a trailing "<p>";
                                                    // e.g. "math" is saved as "math<p>".
                                                    userinfoBean.setSearch_record(etSearchContent + "<p>");
                                                    GreenDaoUtil.updataUserData(phone, userinfoBean);
                                                    page = 1;
                                                    isSearch = true;
                                                    getDataFromNet();
                                                } else {
                                                    List<String> list = new ArrayList<>();
                                                    String[] split = search_record.split("<p>");
                                                    for (int i = 0; i < split.length; i++) {
                                                        if (!TextUtils.isEmpty(split[i])) {
                                                            list.add(split[i]);
                                                        }
                                                    }
                                                    // A keyword already in history runs the search
                                                    // without rewriting the record, and clears
                                                    // isdiffiction so the append branch below is
                                                    // skipped.
                                                    for (int i = 0; i < list.size(); i++) {
                                                        if (list.get(i).equals(etSearchContent)) {
                                                            page = 1;
                                                            isSearch = true;
                                                            getDataFromNet();
                                                            isdiffiction = false;
                                                        }
                                                    }
                                                    if (isdiffiction) {
                                                        StringBuffer sb = new StringBuffer();
                                                        // With five entries stored, the oldest at index 0 is
                                                        // dropped and the new keyword appended, which keeps
                                                        // the history at five; e.g. [a,b,c,d,e] plus f is
                                                        // saved as "b<p>c<p>d<p>e<p>f".
                                                        if (list.size() == 5) {
                                                            list.remove(0);
                                                            list.add(etSearchContent);
                                                            for (int i = 0; i < list.size(); i++) {
                                                                if (i == list.size() - 1) {
                                                                    sb.append(list.get(i));
                                                                } else {
                                                                    sb.append(list.get(i) + "<p>");
                                                                }
                                                            }
                                                            String s = sb.toString();
                                                            userinfoBean.setSearch_record(s);
                                                            GreenDaoUtil.updataUserData(phone, userinfoBean);
                                                            list.clear();
                                                            page = 1;
                                                            isSearch = true;
                                                            getDataFromNet();
                                                        } else {
                                                            list.add(etSearchContent);
                                                            for (int i = 0; i < list.size(); i++) {
                                                                // The last entry gets no separator only when the
                                                                // list has more than one item; e.g. [a] plus b is
                                                                // saved as "a<p>b", while a one-item list ends in
                                                                // "<p>".
                                                                if (i == list.size() - 1 && list.size() > 1) {
                                                                    sb.append(list.get(i));
                                                                } else {
                                                                    sb.append(list.get(i) + "<p>");
                                                                }
                                                            }
                                                            String s = sb.toString();
                                                            userinfoBean.setSearch_record(s);
                                                            GreenDaoUtil.updataUserData(phone, userinfoBean);
                                                            list.clear();
                                                            page = 1;
                                                            isSearch = true;
                                                            getDataFromNet();
                                                        }
                                                    }
                                                    // Reset so the next keyboard search again starts by
                                                    // treating its keyword as new.
                                                    isdiffiction = true;
                                                }
                                            } else {
                                                text1.setVisibility(View.GONE);
                                                lineView.setVisibility(View.GONE);

                                            }
                                        }

                                        // Returning true consumes the search or Enter action even
                                        // when the box was empty; any other action id falls
                                        // through to false.
                                        return true;
                                    }
                                    return false;
                                }
                            });


                        }
    }

    /**
     * Shows the progress dialog and then starts a request by constructing PaperControl with the
     * current page, searchType and etSearchContent; both PaperIF callbacks, setPaperData and
     * requestError, dismiss the dialog.
     */
    private void getDataFromNet() {
        mDialog.showDialog();
        new PaperControl(this, this, page, searchType, etSearchContent);
    }

    /**
     * Each filter button restarts at page 1 with its own type, but keeps the last keyword and
     * leaves isSearch as it was; tvCancel closes the screen.
     */
    @OnClick({R.id.seekfree, R.id.seekvip, R.id.seekstudent,R.id.tvCancel})
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.tvCancel:
                 finish();
                break;
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // A failure on the first page replaces the history panel with the empty panel llWu; on
        // later pages the results already shown stay and only a toast appears.
        if (page == 1) {
            llHistory.setVisibility(View.GONE);
            llWu.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else {
            page--;
            ToastUtils.showShort("加载更多失败...");
        }
    }

    @Override
    public void setPaperData(PaperBean paperBean) {
        mDialog.dismissDialog();
        // Only the flag "1" counts as success; TextUtils.equals also accepts a null flag, which
        // goes to the else branch.
        if (TextUtils.equals("1", paperBean.getFlag())) {
            PaperCommonDataBean data = paperBean.getData();
            // total is stored before the list is handled, so the next load-more can compare page
            // against it.
            total = data.getTotal();
            llHistory.setVisibility(View.GONE);
            llWu.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
            List<PaperDataBean> paperDataBeans = data.getData();
            // Load-more responses are appended through addMoreData with isSearch and page; an
            // empty page leaves the list unchanged.
            if (isLoadMore && page > 1) {
                if (paperDataBeans != null && paperDataBeans.size() > 0) {
                    adapter2.addMoreData(isSearch, page, paperDataBeans);
                }
            } else {
                // Otherwise a new SearchAdapter2 replaces the results list, or the empty panel is
                // shown when no items came back.
                if (paperDataBeans != null && paperDataBeans.size() > 0) {
                    adapter2 = new SearchAdapter2(this, paperDataBeans);
                    rvSearch.setAdapter(adapter2);
                    rvSearch.setLayoutManager(new LinearLayoutManager(this));
                } else {
                    llHistory.setVisibility(View.GONE);
                    llWu.setVisibility(View.VISIBLE);
                    rlSearch.setVisibility(View.GONE);
                }
            }
            //收起软键盘
            View view = getWindow().peekDecorView();
            // peekDecorView returns null while the window has no decor view yet, so the keyboard
            // is hidden only once a window token exists.
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else {
            // A non-success flag on a later page leaves the screen as it is.
            if (page == 1) {
                llHistory.setVisibility(View.GONE);
                llWu.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
            }
        }

    }
}
