/*
 * Shows a picker of regions parsed from the bundled area.json asset, with a side letter index that
 * scrolls to the first entry whose pinyin starts with the touched letter, and a pinned header that
 * takes the section title of the row under it while scrolling. A server city list arrives later
 * through the CityListIF callbacks, and the adapter is rebuilt with it. Tapping the remembered
 * review city writes it into the user's record and unwinds to SelectExamTypeActivity. Leaving any
 * other way restores the exam and city values that SelectExamTypeActivity saved in SPStaticUtils
 * before it came here, then posts BackDataEvent. smoothMoveToPosition and the scroll listener
 * share mShouldScroll and mToPosition to finish jumps that need two scroll passes.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.SelectCityAdapter;
import com.pelvavex.youti.app.bean.CityListBean;
import com.pelvavex.youti.app.bean.CityListCommonDataBean;
import com.pelvavex.youti.app.bean.CityListDataBean;
import com.pelvavex.youti.app.bean.JsonBean;
import com.pelvavex.youti.app.control.CityListControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.event.BackDataEvent;
import com.pelvavex.youti.app.interfaces.CityListIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.view.QuickIndex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @PACKAGE_NAME: com.pelvavex.youti.app.activity
 * 城市选择页面
 */
public class SelectCityActivity extends AppBaseActivity implements CityListIF {
    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.currentCity)
    TextView currentCity;
    @BindView(R.id.recycleView_select_city)
    RecyclerView recycleView;
    @BindView(R.id.quickIndex)
    QuickIndex quickIndex;
    @BindView(R.id.toastWord)
    TextView toastWord;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * Used only to hide the letter popup 500 ms after the finger leaves the index.
     */
    private Handler handler = new Handler();
    /**
     * Region entries in list order; the quick index passes an entry's index i straight to
     * smoothMoveToPosition as the list position.
     */
    private List<JsonBean> mDatas;
    /**
     * initData replaces startType with the intent extra, so the "-1" default never survives; "1"
     * makes a current-city tap also open MainActivity. The review_* values come from
     * SPStaticUtils, and phone keys every user-record write.
     */
    private String review_city_data, startType = "-1", review_city_id,review_subject_id,phone;
    private SelectCityAdapter selectCityAdapter;
    /**
     * Starts as an empty list so the first adapter has a non-null city list before the network
     * result arrives.
     */
    private List<CityListDataBean> cityLIstBeans = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_selectcity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This activity is passed as both the context and the CityListIF callback, so results come
        // back through setCityListData or requestError; the reference is not stored here.
        new CityListControl(this, this);

        startType = getIntent().getStringExtra("startType");
        phone =  UserInfoUtil.getUserName();
        review_city_data = SPStaticUtils.getString("review_city_name", "");
        review_city_id = SPStaticUtils.getString("review_city_id", "");
        review_subject_id = SPStaticUtils.getString("review_subject_id", "");
        // With no remembered review city, both the label and the tappable current-city row are
        // hidden.
        if (review_city_data == null || review_city_data.isEmpty()) {
            text1.setVisibility(View.GONE);
            currentCity.setVisibility(View.GONE);
        } else {
            text1.setVisibility(View.VISIBLE);
            currentCity.setVisibility(View.VISIBLE);
            currentCity.setText("农信社-" + review_city_data);
        }
        initQuickIndexListener();//快速索引的监听方法
        Gson mGson = new Gson();
        mDatas = mGson.fromJson(getFromAssets("area.json"), new TypeToken<List<JsonBean>>() {
        }.getType());
        // This first adapter gets the still-empty cityLIstBeans; setCityListData swaps in a new
        // adapter once data arrives.
        selectCityAdapter = new SelectCityAdapter(this, mDatas, startType, cityLIstBeans);
        recycleView.setAdapter(selectCityAdapter); //适配器
        recycleView.setLayoutManager(new LinearLayoutManager(this));//布局管理器
       final  TextView tvStickyHeaderView = (TextView) findViewById(R.id.tv_sticky_header_view);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Probes the row at the header's horizontal middle, 5 px below the list top; a row
                // that carries a contentDescription supplies its section title to the header.
                View stickyInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                // Probes the row just below the header. Its int tag sets the behaviour: for status
                // 2, while that row's top is still above 0, the header shifts by top minus header
                // height. For example, a 40 px header with the row top at 25 gives -15, so the
                // header is pushed up 15 px as the next section arrives. Statuses 1 and 3 reset it
                // to 0.
                View transInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    if (transViewStatus == SelectCityAdapter.HAS_STICKY_VIEW) {
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == SelectCityAdapter.NONE_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    } else if (transViewStatus == SelectCityAdapter.FIRST_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the target lay beyond the last visible row, the first scroll only brings it
                // into view at the bottom; once scrolling stops, the second call finds it visible
                // and aligns it to the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mToPosition);
                }
            }
        });
    }


    //initQuickIndex 初始化快速索引
    private void initQuickIndexListener() {
        quickIndex.setOnMyIndexLetterListener(new QuickIndex.OnMyIndexLetterListener() {
            @Override
            public void oncurrentLetter(String word) {
                toastWord.setVisibility(View.VISIBLE);
                toastWord.setText(word);
                // Linear search where the first match wins, and a letter with no match leaves the
                // list where it is; every entry needs a non-empty pinyin for substring(0, 1).
                for (int i = 0; i < mDatas.size(); i++) {//由于内容和索引一致，找到变化的索引和内容一致的位置
                    if (mDatas.get(i).getPinyin().substring(0, 1).equals(word)) {
                        smoothMoveToPosition(i);
                        return;
                    }
                }
            }

            @Override
            public void onUp() {

                // The delay keeps the touched letter on screen for half a second after release
                // before hiding it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            toastWord.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 500);
            }
        });
    }

    /**
     * Joins all lines with their line breaks dropped (harmless for JSON) and trims the result; any
     * read exception is printed and "" is returned.
     */
    private String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            return result.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * super is not called, so the back key always runs backData, which finishes the activity
     * itself.
     */
    @Override
    public void onBackPressed() {
        backData();
    }

    /**
     * Undoes the record overwrite SelectExamTypeActivity made when its grid was tapped, using the
     * snapshot it saved in SPStaticUtils. The record is written before BackDataEvent is posted, so
     * the subscriber sees the restored data.
     */
    public void backData() {
        String exampostion = SPStaticUtils.getString("exampostion", "");
        String examid = SPStaticUtils.getString("examid", "");
        String examname = SPStaticUtils.getString("examname", "");
        String cityid = SPStaticUtils.getString("cityid", "");
        String cityname = SPStaticUtils.getString("cityname", "");
        String subjectid = SPStaticUtils.getString("subjectIds", "");

        TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
        // The snapshot stores the exam position as a string (for example "3"), so it is parsed
        // back to an int here; an empty one gives -1, which updataUserData skips.
        tableOfUserinfoBean.setExamPostion(TextUtils.isEmpty(exampostion) ? -1 : Integer.parseInt(exampostion));
        tableOfUserinfoBean.setExamId(examid);
        tableOfUserinfoBean.setExamName(examname);
        tableOfUserinfoBean.setCityName(cityname);
        tableOfUserinfoBean.setCityId(cityid);
        tableOfUserinfoBean.setSubjectIds(subjectid);
        GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean);
        EventBus.getDefault().post(new BackDataEvent());
        finish();
    }

    @OnClick({R.id.headBack, R.id.currentCity})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.headBack:
                backData();
                break;
            case R.id.currentCity:
                // Exam position 1 is the grid slot in SelectExamTypeActivity that opens this
                // screen. The exam id and name are not set on this record.
                TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                tableOfUserinfoBean.setExamPostion(1);
                tableOfUserinfoBean.setCityId(review_city_id);
                tableOfUserinfoBean.setCityName(review_city_data);
                tableOfUserinfoBean.setSubjectIds(review_subject_id);
                GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean);
                // finishToActivity with true also finishes SelectExamTypeActivity and everything
                // above it. With startType "1", MainActivity becomes the next screen; otherwise
                // the stack falls back to whatever lay below the grid.
                if (TextUtils.equals("1", startType)) {
                    ActivityUtils.finishToActivity(SelectExamTypeActivity.class, true);
                    Intent mIntent = new Intent();
                    mIntent.setClass(this, MainActivity.class);
                    startActivity(mIntent);
                } else {
                    ActivityUtils.finishToActivity(SelectExamTypeActivity.class, true);
                }
                break;
        }
    }

    @Override
    public void requestError() {
        // A failure closes the screen only when there is no network; otherwise the asset-based
        // list stays as it is.
        if (!NetMonitorUtil.isNetworkConnected(this)) {
            ToastUtils.showShort("请连接网络");
            finish();
        }
    }

    @Override
    public void setCityListData(CityListBean data) {
        // Flag "1" with a non-empty server list rebuilds the adapter with it. An empty list keeps
        // the current adapter, which is set again below. Any other flag rebuilds the adapter with
        // whatever cityLIstBeans already holds.
        if (TextUtils.equals("1", data.getFlag())) {
            CityListCommonDataBean cityListCommonDataBean = data.getData();
            if (cityListCommonDataBean != null) {
                cityLIstBeans = cityListCommonDataBean.getData();
                LogUtil.e("cityLIstBeans", "====" + (cityLIstBeans == null ? 0 : cityLIstBeans.size()));
                if (cityLIstBeans != null && cityLIstBeans.size() != 0) {
                    if (cityLIstBeans != null)
                        selectCityAdapter = new SelectCityAdapter(this, mDatas, startType, cityLIstBeans); //适配器
                }
            }
        } else {
            selectCityAdapter = new SelectCityAdapter(this, mDatas, startType, cityLIstBeans); //适配器
        }
        // Setting the adapter and a fresh layout manager on every callback resets the scroll
        // position to the top.
        recycleView.setAdapter(selectCityAdapter); //适配器
        recycleView.setLayoutManager(new LinearLayoutManager(this));//布局管理器
    }

    /**
     * Set when a jump target is below the visible rows; onScrollStateChanged reads the flag,
     * clears it, and replays the jump once scrolling is idle.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(int position) {
        // 第一个可见位置
        int firstItem = recycleView.getChildLayoutPosition(recycleView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recycleView.getChildLayoutPosition(recycleView.getChildAt(recycleView.getChildCount() - 1));
        // Example: with rows 10–20 visible, target 5 scrolls straight up to it. Target 15 gives
        // movePosition 5, and scrolling by that child's top puts row 15 at the top. Target 30
        // first scrolls it into view, then is flagged for a second pass.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recycleView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recycleView.getChildCount()) {
                int top = recycleView.getChildAt(movePosition).getTop();
                recycleView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recycleView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
