/*
 * Shows the details of one exam paper before the user starts it, and dispatches the page's
 * buttons. initData reads the paper's id, answer id, name, counts and description from the intent,
 * fills the texts, and picks one of three layout sections by startType. It then hands the ids to
 * an ExamPaperInfoControl, passing this activity as both context and callback. Starting an answer
 * opens DailyPracticeActivity and closes this page.
 */
package com.pelvavex.youti.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.control.ExamPaperInfoControl;
import com.pelvavex.youti.app.interfaces.ExamPaperInfoIF;

/**
 * 试卷详情页面
 * */
public class ExamPaperInfoActivity extends AppBaseActivity implements ExamPaperInfoIF{

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.paperTitle)
    TextView paperTitle;
    @BindView(R.id.quetionNum)
    TextView quetionNum;
    @BindView(R.id.paperInfo)
    TextView paperInfo;
    @BindView(R.id.paperDesc)
    TextView paperDesc;
    @BindView(R.id.paperBtn)
    Button paperBtn;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.rlDialPhone)
    RelativeLayout rlDialPhone;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;

    private String examPaperId;
    private String answerId;
    private String paperInfoContent;
    private String exampaperNum;
    private String exampaperProtnum;    //部分数量
    private String exampaperProtname;   //题库名称
    private String exampaperName;
    private String examId;
    private String column;
    private String examfrom;
    @BindView(R.id.vipPaper)
    TextView vipPaper;//vip试卷

    @Override
    public void initData(Bundle savedInstanceState) {
        examfrom = getIntent().getStringExtra("examfrom");
        column = getIntent().getStringExtra("column");
        String paperType = getIntent().getStringExtra("startType");
        // TextUtils.equals accepts null, so a missing startType matches no branch and leaves every
        // section's visibility as the layout sets it.
        if(TextUtils.equals("0",paperType)){
            //普通刷题
            linearLayout3.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("1",paperType)){
            //专项练习
            linearLayout1.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals("2",paperType)){
            //考试练习
            linearLayout2.setVisibility(View.VISIBLE);
        }

        examId = getIntent().getStringExtra("examId"); //1：vip试卷
        examPaperId = getIntent().getStringExtra("exampaper_id");     //试卷id
        answerId = getIntent().getStringExtra("answerid");
        exampaperName = getIntent().getStringExtra("answername");
        headTitle.setText(exampaperName);
        paperTitle.setText(exampaperName);
        exampaperNum = getIntent().getStringExtra("exampaperNum"); //试题数量
        // A missing count extra is printed as the text "null" by string concatenation.
        quetionNum.setText("本套试题共" + exampaperNum + "题");

        paperInfoContent = getIntent().getStringExtra("paperInfo");//试卷描述
        paperInfo.setText(paperInfoContent);

        exampaperProtnum = getIntent().getStringExtra("exampaperProtnum");      //部分数量
        exampaperProtname = getIntent().getStringExtra("exampaperProtname");    //题库名称
        // A part count of "3" gives text starting with "分为3个部分:" followed by the bank name.
        paperDesc.setText("分为"+exampaperProtnum + "个部分:"+exampaperProtname);//试卷部分描述

        //通过接口拿数据
        new ExamPaperInfoControl(this,this,examPaperId,answerId);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exampaper_info;
    }


    /**
     * Left empty, so request failures give no feedback on this page.
     */
    @Override
    public void requestError() {

    }

    /**
     * Empty, so answer record data passed back by the control is not shown.
     */
    @Override
    public void setAnswerRecordData(RefreshSubjectBean data) {

    }

    @OnClick({R.id.paperBtn,R.id.phoneSign,R.id.callCancel,R.id.callPhone,R.id.headBack
            ,R.id.onlineAsk,R.id.startAnswer
    })
    public void onViewClicked(View view){
        // A blank intent that only the onlineAsk and callPhone branches replace before use.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.headBack://返回
                finish();
                break;
            case R.id.paperBtn:
                // examId "1" marks a VIP paper, which only shows a not-yet-open message; every
                // other value, including null, opens the membership page.
                if(TextUtils.equals("1",examId)){
                    //VIP试卷
                    ToastUtils.showShort("VIP暂未开放，敬请期待");
                }else{
                    //这边先跳到会员界面
                    Intent openVipIntent = new Intent(this,OpenVipActivity.class);
                    startActivity(openVipIntent);
                }
                break;
            case R.id.onlineAsk://联系客服
                Uri uri = Uri.parse("http://q.url.cn/s/YOUR_LINK_ID?_type=wpa");
                // Opens the support chat link in whatever app handles ACTION_VIEW for it.
                intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                break;

            case R.id.phoneSign://拨打电话
                // phoneSign and callCancel only toggle the in-page dial prompt.
                rlDialPhone.setVisibility(View.VISIBLE);
                break;
            case R.id.callCancel://取消
                rlDialPhone.setVisibility(View.GONE);
                break;
            case R.id.callPhone://呼叫
                // The prompt is hidden before the permission check, so it closes even when the
                // call is refused.
                rlDialPhone.setVisibility(View.GONE);
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-00000000"));
                // ACTION_CALL needs CALL_PHONE granted at run time; without it the page shows a
                // toast and returns instead of starting the call, and no permission request is
                // made here.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                    ToastUtils.showShort("请先允许拨打电话权限");
                    return;
                }
                startActivity(intent);
                break;
            case R.id.startAnswer://开始答题
                // The "examadapter" path builds the intent by hand so it can also carry examFrom
                // and column; other callers use actionStart with type 0, the answer id, paper id
                // and name.
                if(TextUtils.equals(examfrom,"examadapter")){
                    Intent startIntent = new Intent(this,DailyPracticeActivity.class);
                    startIntent.putExtra("intent_papertype",0);
                    startIntent.putExtra("examFrom",examfrom);
                    startIntent.putExtra("answerid",answerId);
                    startIntent.putExtra("exampaperid",examPaperId);//试卷ID
                    startIntent.putExtra("exampapername",exampaperName);//试卷名字
                    startIntent.putExtra("column",column);
                    startActivity(startIntent);
                }else{
                    //刷题activity
                    DailyPracticeActivity.actionStart(this,0,answerId,examPaperId,exampaperName);
                }
                // Both paths close this page, so going back from practice skips the details
                // screen.
                finish();
                break;
        }
    }
}
