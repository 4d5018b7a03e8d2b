/*
 * Shows a paged list of exam papers under a header with a search entry and an ad banner. onResume,
 * the reload button and PaperRefreshEvent all reset to page 1 and then ask PaperControl for
 * papers, plus ExamPaperAdControl for ads except on the event path; offline, they rebuild the list
 * from the PaperBean JSON cached in the database. PaperControl answers through setPaperData or
 * requestError, and ExamPaperAdControl answers through setExamPaperAdData. The fields page,
 * isLoadMore and totalPage are shared by these paths: setPaperData appends rows when isLoadMore is
 * set and otherwise replaces the adapter. Load-more raises page and checks it against totalPage.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.SearchActivity;
import com.pelvavex.youti.app.activity.SelectExamTypeActivity;
import com.pelvavex.youti.app.activity.WebActivity;
import com.pelvavex.youti.app.adapter.ExamPaperAdapter;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.FindAdBean;
import com.pelvavex.youti.app.bean.PaperBean;
import com.pelvavex.youti.app.bean.PaperCommonDataBean;
import com.pelvavex.youti.app.bean.PaperDataBean;
import com.pelvavex.youti.app.db.entity.TableOfExampaperListBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.control.ExamPaperAdControl;
import com.pelvavex.youti.app.control.PaperControl;
import com.pelvavex.youti.app.event.PaperRefreshEvent;
import com.pelvavex.youti.app.interfaces.ExamPaperAdIF;
import com.pelvavex.youti.app.interfaces.PaperIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.SpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyLoadLayout;
import com.pelvavex.youti.app.view.MyProgressDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback for both PaperIF and ExamPaperAdIF, so the controls created here report
 * back into this fragment.
 */
public class ExamPaperFragment extends AppBaseFragment implements PaperIF, ExamPaperAdIF {
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    private ExamPaperAdapter adapter;
    /**
     * When true, the next setPaperData appends to the current adapter; when false, it builds a new
     * one.
     */
    private boolean isLoadMore;
    private boolean isRefresh;
    /**
     * 1-based page number passed to PaperControl. It is raised before a load-more request and
     * lowered again by requestError if that request fails.
     */
    private int page = 1;
    /**
     * Total page count as text from the last successful setPaperData. Load-more compares page
     * against it.
     */
    private String totalPage;
    private MyProgressDialog mDialog;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.examType)
    TextView examType;
    private RelativeLayout rlSearch;
    /**
     * -1 means no exam type has been read yet; onResume turns a stored -1 into 0.
     */
    private int examPostion = -1;
    /**
     * Lives in the list header inflated in initData, not in the fragment layout, so it is found by
     * hand instead of bound.
     */
    Banner banner;

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_exam_pager, null);
        return view;
    }

    /**
     * 第一次加载数据方法
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //添加listview的头布局
        View view = View.inflate(mActivity, R.layout.fragment_exampaper_header, null);
        // The header views are looked up on the inflated header view itself, because they are not
        // part of the fragment layout that the binding covers.
        banner = (Banner) view.findViewById(R.id.banner);
        rlSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SearchActivity.class);
                startActivity(intent);
            }
        });
        // The header is added here, before setPaperData ever sets an adapter.
        listView.addHeaderView(view);

        // Pull-to-refresh and overscroll are off; only automatic load-more at the bottom is used,
        // with MyLoadLayout as the footer.
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setBottomView(new MyLoadLayout(mActivity));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //页数置为1
                page = 1;
                // Clearing isLoadMore makes the page-1 result replace the list instead of
                // appending to it.
                isRefresh = true;
                isLoadMore = false;
                getDataFromNet();
                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // totalPage is set only by setPaperData; while it is still null or not a number,
                // no further page is requested.
                if (TextUtils.isEmpty(totalPage) || !TextUtils.isDigitsOnly(totalPage)
                        || page >= Integer.parseInt(totalPage)) {
                    // Example: with totalPage "3" and page 3, no request is made; with page 2,
                    // page becomes 3 and the third page is requested.
                    new ToastUtil(mActivity, "没有更多数据了");
                } else {
                    if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                        // page is incremented before the request; requestError steps it back when
                        // the request fails.
                        page++;
                        // mDialog must already exist here; it is created in onResume on the first
                        // load or after an exam-type change.
                        mDialog.showDialog();
                        getDataFromNet();
                    } else {
                        new ToastUtil(mActivity, "加载失败,请检查网络设置");
                    }
                }
                // These flags are set on every load-more attempt, whether or not a page was
                // actually requested.
                isRefresh = false;
                isLoadMore = true;
                refresh.finishLoadmore();
            }
        });
    }

    /**
     * 用来获取试卷广告的数据
     */
    private void getExamPaperData() {
        //获取考试的种类(国考，省考。。。。。。)
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        // postId stays empty when there is no stored user or ExamTypeHelper has no type for the
        // exam id.
        ExamTypeHelper.ExamType examType = userData == null ? null : ExamTypeHelper.getExamType(userData.getExamId());
        String postId = examType == null ? "" : examType.getPostId();
        new ExamPaperAdControl(mActivity, this, "ytapp", "5", "1", postId);
    }

    //获取网络数据
    private void getDataFromNet() {
        // A new PaperControl is created for each request, and it reports back through setPaperData
        // or requestError.
        new PaperControl(mActivity, this, page);
    }


    @Override
    public void requestError() {
        // When page 1 fails, the cached list for this user is shown if it exists; otherwise the
        // no-network view replaces the data view.
        mDialog.dismissDialog();
        //如果是第一页数据加载失败，则显示断网界面
        if (page == 1) {

            //从数据库查询数据
            TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserInfoUtil.getUserName());

            if (null != exampaperListBean) {
                String data = exampaperListBean.getData();
                Gson gson = new Gson();
                PaperBean paperBean = gson.fromJson(data, PaperBean.class);

                setPaperData(paperBean);
            } else {
                rlData.setVisibility(View.GONE);
                llNoNet.setVisibility(View.VISIBLE);
            }
        } else {
            // Undoes the increment made in onLoadMore. For example, a failed request for page 3
            // returns page to 2, so the next load-more asks for page 3 again.
            page--;
            new ToastUtil(mActivity, "加载失败,请检查网络设置");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read before the put below, so it still holds the position saved on the previous resume,
        // or -1 if none was ever saved.
        int spExamTypePosition = (Integer) SpUtil.get(mActivity, "exam_type_position", -1);
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        if (null !=userData){
            String examName = userData.getExamName();
            if (!TextUtils.isEmpty(examName)){
                examType.setText(examName);
            }
            examPostion = userData.getExamPostion();
            if (-1 == examPostion){
                examPostion = 0;
            }
            // Saves the current position so that the next resume compares against it.
            SpUtil.put(mActivity, "exam_type_position",examPostion);
        }
        //判断试卷界面是否已经加载过
        //如果没有
        if (MyApplication.examFragmentFirst == 0) {
            mDialog = new MyProgressDialog(mActivity);
            mDialog.showDialog();
            //加载第一页数据
            page = 1;
            isLoadMore = false;
            getExamPaperData();
            //如果网络可用
            if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                getDataFromNet();

            } else {
                // Offline, the stored JSON is parsed with Gson into a PaperBean. Because
                // isLoadMore was just cleared, setPaperData replaces the list with the cached one.
                TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserInfoUtil.getUserName());
                if (null != exampaperListBean) {
                    String data = exampaperListBean.getData();
                    Gson gson = new Gson();
                    PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                    setPaperData(paperBean);
                } else {
                    rlData.setVisibility(View.GONE);
                    llNoNet.setVisibility(View.VISIBLE);
                }
            }

            MyApplication.examFragmentFirst = 1;

        } else {
            //如果考试种类已经改变了
            if (examPostion !=spExamTypePosition){
                //加载第一页数据
                page = 1;
                isLoadMore = false;
                mDialog = new MyProgressDialog(mActivity);
                mDialog.showDialog();
                getExamPaperData();
                //如果网络可用
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    getDataFromNet();
                } else {
                    TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserInfoUtil.getUserName());
                    if (null != exampaperListBean) {
                        String data = exampaperListBean.getData();
                        Gson gson = new Gson();
                        PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                        setPaperData(paperBean);
                    } else {
                        rlData.setVisibility(View.GONE);
                        llNoNet.setVisibility(View.VISIBLE);
                    }
                }

            }
        }

    }

    @Override
    public void setExamPaperAdData(final FindAdBean findAdBean) {
        LogUtil.e("findAdBean", "=====" + findAdBean.toString());
        // The banner is filled only when the ad flag is "1"; otherwise the banner is left as it
        // was.
        if (TextUtils.equals("1", findAdBean.getFlag())) {
            List<String> imageUrls = new ArrayList<String>();
            for (int i = 0; i < findAdBean.getData().size(); i++) {
                imageUrls.add(findAdBean.getData().get(i).getImg());
            }

            banner.setBannerStyle(1);
            // The click position indexes the same data list the image URLs were taken from, so
            // each image opens its own ad URL in WebActivity.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    Intent intent = new Intent();
                    intent.putExtra("web_view_url", findAdBean.getData().get(position).getUrl());
                    intent.setClass(mActivity, WebActivity.class);
                    startActivity(intent);

                }
            });

            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setViewPagerIsScroll(true);
            banner.setImageLoader(new GlideImageLoader());
            banner.setIndicatorGravity(7);
            banner.setImages(imageUrls);
            banner.start();

        }

    }

    /**
     * Inner class, so it can pass the fragment to Glide.with and tie loading to the fragment's
     * lifecycle.
     */
    public class GlideImageLoader extends ImageLoader {

        /**
         * 图片加载方式
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            imageView.setAdjustViewBounds(false);


            // String.valueOf turns a null path into "null", which is not empty, so only an empty
            // string gets the placeholder drawable. In both branches the disk cache is skipped.
            if (TextUtils.isEmpty(String.valueOf(path))) {
                LogUtil.e("Glide", "=====11111");

                Glide.with(ExamPaperFragment.this)
                        .load(R.drawable.zhanweitu)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);

            } else {
                LogUtil.e("Glide", "=====22222");
                Glide.with(ExamPaperFragment.this)
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }

        }
    }

    @Override
    public void setPaperData(PaperBean paperBean) {
        // Expects mDialog to have been created in onResume, since it is dismissed here on every
        // call.
        mDialog.dismissDialog();
        //判断下是否有试卷
        if (TextUtils.equals("1", paperBean.getFlag())) {
            rlData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);

            //获取总的页数
            totalPage = paperBean.getData().getTotal();
            List<PaperDataBean> commonDataBeanData = null;

            PaperCommonDataBean commonData = paperBean.getData();
            commonDataBeanData = commonData.getData();

            //判断是否是加载更多（或刷新）
            if (isLoadMore) {
                // Appending needs an adapter already created by an earlier page-1 result.
                adapter.addMoreData(commonDataBeanData);
            } else {
                //设置适配器
                adapter = new ExamPaperAdapter(mActivity, commonDataBeanData);
                listView.setAdapter(adapter);
            }
        }
    }

    @OnClick({R.id.examType, R.id.reLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.examType:
                //跳转至选择考试种类的Activity

                Intent intent = new Intent();
                intent.setClass(mActivity, SelectExamTypeActivity.class);
                mActivity.startActivity(intent);

                break;
            case R.id.reLoad:
                // Like onResume, this needs mDialog to have been created already.
                mDialog.showDialog();
                // Reload resets to page 1 and isLoadMore, so the results replace the list.
                page = 1;
                isLoadMore = false;
                // The data view is shown before loading, so requestError or the empty-cache branch
                // below can hide it again.
                rlData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
                getExamPaperData();
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    getDataFromNet();
                } else {
                    //从数据库查询数据
                    TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserInfoUtil.getUserName());
                    if (null != exampaperListBean) {
                        String data = exampaperListBean.getData();
                        Gson gson = new Gson();
                        PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                        setPaperData(paperBean);
                    } else {
                        rlData.setVisibility(View.GONE);
                        llNoNet.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * MAIN runs this on the main thread, since it changes view visibility and may call
     * setPaperData, which touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //刷新界面
    public void onEvent(PaperRefreshEvent paperRefreshEvent){

        //判断是否刷新数据
        LogUtil.e("examPaperFragment","===="+paperRefreshEvent.isRefresh());
        // Only a true flag triggers a reload. Unlike the reload button, this path neither shows
        // the dialog nor requests ads.
        if (paperRefreshEvent.isRefresh()){
            isLoadMore = false;
            page = 1;
            if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                getDataFromNet();
            }else{

                TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserInfoUtil.getUserName());

                if (null != exampaperListBean) {
                    String data = exampaperListBean.getData();
                    Gson gson = new Gson();
                    PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                    setPaperData(paperBean);
                }else{
                    rlData.setVisibility(View.GONE);
                    llNoNet.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops onEvent from being called on this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
