/*
 * A help screen that links to the VIP, basic operation and feature pages and shows a collapsible
 * list of common questions fetched by UseHelpControl. A progress dialog stays up until the control
 * calls back either requestError or setUseHelpData. Each question becomes a level "1" row, and its
 * answer becomes a level "2" row whose pid is the question's index. arrayList holds the rows on
 * screen and arrayList1 holds all rows. arrayList2 is scratch space for the rows being inserted or
 * removed on a tap.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.UsinghelpAdapter;
import com.pelvavex.youti.app.bean.CommonProblemBean;
import com.pelvavex.youti.app.bean.CommonProblemDataBean;
import com.pelvavex.youti.app.bean.TransFormBean;
import com.pelvavex.youti.app.control.UseHelpControl;
import com.pelvavex.youti.app.interfaces.UseHelpIF;

import java.util.ArrayList;
import java.util.List;

public class UsingHelpActivity extends AppBaseActivity implements UseHelpIF, AdapterView.OnItemClickListener {
    @BindView(R.id.headTitle)
    TextView headTitle;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.rlCommonProblem)
    RelativeLayout rlCommonProblem;

    private MyProgressDialog mDialog;
    private ArrayList<TransFormBean> arrayList;
    private ArrayList<TransFormBean> arrayList1;
    private ArrayList<TransFormBean> arrayList2;
    private UsinghelpAdapter usinghelpAdapter;

    @Override
    public int initView(Bundle nameValues) {

        return R.layout.activity_using_help;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(Color.WHITE);
        }

        arrayList = new ArrayList<>();
        arrayList1 = new ArrayList<>();
        arrayList2 = new ArrayList<>();

        headTitle.setText("使用帮助");
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        // This activity is passed as both the context and the UseHelpIF callback; both callbacks
        // close the dialog.
        new UseHelpControl(this, this, "ytapp", "6", "1", "666");

    }

    @OnClick({R.id.headBack, R.id.rl_vip, R.id.rl_operation, R.id.rl_function})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rl_vip://vip
                intent.setClass(this, VipActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_operation://基本操作
                intent.setClass(this, NoviceGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_function://功能介绍
                intent.setClass(this, FunctionActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        ToastUtils.showShort("请先连接网络!");
    }

    @Override
    public void setUseHelpData(CommonProblemBean commonProblemBean) {
        mDialog.dismissDialog();
        // Only flag "1" shows the common-problem section and builds the list; any other flag just
        // closes the dialog.
        if (TextUtils.equals("1", commonProblemBean.getFlag())) {
            rlCommonProblem.setVisibility(View.VISIBLE);
            List<CommonProblemDataBean> data = commonProblemBean.getData();
            // Question rows start with open set to true, which the tap handler treats as
            // collapsed. Ids are the index as text, so the third question has id "2".
            for (int i = 0; i < data.size(); i++) {
                CommonProblemDataBean bean = data.get(i);
                TransFormBean transFormBean = new TransFormBean();
                transFormBean.setLevle("1");
                transFormBean.setDesc(bean.getTitle());
                transFormBean.setId(("" + i).trim());
                transFormBean.setPid("-1");
                transFormBean.setOpen(true);
                arrayList.add(transFormBean);
                arrayList1.add(transFormBean);
            }
            // Answer rows go only into arrayList1 and get no id; their pid links each one to the
            // question with the same index.
            for (int j = 0; j < data.size(); j++) {
                CommonProblemDataBean bean = data.get(j);
                TransFormBean transFormBean = new TransFormBean();
                transFormBean.setLevle("2");
                transFormBean.setDesc(bean.getContent());
                transFormBean.setPid(("" + j).trim());
                arrayList1.add(transFormBean);
            }

            usinghelpAdapter = new UsinghelpAdapter(this, arrayList);
            listView.setAdapter(usinghelpAdapter);
            listView.setOnItemClickListener(this);

        }
    }


    /**
     * listView点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only level "1" rows react to taps. position indexes arrayList, which matches the list
        // because the adapter is rebuilt from arrayList after every change.
        if (Integer.parseInt(arrayList.get(position).getLevle()) == 1) {
            isOpen(position);
        }
    }

    /**
     * 改变ListView状态
     *
     * @param position
     */
    private void isOpen(int position) {
        TransFormBean transFormBean = this.arrayList.get(position);
        // Expanding copies from arrayList1 each answer whose pid equals this question's id and
        // inserts them right after the question. Example: tapping the question with id "1" at
        // position 1 puts its answer at position 2 and shifts later questions down by one.
        if (transFormBean.isOpen()) {//处于折叠状态，应该进行展开
            String id = transFormBean.getId();
            for (int i = 0; i < arrayList1.size(); i++) {
                if (!arrayList1.get(i).getPid().equals("-1")) {

                    if (arrayList1.get(i).getPid().equals(id)) {

                        this.arrayList2.add(arrayList1.get(i));
                    }
                }
            }

            arrayList.get(position).setOpen(false);
            this.arrayList.addAll(position + 1, this.arrayList2);
            arrayList2.clear();
        } else {//处于展开状态，应该进行折叠
            String id = transFormBean.getId();
            for (int j = 0; j < arrayList.size(); j++) {
                if (arrayList.get(j).getPid().equals(id)) {
                    this.arrayList2.add(arrayList.get(j));
                }
            }
            arrayList.get(position).setOpen(true);
            this.arrayList.removeAll(this.arrayList2);
            // Cleared after each use so that the next tap starts from an empty scratch list.
            arrayList2.clear();
        }

        // A new adapter over the same list is set after each change so that the view shows the
        // inserted or removed rows.
        usinghelpAdapter = new UsinghelpAdapter(this, arrayList);
        listView.setAdapter(usinghelpAdapter);

    }
}
