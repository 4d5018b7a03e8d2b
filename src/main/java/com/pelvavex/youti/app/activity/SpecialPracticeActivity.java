/*
 * Shows the special-practice topic list for the category in pid_id. initData reads id, pid_id, ty,
 * num and name from the launching Intent. Every onResume shows a progress dialog and fetches the
 * list, and each response refreshes the answered/total line. The RecyclerView adapter is built
 * only on the first successful response. Both the select-question row and a tapped list node open
 * DailyPracticeActivity through actionStartChouti with mode 1.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.SpecialPracticeAdapter;
import com.pelvavex.youti.app.bean.DataSpecialBean;
import com.pelvavex.youti.app.bean.DataSpecialBeanX;
import com.pelvavex.youti.app.http.HttpClientManager;

import java.util.List;

public class SpecialPracticeActivity extends AppBaseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_questionNum)
    TextView tvQuestionNum;
    @BindView(R.id.tv_vipQuestionNum)
    TextView tvVipQuestionNum;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * All come from Intent extras in initData; any missing extra stays null and is passed on
     * unchanged.
     */
    private String name, id, pid_id, ty, num;
    private MyProgressDialog dialog;
    /**
     * Set by the first successful response, so later resumes only update the count line and leave
     * the list as built.
     */
    private boolean isRefresh = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_special_pratice;
    }

    @Override
    public void initData(Bundle bundle) {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.translate));

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        pid_id = intent.getStringExtra("pid_id");
        ty = intent.getStringExtra("ty");
        num = intent.getStringExtra("num");
        name = intent.getStringExtra("name");

        // onResume shows this dialog straight away, so it must exist before the first resume.
        dialog = new MyProgressDialog(this);

    }

    /**
     * Shares iv_back with the View overload below, so a back tap reaches both methods.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.llSelectQuestion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSelectQuestion: {
                // Forwards this screen's own extras, including ty and num, unchanged.
                DailyPracticeActivity.actionStartChouti(SpecialPracticeActivity.this, 1, id, pid_id, ty, num, name);
            }
            break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, for example after returning from a practice screen, so the
        // answered count includes progress made there.
        dialog.showDialog();
        HttpClientManager.specialList(SpecialPracticeActivity.this, pid_id)
                .compose(RxLifecycleUtils.bindToLifecycle(SpecialPracticeActivity.this))
                .subscribe(new NetObserver<DataSpecialBeanX>() {
                    @Override
                    public void onResponse(String msg, DataSpecialBeanX obj) {
                        super.onResponse(msg, obj);
                        String total = obj.getTotal();
                        String usernum = obj.getUsernum();
                        obj.getVip();
                        // For usernum "12" and total "80" this shows 已答12题/共80题.
                        tvQuestionNum.setText("已答" + usernum + "题/共" + total + "题");
                        if (isRefresh == false) {
                            isRefresh = true;
                            tvTitleName.setText(name);
                            //专项练习数据
                            List<DataSpecialBean> data = obj.getData();
                            SpecialPracticeAdapter specialPracticeAdapter = new SpecialPracticeAdapter(SpecialPracticeActivity.this, data, 0);
                            recycleView.setLayoutManager(new LinearLayoutManager(SpecialPracticeActivity.this));
                            recycleView.setAdapter(specialPracticeAdapter);
                            // The lambda's id is the tapped list item, not the field; its own id,
                            // pid_id and name are sent with empty ty and num.
                            specialPracticeAdapter.setOnAnswerClickListener((id, position) -> {
                                //点击节点进入该专项练习
                                DailyPracticeActivity.actionStartChouti(SpecialPracticeActivity.this, 1, id.getId(), id.getPid_id(), "", "", id.getName());
                            });
                        }

                        // The dialog is dismissed on all three outcomes: success, server error and
                        // network failure.
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onError(int error_code, String errMsg) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onNetError() {
                        dialog.dismissDialog();
                        // Only a network failure shows a toast; a server error just closes the
                        // dialog.
                        ToastUtils.showShort("请连接网络");
                    }
                });
    }
}
