/*
 * Shows an exam paper's details taken entirely from intent extras and offers four actions: open
 * the membership screen, open an online chat page, dial a support number, or start answering.
 * startType picks which of three layouts becomes visible. An ExamPaperInfoControl is built with
 * the paper and answer ids, with this activity passed as its ExamPaperInfoIF, and both callbacks
 * here are empty. The dial panel is shown by phoneSign and hidden by either cancel or call.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.control.ExamPaperInfoControl;
import com.pelvavex.youti.app.interfaces.ExamPaperInfoIF;
import com.pelvavex.youti.app.utils.ToastUtil;

public class ExamPaperInfoActivity extends BaseActivity implements ExamPaperInfoIF {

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
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.vipPaper)
    TextView vipPaper;
    @BindView(R.id.paperBtn)
    Button paperBtn;
    @BindView(R.id.rlDialPhone)
    RelativeLayout rlDialPhone;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;

    /**
     * Answer id and paper id from the extras, passed on unchanged when answering starts.
     */
    private String answerId;
    private String paperInfoContent;
    private String exampaperProtname;
    private String exampaperProtnum;
    private String exampaperNum;
    private String exampaperName;
    private String examPaperId;
    /**
     * Read in initView, before loadData runs, and checked only when answering starts.
     */
    private String examfrom;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exampaper_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        examfrom = getIntent().getStringExtra("examfrom");
    }

    @Override
    protected void loadData() {

        String startType = getIntent().getStringExtra("startType");
        // TextUtils.equals tolerates null; for null or any value other than "0", "1" or "2", none
        // of the three layouts is set visible here.
        if (TextUtils.equals("0",startType)){
            linearLayout3.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals("1",startType)) {
            linearLayout1.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals("2",startType)) {
            linearLayout2.setVisibility(View.VISIBLE);
        }

        examPaperId = getIntent().getStringExtra("exampaper_id");
        answerId= getIntent().getStringExtra("answerid");

        exampaperName = getIntent().getStringExtra("answername");
        headTitle.setText(exampaperName);
        paperTitle.setText(exampaperName);

        exampaperNum = getIntent().getStringExtra("exampaperNum");
        // A missing extra is concatenated as the text "null".
        quetionNum.setText("本套试题共"+exampaperNum+"题");

        paperInfoContent = getIntent().getStringExtra("paperInfo");
        paperInfo.setText(paperInfoContent);

        exampaperProtnum = getIntent().getStringExtra("exampaperProtnum");
        exampaperProtname = getIntent().getStringExtra("exampaperProtname");
        paperDesc.setText("分为"+exampaperProtnum+"个部分:"+exampaperProtname);

        // Only the constructor is called and the instance is not kept in a field.
        ExamPaperInfoControl control = new ExamPaperInfoControl(this,this, examPaperId,answerId);
    }

    @Override
    public void requestError() {

    }

    @Override
    public void setAnswerRecordData(RefreshSubjectBean bean) {

    }

    @OnClick({R.id.paperBtn, R.id.onlineAsk, R.id.phoneSign, R.id.startAnswer,
            R.id.callCancel, R.id.callPhone,R.id.headBack})
    public void onViewClicked(View view) {
        // Only the paperBtn branch uses this intent; the other branches build their own.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.paperBtn:
                //立即开通查看
                mIntent.setClass(this, OpenVipActivity.class);
                startActivity(mIntent);
                break;
            case R.id.onlineAsk:
                //打开在线咨询链接
                Uri uri = Uri.parse("http://chat.example/s/contact?_type=wpa");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.phoneSign:
                rlDialPhone.setVisibility(View.VISIBLE);
                break;
            case R.id.startAnswer:
                // Only the value "examadapter" passes examfrom through, using the longer overload;
                // any other value, null included, uses the overload without it.
                if (TextUtils.equals(examfrom,"examadapter")) {
                    DailyPracticeActivity.actionStart(this, 0,examfrom, answerId, examPaperId,exampaperName);
                }else {
                    DailyPracticeActivity.actionStart(this, 0, answerId, examPaperId,exampaperName);
                }
                    // Finishing after the start means Back from the practice screen skips this
                    // info screen.
                    finish();
                break;
            case R.id.callCancel:
                rlDialPhone.setVisibility(View.GONE);
                break;
            case R.id.callPhone:
                // Hidden before the permission check, so the panel closes whether or not the call
                // goes ahead.
                rlDialPhone.setVisibility(View.GONE);
                //直接拨打电话
                Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "010-55501234"));
                //检查拨打电话权限
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without CALL_PHONE granted, the code only shows a toast and returns; it does
                    // not ask for the permission here.
                    new ToastUtil(this,"请先允许拨打电话权限");
                    return;
                } else {
                    startActivity(call);
                }

                break;
            case R.id.headBack:
                finish();
                break;
        }
    }
}
