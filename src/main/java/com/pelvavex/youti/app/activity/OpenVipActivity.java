/*
 * Lists VIP products for the user's exam type and sends the chosen product to the order screen.
 * initData sets the button text for a first purchase or a renewal, works out which exam id to buy
 * for, and starts OpenVipControl. That request answers through setOpenVipData or requestError.
 * Tapping a list row updates productId and price, and the purchase click passes these on to
 * MyOrderActivity. The first product is selected by default as soon as data arrives.
 */
package com.pelvavex.youti.app.activity;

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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.commonsdk.utils.ExamTypeHelper;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.OpenVipAdapter;
import com.pelvavex.youti.app.bean.OpenVipBean;
import com.pelvavex.youti.app.bean.OpenVipDataBean;
import com.pelvavex.youti.app.control.OpenVipControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.OpenVipIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.view.MyListView;

import java.util.List;

/**
 * @描述：  开通会员界面
 */
public class OpenVipActivity extends AppBaseActivity implements OpenVipIF {
    @BindView(R.id.listView)
    ListView listView;
    private OpenVipAdapter openVipAdapter;
    @BindView(R.id.openVip)
    Button openVip;
    /**
     * Set together with price from the first product on load and from each tapped row; the
     * purchase click refuses to continue while either is empty.
     */
    private String productId;
    private String price = "";
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.recycleView)
    MyListView recycleView;
    @BindView(R.id.rlExamTypes)
    RelativeLayout rlExamTypes;
    @BindView(R.id.expiryTime)
    TextView expiryTime;
    @BindView(R.id.examType)
    TextView examType;
    private MyProgressDialog mDialog;
    private String examId;
    public String examTypeName = "";
    public long vipValidatyTime;
    private long currentTimeMillis;
    private boolean isRenew;
    private String vipValidaty = "";
    private List<OpenVipDataBean> openVipDataBeans;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_openvip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.translate));
        isRenew = getIntent().getBooleanExtra("isRenew", false);
        vipValidaty = getIntent().getStringExtra("vipValidaty");
        // A renewal shows the expiry date only when one was passed in; a first purchase always
        // hides it.
        if (isRenew) {
            if (TextUtils.isEmpty(vipValidaty)) {
                expiryTime.setVisibility(View.GONE);
            } else {
                expiryTime.setVisibility(View.VISIBLE);
                expiryTime.setText("有效期至" + vipValidaty);
            }
            openVip.setText("续费");
        } else {
            expiryTime.setVisibility(View.GONE);
            openVip.setText("立即开通");
        }
        mDialog = new MyProgressDialog(this);
        openVip.setBackground(getResources().getDrawable(R.drawable.openvip_btn_selector));
        recycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // openVipDataBeans is filled only by a successful load, so taps depend on the list
                // having been loaded first.
                OpenVipDataBean openVipDataBean = openVipDataBeans.get(position);
                productId = openVipDataBean.getProduct_id();
                price = openVipDataBean.getPrice();
                openVipAdapter.setSelectPosition(position);
            }
        });

        String userName = UserInfoUtil.getUserName();
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(userName);
        if (userData != null) {
            ExamTypeHelper.ExamType examTypes = ExamTypeHelper.getExamType(userData.getExamId());
            // Exam types with VIP type 1 and a non-empty parent id are sold under the parent exam,
            // so both the name shown and the request use the parent's id.
            if (examTypes.getVipType() == 1 && !TextUtils.isEmpty(examTypes.getParentId())) {
                examId = examTypes.getParentId();
            } else {
                examId = examTypes.getExamId();
            }



            ExamTypeHelper.ExamType examTypeBean = ExamTypeHelper.getExamType(examId);
            examTypeName = examTypeBean.getExamName();
            examType.setText(examTypeName + "考试题库VIP");
            mDialog.showDialog();
            // The request starts only when a user record exists; without one the dialog is never
            // shown and the product list stays unloaded.
            new OpenVipControl(this, this, examId);
        }
    }

    @OnClick({R.id.headBack, R.id.openVip, R.id.vipServiceAgreement, R.id.cancelSelect, R.id.openVip1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.openVip:

                // The user record is looked up again on every tap, so logging in after the screen
                // opened is picked up.
                String userName = UserInfoUtil.getUserName();
                TableOfUserinfoBean userData = GreenDaoUtil.getUserData(userName);
                if (userData != null) {
                    if (TextUtils.isEmpty(price) || TextUtils.isEmpty(productId)) {
                        ToastUtils.showShort("请选择要开通的商品");
                        return;
                    }
                    Intent intent = new Intent(OpenVipActivity.this, MyOrderActivity.class);
                    intent.putExtra("productId", productId);
                    // The exam name goes to the order screen as its title, next to the product id,
                    // price and exam id of the current selection.
                    intent.putExtra("title", examTypeName);
                    intent.putExtra("price", price);
                    intent.putExtra("examId", examId);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.vipServiceAgreement:
                Intent service = new Intent();
                service.setClass(this, VipServiceAgreementActivity.class);
                startActivity(service);
                break;
            case R.id.cancelSelect:
                rlExamTypes.setVisibility(View.GONE);
                break;
            case R.id.openVip1:

                break;
        }
    }

    @Override
    public void requestError() {
        // A failed load hides the whole product area, and nothing here retries the request.
        mDialog.dismissDialog();
        ToastUtils.showShort("网络连接失败,请检查网络设置");
        llData.setVisibility(View.GONE);
    }

    @Override
    public void setOpenVipData(OpenVipBean openVipBean) {
        mDialog.dismissDialog();
        String flag = openVipBean.getFlag();
        // Flag "1" carries the product list and flag "2" means there are no products. Any other
        // flag only closes the dialog.
        if (TextUtils.equals("1", flag)) {
            openVipDataBeans = openVipBean.getData().getData();
            llData.setVisibility(View.VISIBLE);
            openVipAdapter = new OpenVipAdapter(OpenVipActivity.this, openVipDataBeans, examTypeName);
            // The first product is highlighted and its id and price are copied, so the user can
            // buy straight away without tapping a row.
            openVipAdapter.setSelectPosition(0);
            productId = openVipDataBeans.get(0).getProduct_id();
            price = openVipDataBeans.get(0).getPrice();
            recycleView.setAdapter(openVipAdapter);
        } else if (TextUtils.equals("2", flag)) {
            ToastUtils.showShort("暂无数据");
            llData.setVisibility(View.GONE);
        }
    }
}
