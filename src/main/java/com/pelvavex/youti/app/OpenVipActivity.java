/*
 * Lets the user pick a VIP plan for an exam category and go on to order it. loadData takes the
 * exam from the stored user record and asks OpenVipControl for plans, with this activity as the
 * callback. setOpenVipData and requestError close the progress dialog and then fill or hide the
 * plan area. Choosing a plan or switching category updates productId, price, examId and
 * examTypeName, and the open button sends these to MyOrderActivity. Before it does, it checks the
 * cached user info so that users whose VIP for that exam is still valid cannot order again.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.adapter.OpenVipAdapter;
import com.pelvavex.youti.app.adapter.OpenVipSelectExamAdapter;
import com.pelvavex.youti.app.bean.OpenVipBean;
import com.pelvavex.youti.app.bean.OpenVipDataBean;
import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.bean.UserInfoBean;
import com.pelvavex.youti.app.control.OpenVipControl;
import com.pelvavex.youti.app.interfaces.OpenVipIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.SpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.MyListView;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 开通vip
 */

public class OpenVipActivity extends BaseActivity implements OpenVipIF {

    @BindView(R.id.recycleView)
    MyListView recycleView;
    @BindView(R.id.openVip)
    Button openVip;
    @BindView(R.id.examType)
    TextView examType;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rlExamTypes)
    RelativeLayout rlExamTypes;
    RelativeLayout twentyFourHundred;
    private List<OpenVipDataBean> openVipDataBeans;
    private OpenVipAdapter openVipAdapter;
    /**
     * price starts empty but productId starts null. Both are set from the first plan when data
     * arrives, and again from each tapped plan. Ordering goes ahead only when both are non-empty.
     */
    private String productId, price = "";
    private MyProgressDialog mDialog;
    /**
     * types and examIds are parallel arrays, so one index gives both a category's display name and
     * its exam id. For example, index 2 pairs 基金从业题库VIP with 17680.
     */
    private String[] types = {"银行招聘考试题库VIP", "农信社考试题库VIP", "基金从业题库VIP", "证券从业题库VIP", "银行从业题库VIP"};
    private String[] examIds = {"1008", "1011", "17680", "1010", "1009"};

    /**
     * Index into types for the stored exam; it is -1 until loadData reads the user record, and it
     * must then be 0 to 4.
     */
    int examPostion = -1;
    public String examTypeName = "";
    private String examId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_openvip;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered so that OrderDetailActivity's loops can finish this screen along with the
        // other registered payment screens.
        ActivityCollector.payActivities.add(this);
        mDialog = new MyProgressDialog(this);
        openVip.setBackground(getResources().getDrawable(R.drawable.openvip_btn_selector));

        // Updates the product id, the price and the adapter's highlight together, so the plan
        // shown as selected is the one that gets ordered.
        recycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OpenVipDataBean openVipDataBean = openVipDataBeans.get(position);
                productId = openVipDataBean.getProduct_id();
                price = openVipDataBean.getPrice();
                openVipAdapter.setSelectPosition(position);
            }
        });
    }

    @Override
    protected void loadData() {
        // With no user record for the stored phone, no plans are requested and productId stays
        // null, so the open button only shows the choose-a-product toast.
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(this));
        if (userData != null) {
            examId = userData.getExamId();
            examPostion = userData.getExamPostion();
            examTypeName = types[examPostion];
            examType.setText(types[examPostion]);
            mDialog.showDialog();
            // The dialog shown above is closed by whichever of setOpenVipData or requestError
            // answers this request.
            new OpenVipControl(this, this, examId);
        }
    }

    @OnClick({R.id.headBack, R.id.openVip, R.id.vipServiceAgreement, R.id.cancelSelect, R.id.switchExamType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                this.finish();
                break;
            case R.id.switchExamType:
                rlExamTypes.setVisibility(View.VISIBLE);
                final OpenVipSelectExamAdapter adapter;
                // The category dialog highlights the last category picked in it, or the stored
                // exam when nothing has been picked yet.
                if (selectPosition != -1) {
                    adapter = new OpenVipSelectExamAdapter(this, types, selectPosition);
                } else {
                    adapter = new OpenVipSelectExamAdapter(this, types, examPostion);
                }
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Switching category requests plans for the new exam id. productId and
                        // price keep the old plan until setOpenVipData replaces them with the new
                        // first plan.
                        selectPosition = position;
                        adapter.setExamPosition(position);
                        examId = examIds[position];
                        examTypeName = types[position];
                        examType.setText(examTypeName);
                        mDialog.showDialog();
                        rlExamTypes.setVisibility(View.GONE);
                        new OpenVipControl(OpenVipActivity.this, OpenVipActivity.this, examId);
                    }
                });
                break;
            case R.id.openVip:
                // Without cached user info the VIP check is skipped. With it, only entries under
                // power key "2" are examined.
                String userInfoData = (String) SpUtil.get(this, "user_info_data", "");
                LogUtil.e("userInfoData", "====" + userInfoData);
                if (!TextUtils.isEmpty(userInfoData)) {
                    long currentTime = System.currentTimeMillis();

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(userInfoData, UserInfoBean.class);
                    // Each value of power maps exam ids to expiry strings that are parsed below as
                    // yyyy-MM-dd.
                    HashMap<String, HashMap<String, String>> power = userInfoBean.getPower();
                    if (power != null) {
                        for (String powerKey : power.keySet()) {
                            HashMap<String, String> powerMap = power.get(powerKey);
                            for (String typeLevelKey : powerMap.keySet()) {
                                String enterTime = powerMap.get(typeLevelKey);
                                LogUtil.e("userType", "===" + typeLevelKey + " userValidaty===" + enterTime);
                                if (TextUtils.equals("2", powerKey)) {
                                    LogUtil.e("userType", "====" + typeLevelKey);
                                    LogUtil.e("examId", "====" + examId);
                                    // For the selected exam, an expiry date later than now stops
                                    // the order with a toast; an expiry already past falls through
                                    // to the normal order step.
                                    if (TextUtils.equals(typeLevelKey, examId)) {
                                        Date parse = null;
                                        try {
                                            parse = format.parse(enterTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        long selectTime = parse.getTime();
                                        if (currentTime < selectTime) {
                                            new ToastUtil(this, "您已经是该考试的vip了");
                                            // This break leaves only the loop over exam ids; the
                                            // loop over power keys carries on.
                                            break;
                                        }
                                        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(productId)) {
                                            Intent intent = new Intent();
                                            intent.putExtra("productId", productId);
                                            intent.putExtra("title", examTypeName);
                                            intent.putExtra("price", price);
                                            intent.putExtra("examId", examId);
                                            intent.setClass(this, MyOrderActivity.class);
                                            startActivity(intent);
                                        } else {
                                            new ToastUtil(OpenVipActivity.this, "请选择要开通的商品");

                                        }
                                        break;
                                    } else {
                                        LogUtil.e("elseelse", "====elseelse");
                                        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(productId)) {
                                            Intent intent = new Intent();
                                            intent.putExtra("productId", productId);
                                            intent.putExtra("title", examTypeName);
                                            intent.putExtra("price", price);
                                            intent.putExtra("examId", examId);
                                            intent.setClass(this, MyOrderActivity.class);
                                            startActivity(intent);
                                            break;
                                        } else {
                                            new ToastUtil(OpenVipActivity.this, "请选择要开通的商品");

                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // No cached user info, so order directly once a plan is selected.
                    if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(productId)) {
                        Intent intent = new Intent();
                        intent.putExtra("productId", productId);
                        intent.putExtra("title", examTypeName);
                        intent.putExtra("price", price);
                        intent.putExtra("examId", examId);
                        intent.setClass(this, MyOrderActivity.class);
                        startActivity(intent);
                    } else {
                        new ToastUtil(OpenVipActivity.this, "请选择要开通的商品");
                    }
                }
                break;
            case R.id.vipServiceAgreement:
                Intent intent = new Intent();
                intent.setClass(this, VipServiceAgreementActivity.class);
                startActivity(intent);

                break;
            case R.id.cancelSelect:
                rlExamTypes.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void requestError() {
        // Hides the whole plan area on network failure; productId and price keep whatever was
        // selected before.
        mDialog.dismissDialog();
        new ToastUtil(this, "网络连接失败,请检查网络设置");
        llData.setVisibility(View.GONE);
    }

    @Override
    public void setOpenVipData(OpenVipBean openVipBean) {
        mDialog.dismissDialog();
        String flag = openVipBean.getFlag();
        // Flag "1" carries plans, and the first one is preselected and becomes the default order.
        // Flag "2" means there are no plans. Any other flag leaves the view as it was.
        if (TextUtils.equals("1", flag)) {
            openVipDataBeans = openVipBean.getData().getData();
            llData.setVisibility(View.VISIBLE);
            openVipAdapter = new OpenVipAdapter(this, openVipDataBeans);
            openVipAdapter.setSelectPosition(0);
            productId = openVipDataBeans.get(0).getProduct_id();
            price = openVipDataBeans.get(0).getPrice();
            recycleView.setAdapter(openVipAdapter);
        } else if (TextUtils.equals("2", flag)) {

            new ToastUtil(this, "暂无数据");
            llData.setVisibility(View.GONE);

        }
    }

    /**
     * Position last picked in the category dialog; -1 means none picked, so the dialog highlights
     * examPostion instead.
     */
    private int selectPosition = -1;
}
