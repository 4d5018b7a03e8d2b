/*
 * Shows the user's answer record in two parts: a paged list of practice records with auto
 * load-more, and a line chart of daily answer counts and correctness percentages that snaps to a
 * seven-day window after each drag. onResume shows the progress dialog, starts the daily request
 * through DailyAnswerControl and asks for page 1 through PracticeRecordsControl. Results come back
 * through the DailyAnswerIF and PracticeRecordsIF callbacks. The daily response is kept in
 * dailyAnswerBean, which the X-axis formatter and onChartGestureEnd both read, so those paths need
 * setDailyAnswerData to have run first. page and isLoadMore are shared between the load-more
 * listener and the record callback and decide whether the list is replaced or extended.
 */
package com.pelvavex.youti.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.youti.app.adapter.AnswerRecordRecycleAdapter;
import com.pelvavex.youti.app.bean.DailyAnswerBean;
import com.pelvavex.youti.app.bean.DatasOfDailyAnswerDataBean;
import com.pelvavex.youti.app.bean.PracticeRecordsBean;
import com.pelvavex.youti.app.control.DailyAnswerControl;
import com.pelvavex.youti.app.control.PracticeRecordsControl;
import com.pelvavex.youti.app.interfaces.DailyAnswerIF;
import com.pelvavex.youti.app.interfaces.PracticeRecordsIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyLoadLayout;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题记录
 */

public class AnswerRecordActivity extends BaseActivity implements DailyAnswerIF,PracticeRecordsIF,
        OnChartValueSelectedListener, OnChartGestureListener {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.listView)
    RecyclerView listview;
    @BindView(R.id.answer_record_linechart)
    LineChart lineChart;
    private MyProgressDialog mDialog;
    /**
     * Page of practice records to request next; onResume and onRefresh reset it to 1, and
     * onLoadMore steps it.
     */
    private int page=1;
    private AnswerRecordRecycleAdapter adapter;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Total from the last record response, kept as a string and parsed in onLoadMore as the number
     * of pages to compare page against; it is only set by setPracticRecordsBean.
     */
    private String totalPage;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.mymarkview_textview)
    TextView markview_textview;
    /**
     * Last daily-answer response; the X-axis formatter and onChartGestureEnd index into its day
     * list.
     */
    private DailyAnswerBean dailyAnswerBean;
    /**
     * Axes are kept as fields so setData can change the left axis maximum after initView has
     * configured it.
     */
    XAxis xAxis;
    YAxis leftAxis;
    YAxis rightAxis;
    @BindView(R.id.chartview_light_label)
    TextView chartview_light_label;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_answer_record;
    }

    @Override
    protected void onResume() {
        // Every resume reloads the chart and page 1 of the records; the dialog is reused if one
        // already exists.
        super.onResume();
        if (mDialog==null){
            mDialog = new MyProgressDialog(this);
        }
        mDialog.showDialog();
        // The control instance is not kept; the daily data arrives later through
        // setDailyAnswerData.
        new DailyAnswerControl(this, this);
        page=1;
        // Cleared so the record callback builds a fresh adapter instead of appending to the old
        // list.
        isLoadMore = false;
        getDataFromNet();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.WHITE);
        }
        headTitle.setText("答题记录");
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setOnChartGestureListener(this);
        // no description text
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        // Deceleration stays off except during the snap in onChartGestureEnd, which turns it on
        // and off again.
        lineChart.setDragDecelerationEnabled(false);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.fitScreen();
        // disable scaling
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDrawMarkers(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        // Minimum and maximum are both 7 and scaling is off, so the window always spans exactly
        // seven x units, one per day.
        lineChart.setVisibleXRangeMaximum(7);
        lineChart.setVisibleXRangeMinimum(7);
        lineChart.animateX(1000);

        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        xAxis.setXOffset(1f);
        xAxis.setTextColor(getResources().getColor(R.color.color_9));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setCenterAxisLabels(false);

        //自定义X轴显示的文字
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X values are indexes into the day list. The index equal to the list size is the
                // zero padding point that setData appends, so it gets no label. Whole indexes show
                // the second and third parts of the "-"-split daytime, so a "YYYY-MM-DD" value is
                // shown as "MM-DD". Fractional positions get an empty label.
                String result="";
                if (value==dailyAnswerBean.getData().getData().size()){
                    result = "";
                }else {
                    if (value%1.0==0){
                        String []strs = dailyAnswerBean.getData().getData().get((int)value).getDaytime().split("-");
                        result = strs[1]+"-"+strs[2];
                        return result;
                    }else {
                        return  result;
                    }
                }
                return result;
            }
        });

        //左边的数字
        leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(getResources().getColor(R.color.color_9));
        leftAxis.setTextSize(13f);
        // Defaults until data arrives: counts on the left from 0 to 200, percentages on the right
        // from 0 to 100. With setLabelCount(6, true) the left labels are forced to six even steps,
        // such as 0, 40, … 200.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setYOffset(-8f);
        leftAxis.setLabelCount(6, true);

        //右边的数字
        rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(getResources().getColor(R.color.color_9));
        rightAxis.setTextSize(13f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Appends "%" to the raw float, so 20 is shown as "20.0%".
                return value+"%";
            }
        });
        rightAxis.setYOffset(-8f);

        Legend mLegend = lineChart.getLegend();
        mLegend.setEnabled(false);

        mLegend.setTextColor(Color.rgb(255, 255, 255));
        mLegend.setTextSize(15f);
        mLegend.setWordWrapEnabled(false);
    }
    private void setData(final DailyAnswerBean dailyAnswerBean) {
        // Rounds the reported maximum up to the next multiple of 100 with integer division: "250"
        // gives (2+1)*100 = 300, and "300" gives 400, so the top point never touches the edge. An
        // empty maximum keeps 200.
        if (!TextUtils.isEmpty(dailyAnswerBean.getData().getMax())){
            leftAxis.setAxisMaximum((Integer.parseInt(dailyAnswerBean.getData().getMax())/100+1)*100);
        }else {
            leftAxis.setAxisMaximum(200);
        }
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        // The loop runs count+1 times. At index count both series get a 0 point, which is the
        // padding point the X formatter leaves unlabeled.
        int count = dailyAnswerBean.getData().getData().size();
        // 末尾多加一个值为0的点
        for (int i = 0; i < count+1; i++) {
            if (i==count){
                yVals1.add(new Entry(i, 0));
                yVals2.add(new Entry(i,0));
            }else {
                DatasOfDailyAnswerDataBean dataofday = dailyAnswerBean.getData().getData().get(i);
                int val = Integer.parseInt(dataofday.getDaynum());
                yVals1.add(new Entry(i, val));
                int valpercent=0;
                if (val!=0){
                    // Integer percentage of right answers: 7 right out of 9 gives 700/9 = 77. A
                    // day with no answers keeps 0, so there is no division by zero.
                    valpercent = (Integer.parseInt(dataofday.getDayrenum())*100)/val;
                }
                yVals2.add(new Entry(i, valpercent));
            }
        }


        // On later loads the existing datasets are refilled rather than rebuilt. LineData is built
        // as (set2, set1), so index 1 holds the counts and index 0 holds the percentages, and this
        // branch must follow that order.
        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(1);
            LineDataSet set2 = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            set1.clear();
            set2.clear();
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        }else {
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(yVals1, "答题数");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.isDrawValuesEnabled();
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(-1f);
            set1.setFillAlpha(153);
            set1.setFillColor(0x31ccfe);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            LineDataSet set2 = new LineDataSet(yVals2, "正确率");
            set2.isDrawValuesEnabled();
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(0x00000000);
            set2.setCircleColor(Color.WHITE);
            set2.setLineWidth(-1f);
            set2.setFillAlpha(255);
            set2.setFillColor(851444);
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            // create a data object with the datasets
            LineData data = new LineData(set2, set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            //自定义每一条线的属性
            List<ILineDataSet> setsCubic = data.getDataSets();
            // Every dataset is drawn as a filled cubic curve with no circles and a transparent
            // highlight, so selection leaves no visible mark.
            for (ILineDataSet iSet : setsCubic) {
                LineDataSet set = (LineDataSet) iSet;
                set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set.setDrawCircles(false);
                set.setDrawFilled(true);
                set.setHighLightColor(0x00000000);
            }
            lineChart.setData(data);
        }

        lineChart.setVisibleXRangeMaximum(7);
        // Puts the left edge at count-7.5. With 30 days the window is 22.5–29.5, so day 26
        // (count-4) sits in the middle and the padding point at 30 stays just outside.
        lineChart.moveViewToX((float) (count-7.5));
        lineChart.invalidate();
        // The summary and date label describe the centered day, count-4, which needs at least four
        // days in the list.
        int xcenter = count-4;
        int totalnum = (int) Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter).getDaynum());
        int rightnum = (int) Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter).getDayrenum());
        if (totalnum!=0){
            // Integer percentage again: 9 right out of 12 gives 900/12 = 75, shown through
            // setStringType.
            setStringType(totalnum+"",(rightnum*100/totalnum)+"");
        }else {
            setStringType("0","0");
        }
        String []strs = dailyAnswerBean.getData().getData().get(xcenter).getDaytime().split("-");
        String texttoto = strs[1]+"-"+strs[2];
        chartview_light_label.setVisibility(View.VISIBLE);
        chartview_light_label.setText(texttoto);
    }

    @Override
    protected void loadData() {
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        // Pull-to-refresh is disabled and load-more fires on its own when the list reaches the
        // bottom, showing MyLoadLayout as the footer.
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setBottomView(new MyLoadLayout(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets to the first page and marks the request as a refresh, so the callback
                // replaces the adapter.
                page = 1;
                isRefresh = true;
                isLoadMore = false;
                getDataFromNet();
                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The network check comes before page is stepped, so an offline attempt leaves
                // page unchanged and only shows the failure toast.
                if (NetMonitorUtil.isNetworkConnected(AnswerRecordActivity.this)) {
                    // page is stepped back when no page is left, so further load-more attempts
                    // stay at the last page.
                    page++;
                    if (page > Integer.parseInt(totalPage)) {
                        page--;
                        refresh.finishLoadmore();
                        new ToastUtil(AnswerRecordActivity.this, "没有更多数据了");
                    } else {
                        isRefresh = false;
                        // Makes setPracticRecordsBean append this page to the existing adapter.
                        isLoadMore = true;
                        refresh.finishLoadmore();
                        mDialog.showDialog();
                        getDataFromNet();
                    }
                } else {
                    refresh.finishLoadmore();
                    new ToastUtil(AnswerRecordActivity.this, "加载失败,请检查网络设置");
                }
            }
        });
    }

    private void getDataFromNet() {
        // Each call builds a new control for the current page; the answer arrives through
        // setPracticRecordsBean or requestError.
        new PracticeRecordsControl(this,this,page);
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // A failure on the first page swaps the data layout for the no-data layout. On later pages
        // the loaded list stays and only a toast is shown.
        if (page==1){
            rlData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }else {
            new ToastUtil(this,"加载失败,请检查网络设置");
        }
    }

    @Override
    public void setPracticRecordsBean(PracticeRecordsBean practicRecordsBean) {
        mDialog.dismissDialog();
        rlData.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // Stored for the page bound in onLoadMore, so the next load-more compares against the
        // latest total.
        totalPage = practicRecordsBean.getPracticeRecordsDataBean().getTotal()+"";
        mDialog.dismissDialog();
        // The layout manager is attached only once; later pages reuse it.
        if (listview.getLayoutManager() == null) {
            listview.setLayoutManager(new LinearLayoutManager(this));
        }
        // Load-more responses extend the current adapter; any other response replaces it with a
        // new adapter on this page's data.
        if (isLoadMore) {
            adapter.addMoreData(practicRecordsBean.getPracticeRecordsDataBean().getData());
        } else {
            adapter = new AnswerRecordRecycleAdapter(this,practicRecordsBean.getPracticeRecordsDataBean().getData());
            listview.setAdapter(adapter);
        }
        // A first page with null data falls back to the no-data layout, which undoes the
        // visibility set at the top of this method.
        if (page==1&&practicRecordsBean.getPracticeRecordsDataBean().getData()==null){
            rlData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDailyAnswerData(DailyAnswerBean dailyAnswerBean) {
        mDialog.dismissDialog();
        // Stored before setData so the axis formatter, which runs while the chart draws, can index
        // the new day list.
        this.dailyAnswerBean = dailyAnswerBean;
        setData(dailyAnswerBean);
    }

    @OnClick(R.id.headLeft)
    public void onClick() {
        // Header back button closes the screen.
        finish();
    }


    //自定义marklayout
    class MyMarkerView extends MarkerView {
        TextView mContextTv;
        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            mContextTv = (TextView) findViewById(R.id.mymarkview_textview);
        }
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            mContextTv.setText("做答" + e.getY() + "题");
        }
    }

    /**
     * 设置当天的答题情况
     *
     * @param tishu
     * @param zhengquelv
     */
    private void setStringType(final String tishu, final String zhengquelv) {
        // The count and percentage are wrapped in font tags in #ff5b42 and rendered with
        // Html.fromHtml. For example, setStringType("12", "75") shows 12 and 75 in that color
        // inside the fixed sentence.
        String newString = "当天作答<font color='#ff5b42'>" + tishu + "</font>题,正确率<font color='#ff5b42'>" + zhengquelv + "</font>%";
        markview_textview.setText(Html.fromHtml(newString));
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // The date label is hidden while dragging, and onChartGestureEnd shows it again for the
        // snapped day.
        chartview_light_label.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // With s the sum of the visible edges, (int)s/2*2 is the largest even integer not above s,
        // so xoff falls in [0, 2). When xoff is 1 or more, the window center s/2 is at least
        // halfway to the next day. For example, edges 23.2–30.2 give s = 53.4, 53/2*2 = 52 and
        // xoff = 1.4, while 22.8–29.8 give s = 52.6 and xoff = 0.6.
        float xoff = lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX() - (int)(lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2 * 2;
        // Deceleration with low friction is switched on just for the snap move and switched off
        // again after invalidate.
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.2f);
        //可见区域的中心位置
        int xcenter = (int)((lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2f);
        // Past the halfway point, the window is moved so its left edge is at (int)s/2-2.5, which
        // centers the next day. With s = 53.4 that is 26-2.5 = 23.5, so the window is 23.5–30.5
        // and day 27 is centered. Within four days of the end, -3.5 keeps the current day centered
        // instead, so the view never runs beyond the last real day.
        if (xoff>=1){
            if (xcenter>=((dailyAnswerBean.getData().getData().size())-4)){
                lineChart.moveViewToX((float) ((int)(lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2-3.5));
            }else {
                lineChart.moveViewToX((float) ((int)(lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2-2.5));
            }
        }else {
            // Before the halfway point, (int)s/2-3.5 re-centers the current day: s = 52.6 gives
            // 22.5–29.5, centered on 26. Near the start, with the center at 4 or less, -2.5
            // centers the next day so the window does not slide before index 0.
            if (xcenter<=4){
                lineChart.moveViewToX((float) ((int)(lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2-2.5));
            }else {
                lineChart.moveViewToX((float) ((int)(lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2-3.5));
            }
        }
        lineChart.invalidate();
        lineChart.setDragDecelerationEnabled(false);
        // 重新设置textview内容
        int totalnum;
        int rightnum;
        // The summary reads the same day the window was snapped to: xcenter, or xcenter+1 when the
        // view moved forward. At either end a toast also says no further day exists.
        if (xoff>=1){
            if (xcenter>=((dailyAnswerBean.getData().getData().size())-4)){
                totalnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter).getDaynum());
                rightnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter).getDayrenum());

                new ToastUtil(this,"已经是最新的一天");
            }else {
                totalnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter+1).getDaynum());
                rightnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter+1).getDayrenum());
            }
        }else {
            if (xcenter<=4){
                totalnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter+1).getDaynum());
                rightnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter+1).getDayrenum());
                new ToastUtil(this,"已经是最开始的一天");
            }else {
                totalnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter).getDaynum());
                rightnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(xcenter).getDayrenum());
            }
        }
        if (totalnum!=0){
            setStringType(totalnum+"",(rightnum*100/totalnum)+"");
        }else {
            setStringType("0","0");
        }
        // The date label index is picked by the same branches, using the center read again after
        // the move and the xoff from before it.
        xcenter = (int)((lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2f);
        if (xoff>=1){
            if (xcenter>=((dailyAnswerBean.getData().getData().size())-4)){
                xcenter = (int)((lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2f);
            }else {
                xcenter = (int)((lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2f)+1;
            }
        }else {
            if (xcenter<=4){
                xcenter = (int)((lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2f)+1;
            }else {
                xcenter = (int)((lineChart.getHighestVisibleX()+lineChart.getLowestVisibleX())/2f);
            }
        }

        // Shows the second and third parts of the chosen day's date, as in setData and the X
        // formatter.
        String []strs = dailyAnswerBean.getData().getData().get(xcenter).getDaytime().split("-");
        String texttoto = strs[1]+"-"+strs[2];
        chartview_light_label.setVisibility(View.VISIBLE);
        chartview_light_label.setText(texttoto);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        // Tap, fling and translate events are only logged; chart state changes only at gesture
        // start and end.
        LogUtil.e("State==========","onChartSingleTapped");
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        LogUtil.e("State==========","onChartFling");
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        LogUtil.e("State==========","onChartTranslate");
    }
}
