/*
 * Shows a list of exam papers as rows and routes a tap on a row to the right screen.
 * onBindViewHolder hands each position to ViewHolderContent.show, which fills the title, counts,
 * difficulty, free/VIP/member badges and an action icon chosen by the paper's status. The tap
 * listener reads the current user's VIP and member expiry dates from the local user table, then
 * starts ReportCardActivity, DailyPracticeActivity or ExamPaperInfoActivity depending on the
 * paper's flags, the status and whether a covering membership is still valid. addMoreData changes
 * the list in place and redraws every row.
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
import com.pelvavex.commonsdk.utils.UserInfoUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchAdapter2 extends RecyclerView.Adapter {

    /**
     * An Activity rather than a plain Context, because the tap handler starts activities with it.
     */
    private Activity mContext;
    private final LayoutInflater inflater;
    /**
     * Held by reference, so clear and addAll in addMoreData also change the list the caller passed
     * in. A null list makes getItemCount throw.
     */
    private List<PaperDataBean> dataBeans;
    public SearchAdapter2(Activity mContext, List<PaperDataBean> data) {
        this.mContext = mContext;
        this.dataBeans = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, and viewType is ignored.
        View view = inflater.inflate(R.layout.item_exam_paper_content, parent, false);
        ViewHolderContent holder = new ViewHolderContent(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderContent.
        ViewHolderContent contentHolder = (ViewHolderContent) holder;
        contentHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * A non-static inner class, so show reads the adapter's dataBeans and mContext directly.
     */
    class ViewHolderContent extends RecyclerView.ViewHolder{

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
        public ViewHolderContent(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // SearchAdapter2$ViewHolderContent_ViewBinding.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Sets every view from the bean at position and installs a fresh tap listener. Holders are
         * recycled, so any view that a branch below does not set keeps the state it had for the
         * previous row.
         */
        public void show(int position) {
            final PaperDataBean seekDataBean = dataBeans.get(position);
            paperTitle.setText(seekDataBean.getExampaper_name());
            String answer_num  = seekDataBean.getAnswer_num();//答过人数

            // parseInt throws NumberFormatException on null or non-numeric text. "1200" shows
            // "999+人答过", while "35" shows "35人答过".
            if(Integer.parseInt(answer_num)>999){
                tvAnswerNum.setText("999+人答过");
            }else{
                tvAnswerNum.setText(answer_num+"人答过");
            }


            String exampaper_num = seekDataBean.getExampaper_num();//共几题
            tvQuestionNum.setText("共"+exampaper_num+"题");

            String difficulty = seekDataBean.getDifficulty();//难度
            tvDifficulty.setText("难度"+difficulty);

            String isvip = seekDataBean.getIsvip();//是不是vip试卷
            // isvip must not be null. A value other than "0" or "1" leaves tvVip as the recycled
            // row had it.
            if(isvip.equals("0")){//免费试卷
                tvVip.setVisibility(View.GONE);
            }else if(isvip.equals("1")){//不是免费试卷
               tvVip.setVisibility(View.VISIBLE);
            }

            String ismember = seekDataBean.getIsmember();//是不是学霸营会员试卷
            // ismember is handled the same way as isvip: it must not be null, and any other value
            // leaves tvStudent unchanged.
            if(ismember.equals("0")){
                tvStudent.setVisibility(View.GONE);
            }else if(ismember.equals("1")){
                tvStudent.setVisibility(View.VISIBLE);
            }
            // The free badge appears only when the paper is neither VIP nor member, so for any
            // other pair, including unknown values, it is hidden.
            if(isvip.equals("0")&&ismember.equals("0")){
                tvFree.setVisibility(View.VISIBLE);
            }else{
                tvFree.setVisibility(View.GONE);
            }

            // Declared final because the tap listener below reads it. A status other than "0", "1"
            // or "2" sets no icon here, and a tap then opens nothing in the branches that route by
            // status.
            final String status  = seekDataBean.getStatus();//状态  0 已完成  1已开始 2 未答
            if(status.equals("0")){//已完成，重新作答
                ivAnswer.setImageResource(R.drawable.shijuan_chongxinzuoda);
            }else if(status.equals("1")){//开始答过，没有交卷
                ivAnswer.setImageResource(R.drawable.shijuan_jixuzuoda);
            }else if(status.equals("2")){//首次作答
                ivAnswer.setImageResource(R.drawable.shijuan_shoucizuoda);
            }

            // Each bind replaces the previous listener, so a tap always uses this row's bean and
            // status.
            rlData.setOnClickListener(new View.OnClickListener() {

                // Captured when the listener is created, that is at bind time, so the expiry
                // comparisons below use the bind time rather than the tap time.
                long currentTimeMillis = System.currentTimeMillis();
                // Both start at 0 and are not reset per tap. A missing or unparsable date leaves 0
                // or the value from an earlier tap on the same row, and 0 counts as expired
                // because any current time is at least 0.
                public long vipValidatyTime;
                public long studentValidatyTime;

                @Override
                public void onClick(View v) {
                    String phone = UserInfoUtil.getUserName();
                    // Parsing in the default time zone gives midnight at the start of the stored
                    // day, so currentTimeMillis < that time holds only before that day begins.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phone);
                    // With no user record, both times stay as they are, which is 0 on the first
                    // tap.
                    if(userData!=null){
                        String vipValidaty = userData.getVipValidaty();
                        String studentValidaty = userData.getStudentValidaty();
                        try {
                            // Both parses share one try, so a ParseException on the VIP date also
                            // skips the member date.
                            if(!TextUtils.isEmpty(vipValidaty)){
                                Date vTime = formatter.parse(vipValidaty);
                                 vipValidatyTime = vTime.getTime();
                            }
                            if(!TextUtils.isEmpty(studentValidaty)){
                                Date sTime = formatter.parse(studentValidaty);
                                 studentValidatyTime = sTime.getTime();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent();
                    String isVip = seekDataBean.getIsvip();//是不是vip试卷
                    String isMember = seekDataBean.getIsmember();//是否学霸营会员
                    String exampaper_id = seekDataBean.getExampaper_id();
                    String answer_id = seekDataBean.getAnswer_id();
                    String exampaperName = seekDataBean.getExampaper_name();
                    // These three extras go to every destination; the branches below add only what
                    // their screen needs.
                    intent.putExtra("exampaper_id",exampaper_id);
                    intent.putExtra("answerid",answer_id);
                    intent.putExtra("examname",exampaperName);
                    // A paper with both flags "0" is open to everyone, so only status decides the
                    // screen.
                    if(TextUtils.equals("0",isVip)&&TextUtils.equals("0",isMember)){

                        //说明是一般发布试卷就直接跳转
                        if( TextUtils.equals("0",status)){//已完成
                            // A finished paper opens the report card.
                            intent.putExtra("intent_papertype",0);
                            intent.setClass(mContext,ReportCardActivity.class);//跳转成绩单
                            mContext.startActivity(intent);
                        }else if (TextUtils.equals("1",status)) {
                            // A started but unsubmitted paper resumes through
                            // DailyPracticeActivity.actionStart.
                            DailyPracticeActivity.actionStart(mContext, 0, answer_id, exampaper_id, exampaperName);
                        }else if(TextUtils.equals("2",status)){//未完成
                                // startType "0" is what ExamPaperInfoActivity receives whenever
                                // the user may take the paper.
                                intent.putExtra("startType","0");//从搜索进的
                                intent.putExtra("answername",exampaperName);
                                intent.putExtra("exampaperNum",seekDataBean.getExampaper_num());
                                intent.putExtra("paperInfo",seekDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum",""+seekDataBean.getExampaper_protnum());
                                intent.putExtra("exampaperProtname",seekDataBean.getExampaper_protname());
                                intent.setClass(mContext,ExamPaperInfoActivity.class);//跳转到试卷信息界面
                                mContext.startActivity(intent);
                        }

                    }else{
                        LogUtil.e("vipValidatyTime","===="+vipValidatyTime);
                        LogUtil.e("studentValidatyTime","===="+studentValidatyTime);

                        //既是vip试卷又是学霸营会员试卷
                        if(TextUtils.equals("1",isVip)&&TextUtils.equals("1",isMember)){
                            if(currentTimeMillis>=vipValidatyTime&&currentTimeMillis>=studentValidatyTime){//过期了
                                LogUtil.e("boolean","==========="+(currentTimeMillis<vipValidatyTime||currentTimeMillis<studentValidatyTime));
                                // Neither membership is valid, so the info screen opens with
                                // startType "1" instead of "0".
                                intent.putExtra("startType","1");//从搜索进的
                                intent.putExtra("answername",exampaperName);
                                intent.putExtra("exampaperNum",seekDataBean.getExampaper_num());
                                intent.putExtra("paperInfo",seekDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum",""+seekDataBean.getExampaper_protnum());
                                intent.putExtra("exampaperProtname",seekDataBean.getExampaper_protname());
                                intent.setClass(mContext,ExamPaperInfoActivity.class);//跳转到试卷信息界面
                                mContext.startActivity(intent);
                            }else{//没有过期
                                LogUtil.e("boolean","==========="+(currentTimeMillis<vipValidatyTime||currentTimeMillis<studentValidatyTime));

                                // With access granted, routing matches the free-paper case: "0"
                                // report card, "1" resume, "2" info screen with startType "0".
                                if (TextUtils.equals("0",status)) {//完成了
                                    intent.putExtra("intent_papertype",0);
                                    intent.setClass(mContext,ReportCardActivity.class);//跳转成绩单
                                    mContext.startActivity(intent);
                                }else if (TextUtils.equals("1",status)) {//未完成
                                    DailyPracticeActivity.actionStart(mContext, 0, answer_id, exampaper_id, exampaperName);
                                }else if(TextUtils.equals("2",status)){
                                        intent.putExtra("startType","0");//从搜索进的
                                        intent.putExtra("answername",exampaperName);
                                        intent.putExtra("exampaperNum",seekDataBean.getExampaper_num());
                                        intent.putExtra("paperInfo",seekDataBean.getPaperinfo());
                                        intent.putExtra("exampaperProtnum",""+seekDataBean.getExampaper_protnum());
                                        intent.putExtra("exampaperProtname",seekDataBean.getExampaper_protname());
                                        intent.setClass(mContext,ExamPaperInfoActivity.class);//跳转到试卷信息界面
                                        mContext.startActivity(intent);
                                }
                            }

                            //只是vip试卷
                        }else if(TextUtils.equals("1",isVip)){

                            // Access requires the bind time to be strictly before the VIP expiry
                            // midnight.
                            if(currentTimeMillis<vipValidatyTime){

                                    if (TextUtils.equals("0",status)) {//完成了
                                        intent.putExtra("intent_papertype",0);
                                        intent.setClass(mContext,ReportCardActivity.class);//跳转成绩单
                                        mContext.startActivity(intent);
                                    }else if (TextUtils.equals("1",status)) {
                                        DailyPracticeActivity.actionStart(mContext, 0, answer_id, exampaper_id, exampaperName);
                                    }else if(TextUtils.equals("2",status)){//未完成
                                        intent.putExtra("startType","0");//从搜索进的
                                        intent.putExtra("answername",exampaperName);
                                        intent.putExtra("exampaperNum",seekDataBean.getExampaper_num());
                                        intent.putExtra("paperInfo",seekDataBean.getPaperinfo());
                                        intent.putExtra("exampaperProtnum",""+seekDataBean.getExampaper_protnum());
                                        intent.putExtra("exampaperProtname",seekDataBean.getExampaper_protname());
                                        intent.setClass(mContext,ExamPaperInfoActivity.class);//跳转到试卷信息界面
                                        mContext.startActivity(intent);
                                    }
                               }else{
                                // An expired or missing VIP date sends startType "1" to the info
                                // screen.
                                intent.putExtra("startType","1");//从搜索进的
                                intent.putExtra("answername",exampaperName);
                                intent.putExtra("exampaperNum",seekDataBean.getExampaper_num());
                                intent.putExtra("paperInfo",seekDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum",""+seekDataBean.getExampaper_protnum());
                                intent.putExtra("exampaperProtname",seekDataBean.getExampaper_protname());
                                   intent.setClass(mContext,ExamPaperInfoActivity.class);//跳转到试卷信息界面
                                   mContext.startActivity(intent);
                               }

                            //只是学霸训练试卷
                        }else {
                            // Access requires the bind time to be strictly before the member
                            // expiry midnight.
                            if(currentTimeMillis<studentValidatyTime){
                                    if (TextUtils.equals("0",status)) {//完成了
                                        intent.putExtra("intent_papertype",0);
                                        intent.setClass(mContext,ReportCardActivity.class);//跳转成绩单
                                        mContext.startActivity(intent);
                                    }else if (TextUtils.equals("1",status)) {
                                        DailyPracticeActivity.actionStart(mContext, 0, answer_id, exampaper_id, exampaperName);
                                    }else if(TextUtils.equals("2",status)){//未完成
                                        intent.putExtra("startType","0");//从搜索进的
                                        intent.putExtra("answername",exampaperName);
                                        intent.putExtra("exampaperNum",seekDataBean.getExampaper_num());
                                        intent.putExtra("paperInfo",seekDataBean.getPaperinfo());
                                        intent.putExtra("exampaperProtnum",""+seekDataBean.getExampaper_protnum());
                                        intent.putExtra("exampaperProtname",seekDataBean.getExampaper_protname());
                                        intent.setClass(mContext,ExamPaperInfoActivity.class);//跳转到试卷信息界面
                                        mContext.startActivity(intent);
                                    }

                            }else{
                                // An expired or missing member date sends startType "2", which
                                // differs from the "1" used for VIP papers.
                                intent.putExtra("startType","2");//从搜索进的
                                intent.putExtra("answername",exampaperName);
                                intent.putExtra("exampaperNum",seekDataBean.getExampaper_num());
                                intent.putExtra("paperInfo",seekDataBean.getPaperinfo());
                                intent.putExtra("exampaperProtnum",""+seekDataBean.getExampaper_protnum());
                                intent.putExtra("exampaperProtname",seekDataBean.getExampaper_protname());
                            intent.setClass(mContext,ExamPaperInfoActivity.class);//跳转到试卷信息界面
                            mContext.startActivity(intent);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * When isSearch is true and page is 1, the new list replaces the current one; in every other
     * case it is appended. For example, (true, 1, [a]) after [x, y] gives [a], while (true, 2,
     * [b]) then gives [a, b].
     */
    public void addMoreData(boolean isSearch,int page, List<PaperDataBean> dataBeans) {
        if(isSearch){
            if(page==1){
                this.dataBeans.clear();
                this.dataBeans.addAll(dataBeans);
            }else{
                this.dataBeans.addAll(dataBeans);
            }
        }else{
            this.dataBeans.addAll(dataBeans);
        }
        LogUtil.e("dataBeansSize","======"+this.dataBeans.size());
        // Rebinds every row. This also re-runs show and resets each tap listener's bind-time
        // clock.
        notifyDataSetChanged();
    }
}
