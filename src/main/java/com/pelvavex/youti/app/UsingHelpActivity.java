/*
 * Shows the usage-help screen. Three fixed rows open other screens, and a list of common problems
 * fetched through UseHelpControl is shown as a two-level list of titles and answers. loadData
 * shows a progress dialog and creates the control with this activity as its UseHelpIF;
 * requestError and setUseHelpData both dismiss that dialog. Clicking a title inserts or removes
 * its answer directly below it.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.adapter.UsinghelpAdapter;
import com.pelvavex.youti.app.bean.CommonProblemBean;
import com.pelvavex.youti.app.bean.CommonProblemDataBean;
import com.pelvavex.youti.app.bean.TransFormBean;
import com.pelvavex.youti.app.control.UseHelpControl;
import com.pelvavex.youti.app.interfaces.UseHelpIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助 页面
 * */

public class UsingHelpActivity extends BaseActivity implements UseHelpIF, AdapterView.OnItemClickListener{

    /**
     * Created in loadData and dismissed by both UseHelpIF callbacks, so those callbacks depend on
     * loadData having run first.
     */
    private MyProgressDialog mDialog;
    @BindView(R.id.headTitle)
    TextView headTitle;

    @BindView(R.id.rlCommonProblem)
    RelativeLayout rlCommonProblem;             // 常见问题
    @BindView(R.id.listView)
    ListView listView;

    private ArrayList<TransFormBean> arrayList;   //当前显示的条目，包括已展开的子项
    /**
     * Title rows have pid "-1" and their index as id; each answer row has its title's index as pid
     * and no id set.
     */
    private ArrayList<TransFormBean> arrayList1;  //树形结构的所有数据，包括各级
    private ArrayList<TransFormBean> arrayList2;  //每一次要添加或移除的子项内容
    private UsinghelpAdapter usinghelpAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_using_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adds this screen to the static list ActivityCollector.payActivities, as VipActivity also
        // does.
        ActivityCollector.payActivities.add(this);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }

        arrayList = new ArrayList<TransFormBean>();
        arrayList1 = new ArrayList<TransFormBean>();
        arrayList2 = new ArrayList<TransFormBean>();

        headTitle.setText("使用帮助");
    }

    @Override
    protected void loadData() {
        //加载常见问题的数据
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        // The new object is not kept; results come back through this activity's UseHelpIF methods.
        new UseHelpControl(this, this, "ytapp", "6", "1", "666");
    }


    @OnClick({R.id.headBack, R.id.rl_operation, R.id.rl_function, R.id.rl_vip})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rl_operation:
                intent.setClass(this, NoviceGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_function:
                intent.setClass(this, FunctionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_vip:
                intent.setClass(this, VipActivity.class);
                startActivity(intent);
                break;
        }
    }



    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "请先连接网络!");
    }

    @Override
    public void setUseHelpData(CommonProblemBean bean) {
        mDialog.dismissDialog();
        //用来显示常见问题的数据
        if (TextUtils.equals("1", bean.getFlag())) {
            rlCommonProblem.setVisibility(View.VISIBLE);
            List<CommonProblemDataBean> data = bean.getData();
            for (int i = 0; i < data.size(); i++) {
                CommonProblemDataBean commonProblemDataBean = data.get(i);
                TransFormBean transFormBean = new TransFormBean();
                transFormBean.setLevle("1");
                transFormBean.setDesc(commonProblemDataBean.getTitle());

                // Ids are the loop index as text, for example "0" and "1"; answer rows use the
                // same text as pid to find their title.
                String id = i + "";
                transFormBean.setId(id.trim());
                transFormBean.setPid("-1");
                // Here true means collapsed, and isOpen expands a row that is true. The same
                // object goes into both lists, so flipping it in one list shows in the other.
                transFormBean.setOpen(true);
                arrayList.add(transFormBean);
                arrayList1.add(transFormBean);
            }


            // Answers are added to arrayList1 only, after all titles, so they stay hidden until
            // their title is clicked.
            for (int i = 0; i < data.size(); i++) {

                CommonProblemDataBean commonProblemDataBean = data.get(i);

                TransFormBean transFormBean = new TransFormBean();
                transFormBean.setLevle("2");
                transFormBean.setDesc(commonProblemDataBean.getContent());

                String pid = i + "";
                transFormBean.setPid(pid.trim());


                arrayList1.add(transFormBean);
            }


            usinghelpAdapter = new UsinghelpAdapter(this, arrayList);
            listView.setAdapter(usinghelpAdapter);
            listView.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only level-1 title rows react; answer rows are level 2 and match no case.
        String levle = arrayList.get(position).getLevle();
        int switch_ = Integer.parseInt(levle);
        switch (switch_) {
            case 1:
                isOpen(position);
                break;
        }
    }

    /**
     * Example with two problems and shown rows [T0, T1]: clicking T1 at position 1 collects the
     * answer with pid "1" and inserts it at position 2, giving [T0, T1, A1]. Clicking T1 again
     * finds A1 by pid among the shown rows and removes it.
     */
    private void isOpen(int position) {
        TransFormBean transFormBean = arrayList.get(position);
        boolean isOpen = transFormBean.isOpen();
        if (isOpen == true) {       //点击展开，插入子项
            String id = transFormBean.getId();
            for (int i = 0; i < arrayList1.size(); i++) {
                if (!arrayList1.get(i).getPid().equals("-1")) {
                    if (arrayList1.get(i).getPid().equals(id)) {
                        arrayList2.add(arrayList1.get(i));
                    }
                }
            }
            arrayList.get(position).setOpen(false);
            // Inserting at position + 1 keeps the answer directly under its title; arrayList2 is
            // cleared next so the following click starts empty.
            arrayList.addAll(position + 1, arrayList2);
            arrayList2.clear();
        } else {                    // 点击收起，移除子项
            String id = transFormBean.getId();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getPid().equals(id)) {
                    arrayList2.add(arrayList.get(i));
                }
            }
            arrayList.get(position).setOpen(true);
            arrayList.removeAll(arrayList2);
            arrayList2.clear();
        }

        // A new adapter is built and set on every toggle rather than notifying the old one.
        usinghelpAdapter = new UsinghelpAdapter(this, arrayList);
        listView.setAdapter(usinghelpAdapter);
    }
}
