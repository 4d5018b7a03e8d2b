/*
 * Looks up each UnUsedHolder view by its id in the row and assigns it to the matching holder
 * field, then clears them all again on request. Construction does the binding. unbind reverses it
 * once and refuses any later call.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * Keeps the holder only until unbind, and a null value means the binding has been released.
 */
public class CouponAdapter$UnUsedHolder_ViewBinding implements Unbinder {
  private CouponAdapter.UnUsedHolder target;

  public CouponAdapter$UnUsedHolder_ViewBinding(CouponAdapter.UnUsedHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so a layout change shows up as soon as a row is first created.
    target.moneyIconTv = Utils.findRequiredViewAsType(source, R.id.moneyIconTv, "field 'moneyIconTv'", TextView.class);
    target.moneyNumTv = Utils.findRequiredViewAsType(source, R.id.moneyNumTv, "field 'moneyNumTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.couponBt = Utils.findRequiredViewAsType(source, R.id.couponBt, "field 'couponBt'", TextView.class);
    target.useInfoTv = Utils.findRequiredViewAsType(source, R.id.useInfoTv, "field 'useInfoTv'", TextView.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
    target.usedImg = Utils.findRequiredViewAsType(source, R.id.usedImg, "field 'usedImg'", ImageView.class);
    // These two stay plain View, so only their presence is checked, not their type.
    target.line_left = Utils.findRequiredView(source, R.id.line_left, "field 'line_left'");
    target.line_right = Utils.findRequiredView(source, R.id.line_right, "field 'line_right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.UnUsedHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyIconTv = null;
    target.moneyNumTv = null;
    target.titleTv = null;
    target.dateTv = null;
    target.couponBt = null;
    target.useInfoTv = null;
    target.baseLayout = null;
    target.usedImg = null;
    target.line_left = null;
    target.line_right = null;
  }
}
