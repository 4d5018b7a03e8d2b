/*
 * Builds a discovery screen from three network requests: a banner of ad images, a horizontal row
 * of column entries and a paged article list. Each request is made by a control object that is
 * handed this fragment as its callback receiver, and the results come back through the FindAdIF
 * methods implemented here. The page counter and the isLoadMore flag are shared by the refresh
 * listener, getDataFromNet and the callbacks. A request goes out with the current page, and the
 * callbacks later use page and isLoadMore to decide whether to replace the list, append to it or
 * step the page back.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.WebViewActivity;
import com.pelvavex.youti.app.adapter.FindRecycleAdapter;
import com.pelvavex.youti.app.adapter.FindTypeAdapter;
import com.pelvavex.youti.app.base.BaseFragment;
import com.pelvavex.youti.app.bean.FindAdBean;
import com.pelvavex.youti.app.bean.FindAdBeanData;
import com.pelvavex.youti.app.bean.FindArticleBean;
import com.pelvavex.youti.app.bean.FindArticleDataBean;
import com.pelvavex.youti.app.control.FindAdControl;
import com.pelvavex.youti.app.control.FindArticleControl;
import com.pelvavex.youti.app.control.FindColumnControl;
import com.pelvavex.youti.app.interfaces.FindAdIF;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyLoadLayout;
import com.pelvavex.youti.app.view.MyProgressDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements FindAdIF {

    /**
     * Page sent with each article request. It starts at 1 and is raised before a load-more
     * request. requestError lowers it again when a later page fails, so a failed page 3 returns it
     * to 2.
     */
    private int page = 1;
    private FindTypeAdapter findTypeAdapter;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_headname)
    TextView tvHeadname;

    private boolean isRefresh;
    /**
     * Chooses in setFindArticleData between appending to the adapter already attached (true) and
     * installing a new adapter (false). Only the refresh listener writes it, so it stays false
     * until the first load-more callback.
     */
    private boolean isLoadMore;
    /**
     * Created in loadData, so requestError, setFindArticleData and the reload handler all depend
     * on loadData having run first.
     */
    private MyProgressDialog mDialog;

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_find, null);
        return view;
    }

    @Override
    public void loadData() {
        mDialog = new MyProgressDialog(mActivity, "正在加载中...");
        mDialog.showDialog();

        tvHeadname.setText("发现");
        // The string arguments of all three controls are passed through unchanged, and this
        // fragment receives their results.
        new FindAdControl(mActivity, this,
                "ytapp", "1", "1", "659");
        new FindColumnControl(mActivity,this,
                "ytapp", "2", "1", "660");

        getDataFromNet();

        // Pull-to-refresh and overscroll are switched off, which leaves the bottom load-more
        // gesture as the one path the user can trigger.
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setBottomView(new MyLoadLayout(mActivity));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page=1;
                isRefresh=true;
                isLoadMore=false;
                getDataFromNet();
                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // With no connection the page is not advanced and no request is sent, so page
                // keeps the last loaded value.
                if (NetMonitorUtil.isNetworkConnected(mActivity)){
                    page++;
                    mDialog.showDialog();
                    getDataFromNet();
                }else {
                    new ToastUtil(mActivity,"加载失败,请检查网络设置");
                }

                isRefresh=false;
                isLoadMore=true;
                // The footer is finished at once, without waiting for the response; the dialog
                // shown above marks the pending request instead.
                refresh.finishLoadmore();
            }
        });
    }

    /**
     * Sends the current page as a decimal string, for example "2" on the first load-more after the
     * initial load.
     */
    private void getDataFromNet() {
        new FindArticleControl(mActivity,this,
                "ytapp", "3", "1", "355",
                ""+page);
    }

    /**
     * On failure of page 1 the whole list is swapped for the no-network view with its reload
     * button; on later pages the page is stepped back, a toast is shown and the current list stays.
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        if (page == 1) {
            refresh.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        } else {
            page--;
            new ToastUtil(mActivity, "加载失败,请检查网络");
        }
    }

    /**
     * Only a flag of "1" builds the banner; any other flag leaves it untouched. URLs are collected
     * in data order, so banner position i matches getData().get(i). The click listener relies on
     * this to open the matching URL in WebViewActivity under the web_view_url extra.
     */
    @Override
    public void setFindAdData(final FindAdBean findAdBean) {
        if (TextUtils.equals("1",findAdBean.getFlag())){
            List<String> imageUrls=new ArrayList<>();
            for (int i = 0; i < findAdBean.getData().size(); i++) {
                imageUrls.add(findAdBean.getData().get(i).getImg());
            }
            banner.setBannerStyle(1);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent();
                    intent.putExtra("web_view_url",findAdBean.getData().get(position).getUrl());
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            });
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setViewPagerIsScroll(true);
            banner.setImageLoader(new GlideImageLoader());
            banner.setIndicatorGravity(7);
            banner.setImages(imageUrls);
            // start() is called after every setting and the image list are in place, so the banner
            // shows with them.
            banner.start();

        }
    }

    /**
     * On flag "1" a new FindTypeAdapter over the returned list replaces any earlier adapter on the
     * horizontal row. Any other flag leaves the row unchanged.
     */
    @Override
    public void setFindColumnData(FindAdBean data) {
        if (TextUtils.equals("1",data.getFlag())){
            List<FindAdBeanData> dataList=data.getData();
            findTypeAdapter=new FindTypeAdapter(mActivity,dataList);
            rvType.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
            rvType.setAdapter(findTypeAdapter);
            rvType.setFocusable(false);
        }
    }

    /**
     * The dialog is dismissed before anything else, so it closes on every article response. Flag
     * "1" shows the list container and hides the no-network view, and a null list only shows a
     * toast and keeps the current items. Flag "2" only shows a toast, and any other flag does
     * nothing more.
     */
    @Override
    public void setFindArticleData(FindArticleBean findArticleBean) {
        mDialog.dismissDialog();
        if (TextUtils.equals("1",findArticleBean.getFlag())){
            refresh.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
            List<FindArticleDataBean> dataList=findArticleBean.getData();

            if (dataList==null){
                new ToastUtil(mActivity,"没有更多数据了");
            }else {
                FindRecycleAdapter findRecycleAdapter=new FindRecycleAdapter(mActivity,dataList);
                // On load-more the items go to the adapter already attached to recycleView.
                if (isLoadMore) {
                    ((FindRecycleAdapter) recycleView.getAdapter()).addMoreData(dataList);
                }else {
                    recycleView.setAdapter(findRecycleAdapter);
                }
            }

            // The layout manager is set again on every response with flag "1", appends included.
            recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
            recycleView.setFocusable(false);
        }else if (TextUtils.equals("2",findArticleBean.getFlag())){
            new ToastUtil(mActivity,"没有更多数据了");
        }
    }

    /**
     * Handles the reload button of the no-network view. It resets page to 1, shows the list
     * container again and repeats the same three requests as loadData. The refresh listener
     * installed there stays in place.
     */
    @OnClick(R.id.tv_reload)
    public void onViewClicked() {
        mDialog.showDialog();

        page=1;
        refresh.setVisibility(View.VISIBLE);
        llNoNet.setVisibility(View.GONE);

        new FindAdControl(mActivity, this,
                "ytapp", "1", "1", "659");
        new FindColumnControl(mActivity,this,
                "ytapp", "2", "1", "660");
        getDataFromNet();
    }


    /**
     * Banner image loader. Each path goes through Glide, tied to this fragment's lifecycle, with
     * disk caching turned off, so these images are never written to the disk cache.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(false);
            Glide.with(FindFragment.this)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

}
