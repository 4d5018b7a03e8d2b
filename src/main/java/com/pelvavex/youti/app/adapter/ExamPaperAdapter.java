/*
 * Feeds a list of PaperDataBean items into a BaseAdapter and draws each one as a paper card with a
 * title, answer count, question count, difficulty, access badges and a status icon. getView reuses
 * rows through a ViewHolder kept in the row's tag, and attaches a fresh click listener on each
 * call. On click the listener reads the current user's VIP and student expiry dates from the local
 * user record and decides whether the paper is free or the user's access is still valid. It then
 * starts a report, practice or paper-info screen according to the paper's status. addMoreData
 * appends to the same list the adapter was built with and refreshes the rows.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.activity.ExamPaperInfoActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.ReportCardActivity;
import com.pelvavex.youti.app.bean.PaperDataBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.commonsdk.utils.UserInfoUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 试卷列表适配器
 */

public class ExamPaperAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes made by the caller or by addMoreData show up in
     * getCount and getView; it must not be null.
     */
    private List<PaperDataBean> dataBeans;
    /**
     * Used to inflate rows, check the network, show toasts and start every target activity.
     */
    private Activity mActivity;

    public ExamPaperAdapter(Activity activity, List<PaperDataBean> dataBeans) {
        this.mActivity = activity;
        this.dataBeans = dataBeans;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they follow the item's place in the list rather than the item
        // itself.
        return position;
    }

    /**
     * Binds the item at position onto a reused or new row and returns that row; what a click does
     * is decided at click time from the bean and the stored user record.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated, its views are
        // bound once, and the holder is stored in the tag so later calls skip the lookups.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_exam_paper_content, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each badge is set to VISIBLE or GONE on both branches because a recycled row keeps the
        // state of the item it showed before.
        final PaperDataBean paperDataBean = dataBeans.get(position);
        if (TextUtils.equals("1", paperDataBean.getIsvip())) {
            viewHolder.tvVip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvVip.setVisibility(View.GONE);
        }
        if (TextUtils.equals("1", paperDataBean.getIsmember())) {
            viewHolder.tvStudent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvStudent.setVisibility(View.GONE);
        }
        // The free badge needs both flags to be exactly "0". A paper with isvip "1" and ismember
        // "1" shows both the VIP and the student badge, and a null or other value in either flag
        // hides the free badge.
        if (TextUtils.equals("0", paperDataBean.getIsvip()) && TextUtils.equals("0", paperDataBean.getIsmember())) {
            viewHolder.tvFree.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFree.setVisibility(View.GONE);
        }
        viewHolder.paperTitle.setText(paperDataBean.getExampaper_name());
        String answerNum = paperDataBean.getAnswer_num();
        // answer_num must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text, which would abort getView.
        if (Integer.parseInt(answerNum) > 999) {
            viewHolder.tvAnswerNum.setText(paperDataBean.getAnswer_num() + "人答过");
        } else {
            viewHolder.tvAnswerNum.setText(paperDataBean.getAnswer_num() + "人答过");
        }
        // For exampaper_num 30 this builds the label 共30题; the difficulty value is likewise
        // appended to 难度.
        viewHolder.tvQuestionNum.setText("共" + paperDataBean.getExampaper_num() + "题");
        viewHolder.tvDifficulty.setText("难度" + paperDataBean.getDifficulty());
        // status drives both the icon here and the routing on click. Only "0", "1" and "2" set an
        // icon; any other value leaves ivAnswer unchanged.
        final String status = paperDataBean.getStatus();
        if (TextUtils.equals("0", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn0);
        } else if (TextUtils.equals("1", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn1);
        } else if (TextUtils.equals("2", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn2);
        }
        // A new listener replaces the one left on a recycled row, so each click acts on the bean
        // for the current position.
        viewHolder.rlData.setOnClickListener(new View.OnClickListener() {
            // Read once, when getView builds the listener, so every click on this row compares
            // expiry times against that moment rather than the moment of the click.
            long currentTimeMillis = System.currentTimeMillis();
            // Both expiry times start at 0 and stay 0 when there is no user record, the date
            // string is empty, or parsing fails, and 0 counts as expired in every comparison
            // below. They are listener fields, so a value parsed on one click carries into later
            // clicks on the same row.
            public long vipValidatyTime;
            public long studentValidatyTime;
            @Override
            public void onClick(View v) {
                LogUtil.e("currentTimeMillis","===="+currentTimeMillis);
                String phone = UserInfoUtil.getUserName();
                // The yyyy-MM-dd pattern yields local midnight at the start of the given day, so
                // access counts as valid only while the current time is before that midnight.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                TableOfUserinfoBean dataTableOfUserinfoBean =
                        GreenDaoUtil.getUserData(phone);
                // Without a stored record for the logged-in user name, a first click reads no
                // expiry and paid papers are routed as not entitled.
                if (dataTableOfUserinfoBean != null) {
                    String vipValidaty = dataTableOfUserinfoBean.getVipValidaty();
                    String studentValidaty = dataTableOfUserinfoBean.getStudentValidaty();
                    try {
                        if (!TextUtils.isEmpty(vipValidaty)) {
                            Date vipValidatyDate = sdf.parse(vipValidaty);
                            vipValidatyTime = vipValidatyDate.getTime();
                        }
                        if (!TextUtils.isEmpty(studentValidaty)) {
                            Date studentValidatyDate = sdf.parse(studentValidaty);
                            studentValidatyTime = studentValidatyDate.getTime();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The three extras below are put on every path, and the ExamPaperInfoActivity
                // paths add more. DailyPracticeActivity.actionStart takes the same values as
                // arguments instead of using this intent.
                Intent intent = new Intent();
                String isvip = paperDataBean.getIsvip();
                String ismember = paperDataBean.getIsmember();
                String exampaper_id = paperDataBean.getExampaper_id();
                String answerId = paperDataBean.getAnswer_id();
                String examname = paperDataBean.getExampaper_name();
                intent.putExtra("exampaper_id", exampaper_id);
                intent.putExtra("answerid", answerId);
                intent.putExtra("examname",examname);
                // A free paper is routed by status only. Status "0" opens ReportCardActivity with
                // intent_papertype 0, but only while the network is connected; otherwise a toast
                // asks the user to check the network settings. Status "1" goes to
                // DailyPracticeActivity, "2" opens ExamPaperInfoActivity with startType "0", and
                // any other status does nothing.
                if (TextUtils.equals("0", isvip) && TextUtils.equals("0", ismember)) {
                    //免费
                    if (TextUtils.equals("0", status)) {
                        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                            intent.putExtra("intent_papertype", 0);
                            intent.setClass(mActivity, ReportCardActivity.class);
                            mActivity.startActivity(intent);
                        } else {
                            new ToastUtil(mActivity, "请检查网络设置");
                        }
                    } else if (TextUtils.equals("1", status)) {
                        DailyPracticeActivity.actionStart(mActivity,0,"examadapter",answerId,exampaper_id,examname);
                    } else if (TextUtils.equals("2", status)) {
                        intent.putExtra("startType", "0");
                        intent.putExtra("answername", paperDataBean.getExampaper_name());
                        intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                        intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                        intent.putExtra("exampaperProtnum",paperDataBean.getExampaper_protnum()+"");
                        intent.putExtra("exampaperProtname",paperDataBean.getExampaper_protname());
                        intent.putExtra("examfrom","examadapter");
                        intent.setClass(mActivity, ExamPaperInfoActivity.class);
                        mActivity.startActivity(intent);
                    }
                } else {//付费
                    LogUtil.e("vipValidatyTime","===="+vipValidatyTime);
                    LogUtil.e("studentValidatyTime","===="+studentValidatyTime);
                    // For a paper open to both VIPs and students, the user is entitled if either
                    // expiry is still ahead. Example: a VIP time of 0 and a student time one day
                    // ahead give now >= VIP but now < student, so the else branch routes by status
                    // as for a free paper.
                    if (TextUtils.equals("1", isvip) && TextUtils.equals("1", ismember)) {
                        // Both times have passed or were never set, so the info screen opens with
                        // startType "1".
                        if (currentTimeMillis >= vipValidatyTime && currentTimeMillis >= studentValidatyTime) {
                            LogUtil.e("boolean","==========="+(currentTimeMillis < vipValidatyTime || currentTimeMillis < studentValidatyTime));
                            intent.putExtra("startType", "1");
                            intent.putExtra("answername", paperDataBean.getExampaper_name());
                            intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                            intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                            intent.putExtra("exampaperProtnum",paperDataBean.getExampaper_protnum()+"");
                            intent.putExtra("exampaperProtname",paperDataBean.getExampaper_protname());
                            intent.putExtra("examfrom","examadapter");
                            intent.setClass(mActivity, ExamPaperInfoActivity.class);
                            mActivity.startActivity(intent);
                        } else {
                            LogUtil.e("boolean","==========="+(currentTimeMillis < vipValidatyTime || currentTimeMillis < studentValidatyTime));
                            if (TextUtils.equals("0", status)) {
                                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                                    intent.putExtra("intent_papertype", 0);
                                    intent.setClass(mActivity, ReportCardActivity.class);
                                    mActivity.startActivity(intent);
                                } else {
                                    new ToastUtil(mActivity, "请检查网络设置");
                                }
                            } else if (TextUtils.equals("1", status)) {
                                DailyPracticeActivity.actionStart(mActivity, 0, "examadapter", answerId, exampaper_id, examname);
                            } else if (TextUtils.equals("2", status)) {
                                intent.putExtra("startType", "0");
                                intent.putExtra("answername", paperDataBean.getExampaper_name());
                                intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                                intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum", paperDataBean.getExampaper_protnum() + "");
                                intent.putExtra("exampaperProtname", paperDataBean.getExampaper_protname());
                                intent.putExtra("examfrom", "examadapter");
                                intent.setClass(mActivity, ExamPaperInfoActivity.class);
                                mActivity.startActivity(intent);
                            }
                        }
                    } else if (TextUtils.equals("1", isvip)) {
                        if (currentTimeMillis < vipValidatyTime) {
                            if (TextUtils.equals("0", status)) {
                                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                                    intent.putExtra("intent_papertype", 0);
                                    intent.setClass(mActivity, ReportCardActivity.class);
                                    mActivity.startActivity(intent);
                                } else {
                                    new ToastUtil(mActivity, "请检查网络设置");
                                }
                            } else if (TextUtils.equals("1", status)) {
                                DailyPracticeActivity.actionStart(mActivity, 0, "examadapter", answerId, exampaper_id, examname);
                            } else if (TextUtils.equals("2", status)) {
                                intent.putExtra("startType", "0");
                                intent.putExtra("answername", paperDataBean.getExampaper_name());
                                intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                                intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum", paperDataBean.getExampaper_protnum() + "");
                                intent.putExtra("exampaperProtname", paperDataBean.getExampaper_protname());
                                intent.putExtra("examfrom", "examadapter");
                                intent.setClass(mActivity, ExamPaperInfoActivity.class);
                                mActivity.startActivity(intent);
                            }
                        } else {
                            intent.putExtra("startType", "1");
                            intent.putExtra("answername", paperDataBean.getExampaper_name());
                            intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                            intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                            intent.putExtra("exampaperProtnum", paperDataBean.getExampaper_protnum() + "");
                            intent.putExtra("exampaperProtname", paperDataBean.getExampaper_protname());
                            intent.putExtra("examfrom", "examadapter");
                            intent.setClass(mActivity, ExamPaperInfoActivity.class);
                            mActivity.startActivity(intent);
                        }
                    } else {
                        if (currentTimeMillis < studentValidatyTime) {
                            if (TextUtils.equals("0", status)) {
                                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                                    intent.putExtra("intent_papertype", 0);
                                    intent.setClass(mActivity, ReportCardActivity.class);
                                    mActivity.startActivity(intent);
                                } else {
                                    new ToastUtil(mActivity, "请检查网络设置");
                                }
                            } else if (TextUtils.equals("1", status)) {
                                DailyPracticeActivity.actionStart(mActivity, 0, "examadapter", answerId, exampaper_id, examname);
                            } else if (TextUtils.equals("2", status)) {
                                intent.putExtra("startType", "0");
                                intent.putExtra("answername", paperDataBean.getExampaper_name());
                                intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                                intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum", paperDataBean.getExampaper_protnum() + "");
                                intent.putExtra("exampaperProtname", paperDataBean.getExampaper_protname());
                                intent.putExtra("examfrom", "examadapter");
                                intent.setClass(mActivity, ExamPaperInfoActivity.class);
                                mActivity.startActivity(intent);
                            }
                        } else {
                            intent.putExtra("startType", "2");
                            intent.putExtra("answername", paperDataBean.getExampaper_name());
                            intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                            intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                            intent.putExtra("exampaperProtnum", paperDataBean.getExampaper_protnum() + "");
                            intent.putExtra("exampaperProtname", paperDataBean.getExampaper_protname());
                            intent.putExtra("examfrom", "examadapter");
                            intent.setClass(mActivity, ExamPaperInfoActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Keeps the nine child views of one row so getView looks them up once per inflated view rather
     * than on every bind.
     */
    static class ViewHolder {
        @BindView(R.id.rlData)
        RelativeLayout rlData;
        @BindView(R.id.ivAnswer)
        ImageView ivAnswer;
        @BindView(R.id.paperTitle)
        TextView paperTitle;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.tvQuestionNum)
        TextView tvQuestionNum;
        @BindView(R.id.tvDifficulty)
        TextView tvDifficulty;
        @BindView(R.id.tvFree)
        TextView tvFree;
        @BindView(R.id.tvVip)
        TextView tvVip;
        @BindView(R.id.tvStudent)
        TextView tvStudent;


        ViewHolder(View view) {
            // Fills every @BindView field from view. A missing id or a mismatched view type
            // throws, so item_exam_paper_content must contain all nine ids with these types.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends to the list passed to the constructor, so the caller's list grows too.
     * notifyDataSetChanged then makes the list view call getCount and getView again.
     */
    public void addMoreData(List<PaperDataBean> paperDataBeans) {
        dataBeans.addAll(paperDataBeans);
        notifyDataSetChanged();
    }
}
