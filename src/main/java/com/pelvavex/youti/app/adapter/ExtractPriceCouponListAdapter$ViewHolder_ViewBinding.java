/*
 * Assigns all ten fields of the ExtractPriceCouponListAdapter row holder from the row view by
 * resource id, and clears them in unbind. Typed lookups fail at bind time when an id is missing or
 * the view's class differs from the field type. This holds even for fields that show never
 * touches, so the coupon layout must keep every one of these ids. After unbind the holder keeps no
 * view references, and the binding keeps no holder.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ExtractPriceCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtractPriceCouponListAdapter.ViewHolder target;

  public ExtractPriceCouponListAdapter$ViewHolder_ViewBinding(ExtractPriceCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvAmount'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCondition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvDate'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_coupon_integral, "field 'tvIntegral'", TextView.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btn_coupon_option, "field 'btnOption'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_coupon_status, "field 'ivStatus'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_coupon_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit, "field 'tvLimit'", TextView.class);
    // The two dividers are plain View fields, so findRequiredView only checks that the id exists
    // and does no type cast.
    target.dividerLeft = Utils.findRequiredView(source, R.id.view_divider_left, "field 'dividerLeft'");
    target.dividerRight = Utils.findRequiredView(source, R.id.view_divider_right, "field 'dividerRight'");
  }

  @Override
  public void unbind() {
    ExtractPriceCouponListAdapter.ViewHolder target = this.target;
    // Stops a double unbind: the target is already null after the first call, so the second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvCondition = null;
    target.tvDate = null;
    target.tvIntegral = null;
    target.btnOption = null;
    target.ivStatus = null;
    target.rlBottom = null;
    target.tvLimit = null;
    target.dividerLeft = null;
    target.dividerRight = null;
  }
}
