/*
 * Lists practice records in a RecyclerView. Each row shows the paper name, the end time relative
 * to today, the question count, an optional difficulty, and either the correct rate or an
 * unsubmitted label. A tap routes by paper type, the record's isvip and ismember flags, the user's
 * VIP and student expiry dates read from the local user table, and the record status. Finished
 * papers open ReportCardActivity and unfinished ones continue in DailyPracticeActivity, but for
 * type 0 papers the expiry checks can send the tap to ExamPaperInfoActivity instead.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.activity.ExamPaperInfoActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.ReportCardActivity;
import com.pelvavex.youti.app.bean.DataOfPrecticeRecordsDataBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.commonsdk.utils.UserInfoUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Declared with the raw RecyclerView.Adapter, so onBindViewHolder casts each holder;
 * onCreateViewHolder only ever returns MyViewHolder.
 */
public class AnswerRecordRecycleAdapter extends RecyclerView.Adapter {

    private final LayoutInflater mInflater;
    private Activity activity;
    /**
     * Holds the caller's list itself, not a copy, so addMoreData also grows that list.
     */
    private List<DataOfPrecticeRecordsDataBean> beans;


    /**
     * The inflater comes from the activity once and is reused for every row.
     */
    public AnswerRecordRecycleAdapter(Activity activity, List<DataOfPrecticeRecordsDataBean> impactlistbeans) {
        this.activity = activity;
        this.beans = impactlistbeans;
        mInflater = LayoutInflater.from(activity);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.precticerecord_listview_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Keeps RecyclerView's default, which returns NO_ID.
        return super.getItemId(position);
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the appended ones.
     */
    public void addMoreData(List<DataOfPrecticeRecordsDataBean> impactlistbeansadd) {
        beans.addAll(impactlistbeansadd);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, when the row is inflated. show fills them for a position and
     * sets a click listener that replaces the one from any earlier binding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;
        TextView totalnum;
        TextView nandu;
        TextView zhengqulu;

        ImageView prectice_record_imagebtn;
        LinearLayout linearLayout;
        LinearLayout llData;        //整个横向线性布局

        public MyViewHolder(View itemView) {
            super(itemView);
            llData = (LinearLayout) itemView.findViewById(R.id.llData);
            title = (TextView) itemView.findViewById(R.id.prectice_record_title);
            time = (TextView) itemView.findViewById(R.id.prectice_record_time);
            totalnum = (TextView) itemView.findViewById(R.id.prectice_record_totalnum);
            nandu = (TextView) itemView.findViewById(R.id.prectice_record_nandu);
            zhengqulu = (TextView) itemView.findViewById(R.id.prectice_record_zhengquelv);
            prectice_record_imagebtn = (ImageView) itemView.findViewById(R.id.prectice_record_imagebtn);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.prectice_record_imagebtn_layout);
        }


        public void show(final int position) {
            final DataOfPrecticeRecordsDataBean dataOfPrecticeRecordsDataBean = beans.get(position);
            title.setText(dataOfPrecticeRecordsDataBean.getName());
            //时间按照规则进行显示
            time.setText(formatTimeToView(dataOfPrecticeRecordsDataBean.getEndtime()));
            // For example, a qtotal of 20 shows "共20题".
            totalnum.setText("共" + dataOfPrecticeRecordsDataBean.getQtotal() + "题");
            // An empty difficulty uses INVISIBLE rather than GONE, so the label keeps its space
            // and the row layout does not shift.
            if (TextUtils.isEmpty(dataOfPrecticeRecordsDataBean.getDifficulty())) {
                nandu.setText("");
                nandu.setVisibility(View.INVISIBLE);
            } else {
                nandu.setVisibility(View.VISIBLE);
                nandu.setText("难度" + dataOfPrecticeRecordsDataBean.getDifficulty());
            }
            final String status = dataOfPrecticeRecordsDataBean.getStatus();
            // The same status drives the tap below, where "0" opens the report and "1" continues
            // practice.
            if (TextUtils.equals("0", status)) {
                //已完成
                zhengqulu.setTextColor(activity.getResources().getColor(R.color.color_9));
                zhengqulu.setText("正确率" + dataOfPrecticeRecordsDataBean.getRate() + "%");
                prectice_record_imagebtn.setBackground(activity.getResources().getDrawable(R.drawable.exampaper_btn0));
            } else {
                //未完成
                zhengqulu.setTextColor(0xFFFA5051);
                zhengqulu.setText("未提交");
                prectice_record_imagebtn.setBackground(activity.getResources().getDrawable(R.drawable.exampaper_btn1));
            }

            // A new anonymous listener is made on each binding. Its expiry fields therefore start
            // at 0, and currentTimeMillis holds the time the row was bound, not the time of the
            // tap.
            llData.setOnClickListener(new View.OnClickListener() {

                // These stay 0 when there is no user row, when a date is empty, or when parsing
                // fails; the checks below then see the current time as at or past that expiry.
                public long vipValidatyTime, studentValidatyTime;       //用户Vip会员课到期及获取免费资料的时间
                long currentTimeMillis = System.currentTimeMillis();        //当前时间

                @Override
                public void onClick(View v) {
                    String phone = UserInfoUtil.getUserName();
                    // Parsing yyyy-MM-dd in the default zone makes each expiry time the local
                    // midnight that starts the stored day.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phone);
                    if (userData != null) {
                        String vipValidaty = userData.getVipValidaty();
                        String studentValidaty = userData.getStudentValidaty();
                        // Both dates share one try, so a failure on the VIP date leaves the
                        // student date unparsed as well.
                        try {
                            if (!TextUtils.isEmpty(vipValidaty)) {
                                Date date1 = format.parse(vipValidaty);
                                vipValidatyTime = date1.getTime();
                            }
                            if (!TextUtils.isEmpty(studentValidaty)) {
                                Date date2 = format.parse(studentValidaty);
                                studentValidatyTime = date2.getTime();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }


                    Intent intent = new Intent();
                    String isVip = dataOfPrecticeRecordsDataBean.getIsvip();
                    String isMember = dataOfPrecticeRecordsDataBean.getIsmember();
                    String exampaperId = dataOfPrecticeRecordsDataBean.getTestpaperid();        //试卷ID
                    String answerId = dataOfPrecticeRecordsDataBean.getTestanswerid();      //答卷ID
                    String exampaperName = dataOfPrecticeRecordsDataBean.getName();           //试卷名称
                    String exampaperType = dataOfPrecticeRecordsDataBean.getPaper_type();     //试卷类型

                    // A missing paper type becomes -1, which matches none of the branches below,
                    // so the tap does nothing.
                    int examType;
                    if (!TextUtils.isEmpty(exampaperType)) {
                        examType = Integer.parseInt(exampaperType);     //试卷类型    0:普通试卷 1：行测每日一练试卷  2：申论每日一练试卷
                    } else {
                        examType = -1;
                    }

                    // These extras go on the intent for every route;
                    // DailyPracticeActivity.actionStart gets the ids directly and does not receive
                    // this intent.
                    intent.putExtra("exampaper_id", exampaperId);
                    intent.putExtra("answerid", answerId);
                    intent.putExtra("examname", exampaperName);

                    // Only type 0 papers look at the membership flags and expiry times; types 1
                    // and 2 go by status alone.
                    if (examType == 0) {
                        LogUtil.e("else else if", "====" + examType);
                        //没有考巴会员和未激活考友工具包
                        if (TextUtils.equals("0", isVip) && TextUtils.equals("0", isMember)) {
                            // When both flags are "0", no expiry is checked, and a status other
                            // than "0" or "1" does nothing.
                            if (TextUtils.equals("0", status)) {
                                intent.putExtra("intent_papertype", examType);
                                intent.setClass(activity, ReportCardActivity.class);
                                activity.startActivity(intent);
                            } else if (TextUtils.equals("1", status)) {
                                DailyPracticeActivity.actionStart(activity, 0, answerId, exampaperId, exampaperName);
                            }

                        } else if (TextUtils.equals("1", isVip) && TextUtils.equals("1", isMember)) {
                            //既有考巴会员又有激活的考友工具包，保留交集部分
                            if (currentTimeMillis >= vipValidatyTime && currentTimeMillis >= studentValidatyTime) {
                                // Reached only when the current time is at or past both expiry
                                // times. Example: a VIP expiry left at 0 and a student expiry one
                                // day ahead fail this test, so the record opens normally in the
                                // else branch.
                                intent.putExtra("startType", "1");
                                intent.putExtra("answername", exampaperName);
                                intent.putExtra("paperInfo", dataOfPrecticeRecordsDataBean.getPaperinfo());
                                // The protnum is turned into text by joining it to an empty string
                                // before it is put as an extra.
                                intent.putExtra("exampaperProtnum", "" + dataOfPrecticeRecordsDataBean.getExampaper_protnum());
                                intent.putExtra("exampaperProtname", dataOfPrecticeRecordsDataBean.getExampaper_protname());
                                intent.setClass(activity, ExamPaperInfoActivity.class);
                                activity.startActivity(intent);
                            } else {
                                if (TextUtils.equals("0", status)) {
                                    intent.putExtra("intent_papertype", examType);
                                    intent.setClass(activity, ReportCardActivity.class);
                                    activity.startActivity(intent);
                                } else if (TextUtils.equals("1", status)) {
                                    DailyPracticeActivity.actionStart(activity, 0, answerId, exampaperId, exampaperName);
                                }
                            }

                        } else if (TextUtils.equals("1", isVip)) {
                            //有VIP会员
                            if (currentTimeMillis < vipValidatyTime) {
                                // A VIP expiry still ahead of the bind time opens the record
                                // normally; an expired, empty or unparsed VIP date leads to paper
                                // info with startType "1".
                                if (TextUtils.equals("0", status)) {
                                    intent.putExtra("intent_papertype", examType);
                                    intent.setClass(activity, ReportCardActivity.class);
                                    activity.startActivity(intent);
                                } else if (TextUtils.equals("1", status)) {
                                    DailyPracticeActivity.actionStart(activity, 0, answerId, exampaperId, exampaperName);
                                }

                            } else {
                                intent.putExtra("startType", "1");
                                intent.putExtra("answername", exampaperName);
                                intent.putExtra("paperInfo", dataOfPrecticeRecordsDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum", "" + dataOfPrecticeRecordsDataBean.getExampaper_protnum());
                                intent.putExtra("exampaperProtname", dataOfPrecticeRecordsDataBean.getExampaper_protname());
                                intent.setClass(activity, ExamPaperInfoActivity.class);
                                activity.startActivity(intent);
                            }

                        } else {
                            //没有考巴会员，但有激活的考友工具包
                            if (currentTimeMillis < studentValidatyTime) {
                                // This branch takes every other flag pair, such as isVip "0" with
                                // isMember "1", and checks only the student expiry; once that has
                                // passed, paper info opens with startType "2".
                                if (TextUtils.equals("0", status)) {
                                    intent.putExtra("intent_papertype", examType);
                                    intent.setClass(activity, ReportCardActivity.class);
                                    activity.startActivity(intent);
                                } else if (TextUtils.equals("1", status)) {
                                    DailyPracticeActivity.actionStart(activity, 0, answerId, exampaperId, exampaperName);
                                }
                            } else {
                                intent.putExtra("startType", "2");
                                intent.putExtra("answername", exampaperName);
                                intent.putExtra("paperInfo", dataOfPrecticeRecordsDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum", "" + dataOfPrecticeRecordsDataBean.getExampaper_protnum());
                                intent.putExtra("exampaperProtname", dataOfPrecticeRecordsDataBean.getExampaper_protname());
                                intent.setClass(activity, ExamPaperInfoActivity.class);
                                activity.startActivity(intent);
                            }
                        }
                    } else if (examType == 1) {
                        // Types 1 and 2 pass their literal type to the report screen and to
                        // actionStart.
                        if (TextUtils.equals("0", status)) {
                            intent.putExtra("intent_papertype", 1);
                            intent.setClass(activity, ReportCardActivity.class);
                            activity.startActivity(intent);
                        } else if (TextUtils.equals("1", status)) {
                            DailyPracticeActivity.actionStart(activity, 1, answerId, exampaperId, exampaperName);
                        }
                    } else if (examType == 2) {
                        if (TextUtils.equals("0", status)) {
                            intent.putExtra("intent_papertype", 2);
                            intent.setClass(activity, ReportCardActivity.class);
                            activity.startActivity(intent);
                        } else if (TextUtils.equals("1", status)) {
                            DailyPracticeActivity.actionStart(activity, 2, answerId, exampaperId, exampaperName);
                        }
                    }
                }
            });

        }


        // 格式化显示时间
        private String formatTimeToView(String timestr) {
            // Split on spaces so the date part [0] and the time part [1] can be reused for
            // display; the parse below expects a single space between them.
            String[] timestrshuzu = timestr.split(" ");

            //设置解析日期格式
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date timestrdate = df.parse(timestr);
                long timelong = timestrdate.getTime();
                // Adding the zone offset turns UTC millis into local wall-clock millis. Example in
                // UTC+8: 07:00 local is 23:00 UTC of the previous day, and adding 8 hours puts it
                // back in the right local day before dividing.
                timelong += TimeZone.getDefault().getOffset(timelong);
                long timenow = System.currentTimeMillis();
                timenow += TimeZone.getDefault().getOffset(timenow);
                // Days are counted by dividing local-offset millis by 86,400,000, which uses local
                // day boundaries. The same day shows "HH:mm", one day earlier
                // shows "昨天", and anything else shows "yyyy.MM.dd", for example "2020.05.01".
                if (timelong / (1000 * 60 * 60 * 24) == timenow / (1000 * 60 * 60 * 24)) {
                    // Keeps the hours and minutes of the time part, so "13:05:42" becomes "13:05".
                    timestr = timestrshuzu[1].split(":")[0] + ":" + timestrshuzu[1].split(":")[1];
                } else if (timenow / (1000 * 60 * 60 * 24) - timelong / (1000 * 60 * 60 * 24) == 1) {
                    timestr = "昨天";
                } else {
                    timestr = timestrshuzu[0].replace("-", ".");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return timestr;
        }
    }

}
