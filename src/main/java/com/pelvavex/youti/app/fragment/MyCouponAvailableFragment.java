/*
 * Shows the unused coupons from the activity-scoped CouponModel in a RecyclerView, and switches to
 * a no-data layout when there are none. The host activity is captured in onAttach and released in
 * onDetach. onCreateView binds the views, fetches the shared model and observes its unused-coupon
 * LiveData, building a new adapter on every non-empty emission.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.ViewModel.CouponModel;
import com.pelvavex.youti.app.adapter.CouponAdapter;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.WrapContentLinearLayoutManager;

public class MyCouponAvailableFragment extends Fragment {
  private AppCompatActivity activity;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.ll_nodata) LinearLayout llnodata;
  private CouponAdapter adapter;
  private CouponModel couponModel;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be an AppCompatActivity; any other host throws ClassCastException here.
    activity = (AppCompatActivity) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropped so the fragment keeps no reference to an activity it has left.
    activity = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_coupon,null);
    ButterKnife.bind(this,view);
    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
    // Scoping the model to the activity means every fragment in the same activity that asks for
    // CouponModel gets this same instance and its data.
    couponModel = ViewModelProviders.of(activity).get(CouponModel.class);
    // With the fragment as lifecycle owner, updates arrive only while it is started, and the
    // observer is removed when it is destroyed.
    couponModel.getUnUsedCouponData().observe(this, couponlistbeans -> {
      LogUtil.e("返回的数据","===="+couponlistbeans);
      // Null and empty lists are treated alike: the list is hidden and ll_nodata is shown.
      if(couponlistbeans == null|| couponlistbeans.size()==0){
        recyclerView.setVisibility(View.GONE);
        llnodata.setVisibility(View.VISIBLE);
      }else{
        recyclerView.setVisibility(View.VISIBLE);
        llnodata.setVisibility(View.GONE);
        // Each emission replaces the adapter with a new one, built with mode 1; the expired and
        // used coupon fragments pass 2 and 0.
        adapter = new CouponAdapter(activity,couponlistbeans,CouponAdapter.UNUSEDCOUPON);
        recyclerView.setAdapter(adapter);
      }
    });
    return view;
  }
}
