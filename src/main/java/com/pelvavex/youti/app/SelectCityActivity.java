/*
 * Lets the user pick a city from a list read from the bundled area.json asset. The list comes with
 * a letter index that jumps to the first city whose pinyin starts with the touched letter, and a
 * header that stays pinned at the top and follows the scroll. A CityListControl is created with
 * this activity as its CityListIF listener. Its callbacks, setCityListData and requestError,
 * rebuild the adapter from the asset list (mDatas) and the fetched city list (cityLIstBeans).
 * mDatas must already be loaded before the index or those callbacks use it.
 */
package com.pelvavex.youti.app;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.youti.app.adapter.SelectCityAdapter;
import com.pelvavex.youti.app.bean.CityListBean;
import com.pelvavex.youti.app.bean.CityListCommonDataBean;
import com.pelvavex.youti.app.bean.CityListDataBean;
import com.pelvavex.youti.app.bean.JsonBean;
import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.control.CityListControl;
import com.pelvavex.youti.app.interfaces.CityListIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.QuickIndex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements CityListIF {

    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.currentCity)
    TextView currentCity;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.quickIndex)
    QuickIndex quickIndex;
    @BindView(R.id.toastWord)
    TextView toastWord;
    /**
     * Parsed contents of area.json, in display order. Positions in this list are the positions
     * passed to smoothMoveToPosition.
     */
    private List<JsonBean> mDatas;
    /**
     * Posts the delayed hiding of the letter bubble on the main thread.
     */
    private Handler handler = new Handler();
    private String startType = "-1";
    private SelectCityAdapter selectCityAdapter;
    /**
     * Target position saved when the item lies below the visible range. onScrollStateChanged uses
     * it for a second scroll.
     */
    private int mToPosition;
    /**
     * Set only when the first scroll cannot place the item at the top. Cleared as soon as the
     * follow-up scroll runs.
     */
    private boolean mShouldScroll;
    /**
     * Starts empty, so an adapter built before the request returns still gets a non-null list.
     */
    private List<CityListDataBean> cityLIstBeans = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_selectcity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Added to the collector's examCityActivities list so other screens can close this one
        // along with the exam-type picker.
        ActivityCollector.examCityActivities.add(this);
        new CityListControl(this, this);
        startType = getIntent().getStringExtra("startType");
        String phone = UserDataUtil.getPhone(this);
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phone);
        // With no stored user row the label keeps its layout text. An empty city name shows the
        // fixed label alone; otherwise the city name is joined to it with a dash.
        if (userData != null) {
            String cityName = userData.getCityName();
            if (TextUtils.isEmpty(cityName)) {
                currentCity.setText("农信社");
            } else {
                currentCity.setText(cityName + "-农信社");
            }
        }
        initQuickIndexListener();
    }

    private void initQuickIndexListener() {
        quickIndex.setOnMyIndexLetterListener(new QuickIndex.OnMyIndexLetterListener() {
            @Override
            public void oncurrentLetter(String word) {
                toastWord.setVisibility(View.VISIBLE);
                toastWord.setText(word);
                // Linear scan that stops at the first match, so the earliest city for each letter
                // wins. A letter with no match scrolls nothing. Each pinyin must be non-empty, or
                // substring(0, 1) throws.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getPinyin().substring(0, 1).equals(word)) {
                        smoothMoveToPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onUp() {
                // Keeps the letter bubble on screen for 500 ms after the finger lifts, then hides
                // it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toastWord.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void loadData() {

        // The file's lines are joined without separators and trimmed. A read failure yields an
        // empty string instead of an exception.
        String jsonResult = getFromAssets("area.json");
        mDatas = new Gson().fromJson(jsonResult, new TypeToken<List<JsonBean>>() {
        }.getType());
        selectCityAdapter = new SelectCityAdapter(SelectCityActivity.this, mDatas, startType, cityLIstBeans);
        recycleView.setAdapter(selectCityAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        // The pinned header sits over the list. Its text and vertical offset are recomputed on
        // every scroll.
        final TextView tvStickyHeaderView = (TextView) findViewById(R.id.tv_sticky_header_view);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Probes the child just below the list's top edge, at the horizontal middle of the
                // header, and copies its content description into the header text.
                final View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                // Probes the row lying one pixel below the header's bottom, whose Integer tag
                // decides whether the header is pushed.
                final View transInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);

                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    // Example: header height 40 and that row's top at 25 give dealtY = -15, so
                    // with tag 2 the header slides up 15 px as the row nears it. Once the top is 0
                    // or less, the header resets to 0.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    if (transViewStatus == 2) {

                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == 3) {
                        tvStickyHeaderView.setTranslationY(0);
                    } else if (transViewStatus == 1) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second stage of smoothMoveToPosition's far-below case. Once the first scroll
                // stops, the target is on screen and the aligning branch can run.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mToPosition);
                }
            }
        });
    }

    private String getFromAssets(String fileName) {
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            // Result grows by string concatenation, one line at a time.
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result.trim();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Brings an item to the top of the list using the first and last visible children. Example,
     * with children 10 to 20 on screen: target 5 uses smoothScrollToPosition, which stops with the
     * item at the top. Target 15 scrolls by the top of child index 5, which lines it up with the
     * top edge. Target 30 only reaches the bottom edge, so it is saved with mShouldScroll, and the
     * idle callback calls this method again.
     */
    private void smoothMoveToPosition(int position) {
        int firstItem = recycleView.getChildLayoutPosition(recycleView.getChildAt(0));
        int lastItem = recycleView.getChildLayoutPosition(recycleView.getChildAt(recycleView.getChildCount() - 1));
        if (position < firstItem) {
            recycleView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recycleView.getChildCount()) {
                int top = recycleView.getChildAt(movePosition).getTop();
                recycleView.smoothScrollBy(0, top);
            }
        } else {
            recycleView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @OnClick(R.id.headBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
        }
    }

    /**
     * On a failed request the adapter is rebuilt with whatever cityLIstBeans holds at that moment.
     */
    @Override
    public void requestError() {
        selectCityAdapter = new SelectCityAdapter(SelectCityActivity.this, mDatas, startType, cityLIstBeans);
        recycleView.setAdapter(selectCityAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setCityListData(CityListBean cityListBean) {
        // With flag "1" and a non-empty list, a new adapter gets the fetched cities. With flag "1"
        // but no data or an empty list, the adapter already in place is attached again. Any other
        // flag rebuilds the adapter with the current list.
        if (TextUtils.equals("1", cityListBean.getFlag())) {
            CityListCommonDataBean data = cityListBean.getData();
            if (data!=null){
                cityLIstBeans = data.getData();
                LogUtil.e("cityLIstBeans","====" + (cityLIstBeans == null ? 0 : cityLIstBeans.size()));
                if (cityLIstBeans==null||cityLIstBeans.size()==0){

                }else {
                    selectCityAdapter = new SelectCityAdapter(SelectCityActivity.this, mDatas, startType, cityLIstBeans);
                }
            }
        } else {
            selectCityAdapter = new SelectCityAdapter(SelectCityActivity.this, mDatas, startType, cityLIstBeans);
        }

        // Reattaching the adapter and a fresh LinearLayoutManager resets the list to its start.
        recycleView.setAdapter(selectCityAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }
}
