/*
 * Binds CouponActivity's three tab TextViews and routes clicks on the tabs, the header back button
 * and the bind and convert buttons to the activity's single onClick. Each clicked view is kept in
 * its own field so unbind can detach its listener; the three tab views are also stored on the
 * activity. All lookups are required, so all six ids must exist in the inflated layout.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * These six fields hold the clicked views in binding order: nopay, payed, cancel, iv_head_back,
   * btn_bind_coupon, btn_convert_course.
   */
  private View view7f09043c;

  private View view7f09047e;

  private View view7f0900e1;

  private View view7f0902bf;

  private View view7f0900aa;

  private View view7f0900ad;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both field and click target; castView checks that the view is a
    // TextView before it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.nopay, "field 'nopay' and method 'onClick'");
    target.nopay = Utils.castView(view, R.id.nopay, "field 'nopay'", TextView.class);
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payed, "field 'payed' and method 'onClick'");
    target.payed = Utils.castView(view, R.id.payed, "field 'payed'", TextView.class);
    view7f09047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids only receive clicks and are not stored on the activity, so the fields here
    // are their only references.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view7f0902bf = view;
    // Every listener delegates to the same onClick, which tells the views apart by id; debouncing
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_coupon, "method 'onClick'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_convert_course, "method 'onClick'");
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nopay = null;
    target.payed = null;
    target.cancel = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
