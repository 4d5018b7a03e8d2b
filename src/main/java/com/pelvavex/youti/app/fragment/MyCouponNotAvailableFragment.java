/*
 * Shows the coupons from CouponModel's used-coupon LiveData in a RecyclerView, and switches to a
 * no-data layout when there are none. The host activity is captured in onAttach and released in
 * onDetach. onCreateView binds the views, fetches the activity-scoped model and observes that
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

public class MyCouponNotAvailableFragment extends Fragment {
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
    // Scoping the model to the activity gives this fragment the same CouponModel instance as the
    // other coupon fragments in that activity.
    couponModel = ViewModelProviders.of(activity).get(CouponModel.class);
    // Updates arrive only while the fragment is started, and the observer is removed when the
    // fragment is destroyed.
    couponModel.getUsedCouponData().observe(this, couponlistbeans -> {
      LogUtil.e("MyCouponNotAvailableFragment","===="+couponlistbeans);
      // A null list and an empty list both hide the RecyclerView and show ll_nodata.
      if(couponlistbeans==null||couponlistbeans.size()==0){
        recyclerView.setVisibility(View.GONE);
        llnodata.setVisibility(View.VISIBLE);
      }else{
        recyclerView.setVisibility(View.VISIBLE);
        llnodata.setVisibility(View.GONE);
        // Each emission replaces the adapter with a new one, built with mode 0; the unused and
        // expired coupon fragments pass 1 and 2.
        adapter = new CouponAdapter(activity,couponlistbeans,CouponAdapter.USEDCOUPON);
        recyclerView.setAdapter(adapter);
      }
    });
    return view;
  }
}
