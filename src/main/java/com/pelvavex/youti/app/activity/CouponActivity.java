/*
 * Shows the user's coupons under three tabs (unused, used, expired), each a fragment in the
 * container R.id.fm. initData creates all three fragments but only adds the first; the others are
 * added on their first tab click and are afterwards just shown or hidden. fragmentList records
 * which fragments have been added. getCouponData fetches coupon data on every onResume and posts
 * it to the shared CouponModel, whose three LiveData values feed whatever observes them. The first
 * tab's title shows the unused count.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.ViewModel.CouponModel;
import com.pelvavex.youti.app.bean.TicketInfoBean;
import com.pelvavex.youti.app.fragment.MyCouponAvailableFragment;
import com.pelvavex.youti.app.fragment.MyCouponExpireFragment;
import com.pelvavex.youti.app.fragment.MyCouponNotAvailableFragment;
import com.pelvavex.youti.app.http.HttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class CouponActivity extends AppBaseActivity {
    @BindView(R.id.nopay)
    TextView nopay;
    @BindView(R.id.payed)
    TextView payed;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * All three fragments are created in initData and are non-null from then on; only membership
     * in fragmentList says whether one has been added to the container.
     */
    private MyCouponAvailableFragment available;
    private MyCouponNotAvailableFragment notavailable;
    private MyCouponExpireFragment expired;
    private List<Fragment> fragmentList;

    private CouponModel couponModel;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the model to this activity, so any fragment that asks
        // for it with the activity as owner gets the same instance and its data.
        couponModel = ViewModelProviders.of(this).get(CouponModel.class);
        nopay.setSelected(true);
        fragmentList = new ArrayList<>();
        available = new MyCouponAvailableFragment();
        notavailable = new MyCouponNotAvailableFragment();
        expired = new MyCouponExpireFragment();
        fragmentList.add(available);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fm, available);
        // Only the first tab's fragment is added and shown here; the first tab was marked selected
        // above.
        transaction.show(available);
        transaction.commit();
    }

    /**
     * Fetching here rather than in initData reloads the coupon lists and count every time the
     * activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCouponData();
    }

    @OnClick({R.id.nopay, R.id.payed, R.id.cancel, R.id.iv_head_back, R.id.btn_bind_coupon, R.id.btn_convert_course})
    public void onClick(View view) {
        // Each case must commit this transaction itself; the back and default cases leave it
        // uncommitted.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.nopay:
                // hideFragments hides every fragment and clears all three tab selections, so after
                // each tab click exactly one tab is selected and one fragment shown.
                hideFragments(transaction);
                nopay.setSelected(true);
                transaction.show(available);
                transaction.commit();
                break;
            case R.id.payed:
                hideFragments(transaction);
                payed.setSelected(true);
                // A fragment may be added to a manager only once, so this check stops a second
                // click on the tab from adding it again.
                if (!fragmentList.contains(notavailable)) {
                    transaction.add(R.id.fm, notavailable);
                    transaction.show(notavailable);
                    transaction.commit();
                    fragmentList.add(notavailable);
                } else {
                    transaction.show(notavailable);
                    transaction.commit();
                }
                break;
            case R.id.cancel:
                hideFragments(transaction);
                cancel.setSelected(true);
                if (!fragmentList.contains(expired)) {
                    transaction.add(R.id.fm, expired);
                    transaction.show(expired);
                    transaction.commit();
                    fragmentList.add(expired);
                } else {
                    transaction.show(expired);
                    transaction.commit();
                }
                break;
            case R.id.iv_head_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Works on the caller's transaction and does not commit it; the caller shows the chosen
     * fragment in the same transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (null != notavailable) transaction.hide(notavailable);
        if (null != available) transaction.hide(available);
        if (null != expired) transaction.hide(expired);
        cancel.setSelected(false);
        nopay.setSelected(false);
        payed.setSelected(false);
    }

    /**
     * 优惠卷列表
     */
    private void getCouponData() {
        // mLoadDialog comes from the base class, and each branch of the observer below dismisses
        // it.
        mLoadDialog.showDialog();
        HttpClientManager
                .couponGetList(this, new FormBody.Builder())
                .compose(RxLifecycleUtils.bindToLifecycle(CouponActivity.this))
                .subscribe(new NetObserver<TicketInfoBean>() {
                    @Override
                    public void onResponse(String msg, TicketInfoBean data) {
                        super.onResponse(msg, data);
                        mLoadDialog.dismissDialog();
                        // postValue hands each list to its LiveData, which delivers it to
                        // observers on the main thread.
                        couponModel.getUnUsedCouponData().postValue(data.getUnused());
                        couponModel.getUsedCouponData().postValue(data.getUsed());
                        couponModel.getExpireData().postValue(data.getExpire());
                        // Only the unused tab shows a count; for example, three unused coupons
                        // give the label 未使用(3).
                        nopay.setText("未使用" + "(" + data.getUnused().size() + ")");
                    }

                    // A server error posts nothing, so the model keeps its last lists and the tabs
                    // keep showing them.
                    @Override
                    public void onError(int errCode, String errMsg) {
                        ToastUtils.showShort(errMsg);
                        mLoadDialog.dismissDialog();
                    }

                    // A network failure posts null to all three values, so observers receive null
                    // rather than an empty list.
                    @Override
                    public void onNetError() {
                        mLoadDialog.dismissDialog();
                        couponModel.getUnUsedCouponData().postValue(null);
                        couponModel.getUsedCouponData().postValue(null);
                        couponModel.getExpireData().postValue(null);
                    }
                });

    }
}
