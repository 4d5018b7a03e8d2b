/*
 * Shows an answer-history screen: a horizontally scrolling two-line chart of daily
 * answered-question counts and accuracy percentages, above a paged list of practice records.
 * onResume shows a progress dialog, creates a DailyAnswerControl and fetches page 1 of records,
 * with this activity passed as the callback. The chart data comes back through setDailyAnswerData,
 * and the records come back through setPracticRecordsBean or requestError. The stored
 * dailyAnswerBean is shared by the X-axis label formatter, setData and the drag-end handler. The
 * drag-end handler snaps the seven-day window so one day sits at its center, then shows that day's
 * count, accuracy and date in the marker text and label views. Paging relies on page, totalPage
 * and isLoadMore staying in step between the load-more listener and the records callback.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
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
import com.pelvavex.youti.app.view.MyLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own callback for both network controls and for chart selection and gesture events,
 * so the chart and list are filled and adjusted entirely by the overridden methods below.
 */
public class AnswerRecordActivity extends AppBaseActivity implements DailyAnswerIF, PracticeRecordsIF, OnChartValueSelectedListener, OnChartGestureListener {
    /**
     * Date label for the day at the center of the visible chart window; it is hidden while
     * dragging and refilled when a drag ends.
     */
    @BindView(R.id.chartview_light_label)
    TextView chartview_light_label;

    /**
     * Created lazily in onResume and again in initData, dismissed by every callback, and set to
     * null in onDestroy.
     */
    private MyProgressDialog mDialog;

    @BindView(R.id.mymarkview_textview)
    TextView markview_textview;//markview上的文本
    @BindView(R.id.headTitle)
    TextView headTitle;

    /**
     * Last daily-answer response; the X formatter returns empty labels until it is set, and the
     * gesture handler indexes into its day list.
     */
    private DailyAnswerBean dailyAnswerBean;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.listView)
    RecyclerView listview;
    @BindView(R.id.answer_record_linechart)
    LineChart lineChart;
    /*
         *  整个折线图的配置
         */
    XAxis xAxis;
    YAxis leftAxis;
    YAxis rightAxis;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    /**
     * Page count reported by the records response; onLoadMore compares the incremented page
     * against it.
     */
    private int totalPage;
    /**
     * Current records page; it is reset to 1 on resume and on refresh, and requestError and
     * setPracticRecordsBean use page 1 to decide whether to show the empty view.
     */
    private int page = 1;
    private boolean isRefresh;
    /**
     * When true, setPracticRecordsBean appends to the existing adapter instead of replacing it, so
     * the adapter must already exist from an earlier page-1 response.
     */
    private boolean isLoadMore;
    private AnswerRecordRecycleAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        if (mDialog == null) {
            mDialog = new MyProgressDialog(AnswerRecordActivity.this);
        }
        // Each resume reloads both the chart data and page 1 of the records, so returning to the
        // screen always discards any pages loaded earlier.
        mDialog.showDialog();
        new DailyAnswerControl(AnswerRecordActivity.this, AnswerRecordActivity.this);
        page = 1;
        isLoadMore = false;
        getDataFromNet();

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_answer_record;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // finally change the color
            window.setStatusBarColor(Color.WHITE);
        }

        headTitle.setText("答题记录");
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setOnChartGestureListener(this);

        lineChart.getDescription().setEnabled(false);

        lineChart.setTouchEnabled(true);

        // enable dragging
        lineChart.setDragEnabled(true);//设置此参数为true，才会走线性图3个手势方法的回调
        lineChart.setDragDecelerationEnabled(false); //抬起手指图标瞬间变停止
        lineChart.setDragDecelerationFrictionCoef(0.9f); //抬起手指图标停止效果变为平缓的效果

        lineChart.fitScreen();//保持图表适合屏幕（看不出来）


        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false); //不允许在双击时进行缩放

        lineChart.setDrawMarkers(false);//表现点击点的效果,表现有内容的边框    null不会出边框（但是可以显示高亮效果，比如有圆圈等等）


        lineChart.setDrawGridBackground(false);

        lineChart.setHighlightPerDragEnabled(false);//设置按住水平移动时候是否出现一条虚线
        lineChart.setBackgroundColor(Color.WHITE);



        // Setting both the maximum and the minimum to 7 pins the viewport to exactly seven X
        // units, the window width the snapping in onChartGestureEnd relies on.
        lineChart.setVisibleXRangeMaximum(7);//设置一行展示X轴个数
        lineChart.setVisibleXRangeMinimum(7);//设置一行展示X轴个数

        //显示动画效果
        lineChart.animateX(1000);

        xAxis = lineChart.getXAxis();//获取到当前图表的X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴位置，（默认在上方）选择在图标底部显示
        xAxis.setTextSize(11f);//设置X轴字体大小
        xAxis.setXOffset(1);

        xAxis.setTextColor(getResources().getColor(R.color.color_9));

        xAxis.setDrawGridLines(false);//取消网格
        xAxis.setDrawAxisLine(false);//坐标轴是否显示
        xAxis.setDrawLabels(true);//是否显示标签  true显示
        xAxis.setCenterAxisLabels(false);//是否将标签移到中间
        /*
        *  自定义标签展现形式
        **/
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are requested before the daily data arrives, so every level of the
                // response is checked for null before indexing.
                if (dailyAnswerBean == null) {
                    return "";
                }
                if (dailyAnswerBean.getData() == null) {
                    return "";
                }
                if (dailyAnswerBean.getData().getData() == null) {
                    return "";
                }
                // Index size is the extra zero-valued padding entry added in setData; it has no
                // day, so it gets no label.
                if (value == dailyAnswerBean.getData().getData().size()){//为了X轴第一个点与左侧YAxis不挨着有间距效果
                    return "";
                }
                // Only whole X values map to a day; for example value 3.0 reads day 3 and turns
                // "2023-05-07" into "05-07", while fractional positions get no label.
                if (value % 1.00 == 0) { //去除小数点后的的位数
                    String[] split = dailyAnswerBean.getData().getData().get((int) value).getDaytime().split("-");//yyyy-MM-dd
                    String time = split[1] + "-" + (split[2]);
                    return time;
                }
                return "";
            }

        });
        /*
        *  配置左侧YAxis
        **/
        leftAxis = lineChart.getAxisLeft();//获取到Y轴
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(getResources().getColor(R.color.color_9));
        leftAxis.setTextSize(13);

        leftAxis.setAxisMaximum(200);
        leftAxis.setAxisMinimum(0);//设置参考线最小值
        leftAxis.setDrawGridLines(false);//取消网格
        leftAxis.setDrawZeroLine(false);//设置参考线是否显示
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);//保证Y轴从0开始，不然会上移一点

        leftAxis.setYOffset(-8);

        // Forcing exactly six labels spreads them evenly from 0 to the maximum, for example 0, 40,
        // 80, 120, 160, 200 when the maximum is 200.
        leftAxis.setLabelCount(6, true);
        /*
        *  配置右侧YAxis
        **/
        rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setTextColor(getResources().getColor(R.color.color_9));
        rightAxis.setTextSize(13);

        // The right axis is fixed at 0–100 because the accuracy dataset is bound to it and holds
        // percentages.
        rightAxis.setAxisMaximum(100);
        rightAxis.setAxisMinimum(0);

        rightAxis.setDrawGridLines(true);//显示网格
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);//保证Y轴从0开始，不然会上移一点
        /*
        *  自定义展现形式
        **/
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //自定义展示
                return value + "%";
            }
        });
        rightAxis.setYOffset(-8);
        /*
        *  左下角表示
        **/
        Legend l = lineChart.getLegend();
        l.setEnabled(false);/*是否显示左下角折线表示*/
        l.setTextColor(Color.rgb(255, 255, 255));
        l.setTextSize(15f);
        l.setWordWrapEnabled(false);
        mDialog = new MyProgressDialog(AnswerRecordActivity.this);
        mDialog.showDialog();
        // Pull-to-refresh is switched off, so this layout is used only for auto load-more at the
        // bottom of the list.
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        MyLoadLayout headView = new MyLoadLayout(this);
        refresh.setBottomView(headView);

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                isLoadMore = false;
                getDataFromNet();
                refresh.finishRefreshing();
            }


            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                if (NetMonitorUtil.isNetworkConnected(AnswerRecordActivity.this)) {//网络可以
                    page++;
                    // The page is incremented before the check, so asking for page 4 when
                    // totalPage is 3 only shows the no-more-data toast.
                    if (page > totalPage) {
                        page--;
                        refresh.finishLoadmore();
                        ToastUtils.showShort("没有更多数据了");
                    } else {
                        isRefresh = false;
                        isLoadMore = true;
                        // The load-more indicator is closed at once, and the progress dialog
                        // covers the actual request instead.
                        refresh.finishLoadmore();
                        mDialog.showDialog();
                        getDataFromNet();
                    }
                } else {
                    refresh.finishLoadmore();
                    ToastUtils.showShort("加载失败,请检查网络设置");
                }
            }
        });
    }

//    -------------------------------------数据配置-------------------------------------------------------------

    private void setData(DailyAnswerBean dailyAnswerBean) {

        // Rounds the left axis up to the next whole hundred above the maximum daily count; for
        // example max "250" gives 250/100 = 2, plus 1, so 300. An empty max falls back to 200.
        if (!TextUtils.isEmpty(dailyAnswerBean.getData().getMax())) {
            Integer nums = (Integer.parseInt(dailyAnswerBean.getData().getMax()) / 100) + 1;
            leftAxis.setAxisMaximum(nums * 100);
        } else {
            leftAxis.setAxisMaximum(200);
        }
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        // Stays 0 if any level of the response is null; the loop then adds only the single padding
        // entry.
        int size = 0;
        try {
            size = dailyAnswerBean.getData().getData().size();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The loop runs one step past the last day so that both series end with a zero entry at X
        // = size.
        for (int i = 0; i < size + 1; i++) {
            if (i == size) {//为了X轴第一个点与左侧YAxis不挨着有间距效果
                values1.add(new Entry(i, 0));
                values2.add(new Entry(i, 0));
            } else {
                DatasOfDailyAnswerDataBean datasOfDailyAnswerDataBean = dailyAnswerBean.getData().getData().get(i);
                int dayrenum = 0;
                int dayanum = Integer.parseInt(datasOfDailyAnswerDataBean.getDaynum());
                values1.add(new Entry(i, dayanum));
                if (dayanum != 0) {
                    // Integer arithmetic truncates the accuracy; for example 7 correct out of 9
                    // gives 700/9 = 77. A day with zero answers keeps 0 and avoids dividing by
                    // zero.
                    dayrenum = Integer.parseInt(datasOfDailyAnswerDataBean.getDayrenum()) * 100 / dayanum;
                }
                values2.add(new Entry(i, dayrenum));

            }

        }
        LineDataSet set1, set2;

        // create a dataset and give it a type
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            // Indices are swapped because the LineData below is built as (set2, set1): the
            // accuracy set sits at index 0 and the count set at index 1.
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.clear();
            set2.clear();
            set1.setValues(values1);
            set2.setValues(values2);
            // Both the data object and the chart must be notified after setValues, or the chart
            // keeps the old bounds and drawing.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "答题数");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);//线在左侧
            set1.isDrawValuesEnabled();
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(-1f);
            set1.setFillAlpha(153);
            set1.setFillColor(3263742);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);


            // create a dataset and give it a type
            set2 = new LineDataSet(values2, "正确率");
            set2.isDrawValuesEnabled();
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);//线在右侧
            set2.setColor(0);
            set2.setCircleColor(Color.WHITE);
            set2.setLineWidth(-1f);
            set2.setFillAlpha(255);
            set2.setFillColor(851444);
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));

            // create a data object with the data sets
            LineData data = new LineData(set2, set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            data.setDrawValues(false);//数值显示不显示，true显示

            //配置每个dataSet的属性
            List<ILineDataSet> dataSets = data.getDataSets();
            for (ILineDataSet iLineDataSet : dataSets) {
                LineDataSet dataSet = (LineDataSet) iLineDataSet;

                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dataSet.setDrawCircles(false);
                dataSet.setDrawFilled(true);
                dataSet.setHighLightColor(Color.TRANSPARENT);//设置高亮点的颜色
            }

            lineChart.setData(data);
        }
        lineChart.setVisibleXRangeMaximum(7);
        // Places the seven-unit window at size-7.5 to size-0.5, so its center falls on size-4. For
        // example, with 30 days the window spans 22.5–29.5 with its center at 26.
        lineChart.moveViewToX((float) (size - 7.5));//这个7.5的距离，就可以让第一个点距离YAxis没有空隙，但是X轴还是移动的，默认这个点在屏幕第一个
        lineChart.invalidate();

        try {
            // Reads the same day, size-4, that the initial window centers on, so the marker text
            // matches the centered point. With fewer than four days the index is negative, and the
            // catch below leaves the marker and label unchanged.
            int todayDagnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(size-4).getDaynum());
            int todayRenum = Integer.parseInt(dailyAnswerBean.getData().getData().get(size-4).getDayrenum());
            if (todayDagnum != 0) {
                setStringType(todayDagnum + "", (todayRenum * 100 / todayDagnum) + "");
            }else{
                setStringType("0","0");
            }

        String[] split = dailyAnswerBean.getData().getData().get(size-4).getDaytime().split("-");//yyyy-MM-dd
        String time = split[1] + "-" + (split[2]);
        chartview_light_label.setVisibility(View.VISIBLE);
        chartview_light_label.setText(time);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //--------------------------------------数据配置完成----------------------------------------------------------

    private void getDataFromNet() {
        // The control is given the current page and this activity, whose setPracticRecordsBean and
        // requestError receive the outcome.
        PracticeRecordsControl practiceRecordsControl = new PracticeRecordsControl(this, this, page);
    }

    @Override
    public void requestError() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismissDialog();
        // A failure on the first page replaces the whole data area with the empty view; on later
        // pages the list already shown is kept and only a toast appears.
        if (page == 1) {
            rlData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        } else {
            page--;
            ToastUtils.showShort("加载失败,请检查网络设置");
        }
    }

    @Override
    public void setPracticRecordsBean(PracticeRecordsBean practicRecordsBean) {
        if (mDialog == null) {
            return;
        }
        mDialog.dismissDialog();
        rlData.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        totalPage = practicRecordsBean.getPracticeRecordsDataBean().getTotal();
        mDialog.dismissDialog();
        // A layout manager is set only once, so load-more responses keep the scroll position.
        if (listview.getLayoutManager() == null) {
            listview.setLayoutManager(new LinearLayoutManager(this));
        }
        if (isLoadMore) {
            adapter.addMoreData(practicRecordsBean.getPracticeRecordsDataBean().getData());
        } else {
            adapter = new AnswerRecordRecycleAdapter(AnswerRecordActivity.this, practicRecordsBean.getPracticeRecordsDataBean().getData());
            listview.setAdapter(adapter);
        }
        if (page == 1) {
            // A null list on the first page switches to the empty view even though the data area
            // was just made visible above.
            if (practicRecordsBean.getPracticeRecordsDataBean().getData() == null) {
                rlData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置每日答题数据
     *
     * @param dailyAnswerBean
     */
    @Override
    public void setDailyAnswerData(DailyAnswerBean dailyAnswerBean) {
        if (mDialog == null) {
            return;
        }
        mDialog.dismissDialog();
        this.dailyAnswerBean = dailyAnswerBean;
        // Any flag other than "1" is treated as a failure: the server message is shown and the
        // activity finishes.
        if (!TextUtils.equals("1", dailyAnswerBean.getFlag())) {
            ToastUtils.showBottomShort(dailyAnswerBean.getMsg());
            this.finish();
            return;
        }
        setData(dailyAnswerBean);
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }




    /*
     *  自定义的markView
     */
    class MyMarkerView extends MarkerView {
        private TextView mContextTv;

        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            mContextTv = (TextView) findViewById(R.id.mymarkview_textview);

        }

        //更新Entry
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // getY returns a float, so the text reads "做答5.0题" for five questions.
            mContextTv.setText("做答" + e.getY() + "题");
        }


    }


    /*
    *  根据所传数值，改变markView的样式string
    **/
    private void setStringType(String tishu, String zhengquelv) {
        // Wraps both numbers in font tags so Html.fromHtml renders them in the highlight color
        // inside the sentence.
        String text = "当天作答<font color='#ff5b42'>" + tishu + "</font>题,正确率<font color='#ff5b42'>" + zhengquelv + "</font>%";
        markview_textview.setText(Html.fromHtml(text));
    }

    /**
     * on selection events
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }


    /**
     * 监听划动状态
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        //此处隐藏X轴当前的日期值
        chartview_light_label.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        //让折线图停止一半，保证能够显示指定个数的点
        if (lineChart == null) {
            return;
        }
        if (dailyAnswerBean == null || dailyAnswerBean.getData() == null || dailyAnswerBean.getData().getData() == null || dailyAnswerBean.getData().getData().isEmpty()) {
            return;
        }
        // True when the sum of the visible edges has an odd integer part, which is the case where
        // a window of width 7 is not centered on a whole day.
        boolean isDoublePoint = false;//是否刚好满屏显示是个点
        float temp = lineChart.getHighestVisibleX() + lineChart.getLowestVisibleX();
        // Computes the sum modulo 2: (int) temp / 2 * 2 is the largest even integer not above the
        // sum. For example, a sum of 53 gives 53 - 52 = 1 and a sum of 52 gives 0.
        float data = temp - (int) temp / 2 * 2;
        if (data >= 1){
            isDoublePoint = true;
        }else{
            isDoublePoint = false;
        }
        // Deceleration is turned on only for the corrective move and turned off again after
        // invalidate, so normal drags stop as soon as the finger lifts.
        lineChart.setDragDecelerationEnabled(true);//创造惯性，松手后能继续滑
        lineChart.setDragDecelerationFrictionCoef(0.2f); //抬起手指图标停止效果变为平缓的效果
        // The integer part of the window's midpoint; for example edges 22.5 and 30.5 give 53 / 2 =
        // 26.5, so 26.
        int centerPoint = (int)((lineChart.getHighestVisibleX() + lineChart.getLowestVisibleX()) / 2);//取整，获取到中间点的值

        // Each branch moves the window's left edge so the center lands on a whole day. Subtracting
        // 3.5 centers it on (int) sum / 2; subtracting 2.5 centers it one day further right. For
        // example, a sum of 53 with 3.5 gives a left edge of 22.5 and a center of 26.
        if (isDoublePoint) {
            // Near the newest days an odd sum snaps back to the midpoint day instead of advancing,
            // which keeps the window from moving into the padding entry.
            if (centerPoint >= dailyAnswerBean.getData().getData().size() - 4) {
                lineChart.moveViewToX((float) ((int)(lineChart.getHighestVisibleX() + lineChart.getLowestVisibleX()) / 2 - 3.5));
            } else {
                lineChart.moveViewToX((float) ((int)(lineChart.getHighestVisibleX() + lineChart.getLowestVisibleX()) / 2 - 2.5));
            }
        }else{
            // Near the first days an even sum snaps one day to the right; otherwise it snaps to
            // the midpoint day.
            if (centerPoint <= 4) {
                lineChart.moveViewToX((float) ((int)(lineChart.getHighestVisibleX() + lineChart.getLowestVisibleX()) / 2 - 2.5));
            } else {
                lineChart.moveViewToX((float) ((int)(lineChart.getHighestVisibleX() + lineChart.getLowestVisibleX()) / 2 - 3.5));
            }
        }
        lineChart.invalidate();//刷新
        lineChart.setDragDecelerationEnabled(false);//关闭手势动画

        int todayDagnum;
        int todayRenum;
        String[] split;

        // Chooses the same day that the move above placed at the center, centerPoint or
        // centerPoint + 1, and shows an edge toast when the window is clamped at either end.
        if (isDoublePoint) {
            if (centerPoint >= dailyAnswerBean.getData().getData().size() - 4) {
                todayDagnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(centerPoint).getDaynum());
                todayRenum = Integer.parseInt(dailyAnswerBean.getData().getData().get(centerPoint).getDayrenum());
                ToastUtils.showShort("已经是最新的一天");
            } else {
                todayDagnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(centerPoint + 1).getDaynum());
                todayRenum = Integer.parseInt(dailyAnswerBean.getData().getData().get(centerPoint + 1).getDayrenum());
            }
        }else {
            if (centerPoint <= 4) {
                todayDagnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(centerPoint + 1).getDaynum());
                todayRenum = Integer.parseInt(dailyAnswerBean.getData().getData().get(centerPoint + 1).getDayrenum());
                ToastUtils.showShort("已经是最开始的一天");
            } else {
                todayDagnum = Integer.parseInt(dailyAnswerBean.getData().getData().get(centerPoint).getDaynum());
                todayRenum = Integer.parseInt(dailyAnswerBean.getData().getData().get(centerPoint).getDayrenum());
            }
        }
        // Same zero guard and truncating percentage as setData, so a day with no answers shows 0
        // and 0.
        if (todayDagnum != 0) {
            setStringType(todayDagnum + "", (todayRenum * 100 / todayDagnum) + "");
        }else{
            setStringType("0","0");
        }


        int centerPointX = (int)((lineChart.getHighestVisibleX() + lineChart.getLowestVisibleX()) / 2);//取整，获取到中间点的值
        // Applies the same four-way choice used for the counts above to the freshly read visible
        // range, so the label shows the date of the day whose totals were just set.
        centerPointX = isDoublePoint ? centerPointX >= dailyAnswerBean.getData().getData().size() - 4 ? centerPointX : centerPointX + 1 : centerPointX <= 4 ? centerPointX + 1 : centerPointX;
        split = dailyAnswerBean.getData().getData().get(centerPointX).getDaytime().split("-");//yyyy-MM-dd
        String time = split[1] + "-" + (split[2]);
        chartview_light_label.setVisibility(View.VISIBLE);
        chartview_light_label.setText(time);
    }


    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }


    @Override
    public void onChartSingleTapped(MotionEvent me) {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the chart reference is why onChartGestureEnd returns early when lineChart is
        // null.
        mDialog = null;
        lineChart = null;
    }
}
