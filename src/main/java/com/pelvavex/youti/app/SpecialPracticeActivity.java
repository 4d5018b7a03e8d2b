/*
 * Shows one practice category: counts of answered, total and VIP-only questions, plus a list of
 * sub-items fetched from the SpecialList endpoint. initView keeps the intent extras and loadData
 * creates the progress dialog. Each onResume shows that dialog and posts pid_id. getHttpData
 * refreshes the counters on every successful reply but builds the list adapter only on the first
 * one. Tapping the select row or a list node opens DailyPracticeActivity through
 * actionStartChouti.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.adapter.SpecialPracticeAdapter;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.DataSpecialBean;
import com.pelvavex.youti.app.bean.DataSpecialBeanX;
import com.pelvavex.youti.app.bean.Node;
import com.pelvavex.youti.app.bean.SpecialListBean;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.List;

import okhttp3.FormBody;

public class SpecialPracticeActivity extends BaseActivity implements BaseIF {


    private String id;
    private String pid_id;
    private String ty;
    private String num;
    private String name;
    /**
     * Set to true after the first successful reply, so later resumes refresh only the counters and
     * keep the existing list and its listener.
     */
    private boolean isRefresh = false;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_questionNum)
    TextView tvQuestionNum;
    @BindView(R.id.tv_vipQuestionNum)
    TextView tvVipQuestionNum;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private MyProgressDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_pratice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        pid_id = intent.getStringExtra("pid_id");
        ty = intent.getStringExtra("ty");
        num = intent.getStringExtra("num");
        name = intent.getStringExtra("name");

    }

    @Override
    protected void loadData() {
        super.loadData();
        // Must exist before onResume calls showDialog on it.
        dialog = new MyProgressDialog(SpecialPracticeActivity.this);

    }


    @OnClick({R.id.iv_back, R.id.llSelectQuestion})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llSelectQuestion:

                DailyPracticeActivity.actionStartChouti(SpecialPracticeActivity.this, 1, id, pid_id, ty, num, name);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        dialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", pid_id);
        // Posted on every resume, so the counters are fetched again each time the screen comes
        // back to the foreground.
        OkhttpUtil.postDataHttp(builder, "http://api.example/problemsApp/SpecialList", this, this);
    }

    @Override
    public void getHttpData(String responseResult) {
        LogUtil.e("SpecialPracticeActivity", responseResult + "isRefresh===" + isRefresh);

        Gson gson = new Gson();
        SpecialListBean specialListBean = gson.fromJson(responseResult, SpecialListBean.class);
        // A flag other than "1" leaves every view unchanged; the dialog is dismissed in both
        // cases.
        if (specialListBean.getFlag().equals("1")) {
            DataSpecialBeanX dataSpecialBeanX = specialListBean.getData();
            String total = dataSpecialBeanX.getTotal();
            String usernum = dataSpecialBeanX.getUsernum();
            String vip = dataSpecialBeanX.getVip();
            // For example, usernum "3" and total "20" read "已答3题/共20题".
            tvQuestionNum.setText("已答" + usernum + "题/共" + total + "题");
            tvVipQuestionNum.setText("VIP专属" + vip + "题");
            if (!isRefresh) {
                isRefresh = true;
                tvTitleName.setText(name);
                List<DataSpecialBean> data = dataSpecialBeanX.getData();
                SpecialPracticeAdapter specialPracticeAdapter = new SpecialPracticeAdapter(SpecialPracticeActivity.this, data, 0);
                recycleView.setLayoutManager(new LinearLayoutManager(SpecialPracticeActivity.this));
                recycleView.setAdapter(specialPracticeAdapter);
                specialPracticeAdapter.setOnAnswerClickListener(new SpecialPracticeAdapter.OnAnswerClickListener() {
                    @Override
                    public void setAnswerClick(Node node, int isdone) {
                        // A node tap passes the node's own id, pid_id and name with empty ty and
                        // num, whereas the select row forwards all five intent extras.
                        DailyPracticeActivity.actionStartChouti(SpecialPracticeActivity.this, 1, node.getId(), node.getPid_id(), "", "", node.getName());
                    }
                });
            }
        }
        dialog.dismissDialog();

    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(SpecialPracticeActivity.this, "请连接网络");

    }

    @Override
    public void nologin(String loginbean) {
        dialog.dismissDialog();
        new ToastUtil(SpecialPracticeActivity.this, "请先登录");

    }

    /**
     * The binding class calls this handler right after onClick(View) for the same back tap.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
