/*
 * Bottom sheet that lists the available coupons and lets the user pick at most one. The selected
 * index is kept in an AtomicInteger read from the arguments and is updated in place, where -1
 * means no coupon. Opening the sheet stores a snapshot of that index. Confirm keeps the new choice
 * and calls onUIFlash, while close writes the snapshot back so that taps made in the sheet are
 * undone. onCreateView must run initView before initData, because initData uses the adapter and
 * the present text view.
 */
package com.pelvavex.youti.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.CouponListAdapter;
import com.pelvavex.youti.app.bean.UsedTicket;
import com.pelvavex.youti.app.utils.DeviceUtils;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @describe 优惠券列表
 */

public class CouponListDialogFragment extends BaseFullBottomSheetFragment {
    @BindView(R.id.present)
    TextView present;
    private List<UsedTicket> available = new ArrayList<>();
    @BindView(R.id.rv_exchange_coupon)
    RecyclerView rvIntegral;
    private CouponListAdapter mCouponAdapter;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Selected coupon index, or -1 for none. It is read from the arguments only while it is still
     * null and is changed with set, so anyone holding the same object sees the choice.
     */
    private AtomicInteger currentPosition;
    /**
     * Value of currentPosition when the sheet opened; closeCouponList restores it.
     */
    private AtomicInteger prePosition;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    /**
     * Both values are stored as Serializable arguments under the keys that initData reads back.
     */
    public static CouponListDialogFragment newInstance(ArrayList<UsedTicket> available, AtomicInteger position) {
        Bundle args = new Bundle();
        args.putSerializable("available", available);
        args.putSerializable("currentPosition", position);
        CouponListDialogFragment fragment = new CouponListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the arguments so an existing instance can be reused. If initData has already run,
     * it keeps the earlier currentPosition object, because it reads that key only while the field
     * is null.
     */
    public void setData(ArrayList<UsedTicket> available, AtomicInteger position) {
        Bundle args = new Bundle();
        args.putSerializable("available", available);
        args.putSerializable("currentPosition", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_coupon_list, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        // Fixes the content height at two thirds of the screen; for example, a 1920 px screen
        // gives 1280 px.
        rl_content.getLayoutParams().height = DeviceUtils.getScreenHeight() * 2 / 3;
        mCouponAdapter = new CouponListAdapter(getContext(), available);
        rvIntegral.setLayoutManager(new LinearLayoutManager(getContext()));
        rvIntegral.setAdapter(mCouponAdapter);
        // Single-choice toggle: tapping the selected coupon clears it and sets -1, and tapping
        // another coupon selects it and deselects all the rest. For example, with coupon 1
        // selected among three, tapping coupon 2 leaves only coupon 2 selected and sets
        // currentPosition to 2.
        mCouponAdapter.setOnItemClickListener((view, position, o) -> {
            for (int i = 0; i < available.size(); i++) {
                UsedTicket ticket = available.get(i);
                if (i == position) {
                    ticket.setSelect(!ticket.isSelect());
                    if (ticket.isSelect()) {
                        currentPosition.set(position);
                    } else {
                        currentPosition.set(-1);
                    }
                } else {
                    ticket.setSelect(false);
                }
            }
            if (currentPosition.get() >= 0) {
                present.setText("已选中推荐优惠，使用优惠券1张，共抵扣￥" + available.get(currentPosition.get()).getParvalue());
            } else {
                present.setText("未选择优惠券");
            }
            mCouponAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Copies the argument list into available instead of replacing it, because the adapter was
     * built around that same list object. It then marks as selected only the index equal to
     * currentPosition.
     */
    private void initData() {
        Bundle args = getArguments();
        ArrayList<UsedTicket> list = (ArrayList<UsedTicket>) args.getSerializable("available");
        if (currentPosition == null) {
            currentPosition = (AtomicInteger) args.getSerializable("currentPosition");
        }
        // Taken before any tap so that close can undo the taps.
        prePosition = new AtomicInteger(currentPosition.get());
        available.clear();
        available.addAll(list);
        for (int i = 0; i < available.size(); i++) {
            if (i == currentPosition.get()) {
                available.get(i).setSelect(true);
            } else {
                available.get(i).setSelect(false);
            }
        }
        if (currentPosition.get() >= 0) {
            present.setText("已选中推荐优惠，使用优惠券1张，共抵扣￥" + available.get(currentPosition.get()).getParvalue());
        } else {
            present.setText("");
        }
        mCouponAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_close, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                confirmCouponList();
                break;
            case R.id.iv_close:
                closeCouponList();
                break;
        }
    }

    /**
     * Dismisses the sheet and leaves currentPosition as chosen; without a listener it only
     * dismisses.
     */
    private void confirmCouponList() {
        dismissAllowingStateLoss();
        if (onUIFlashListener != null) {
            onUIFlashListener.onUIFlash();
        }
    }

    /**
     * Only the index is reverted here; the tickets' select flags are recomputed from
     * currentPosition the next time initData runs.
     */
    private void closeCouponList() {
        dismissAllowingStateLoss();
        LogUtil.e("closeCouponList", "" + prePosition.get());
        currentPosition.set(prePosition.get());
    }

    private OnUIFlashListener onUIFlashListener;

    public interface OnUIFlashListener {
        void onUIFlash();
    }

    public void setOnUIFlashListener(OnUIFlashListener listener) {
        onUIFlashListener = listener;
    }
}
