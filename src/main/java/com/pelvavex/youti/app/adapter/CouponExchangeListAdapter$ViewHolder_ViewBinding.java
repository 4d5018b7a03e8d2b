/*
 * Fills each CouponExchangeListAdapter.ViewHolder field with the view found under its id in the
 * row. unbind later clears them all and drops the holder.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * The holder reference also works as a flag, where non-null means bound.
 */
public class CouponExchangeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponExchangeListAdapter.ViewHolder target;

  public CouponExchangeListAdapter$ViewHolder_ViewBinding(CouponExchangeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the row or the view is not
    // of the requested class.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvAmount'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCondition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvDate'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_coupon_integral, "field 'tvIntegral'", TextView.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btn_coupon_option, "field 'btnOption'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivStatus'", ImageView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit, "field 'tvLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExchangeListAdapter.ViewHolder target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive the row without keeping its views referenced.
    target.tvAmount = null;
    target.tvCondition = null;
    target.tvDate = null;
    target.tvIntegral = null;
    target.btnOption = null;
    target.ivStatus = null;
    target.tvLimit = null;
  }
}
