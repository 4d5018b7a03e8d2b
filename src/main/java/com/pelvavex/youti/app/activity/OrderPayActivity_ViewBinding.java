/*
 * Binds OrderPayActivity's title, the two payment-method images and the price text from a root
 * view. Taps on headBack, aliPay, wxPay and confirmPay all go to the single onViewClicked, which
 * switches on the view id. The four view fields keep each click source only so unbind can detach
 * its listener. unbind clears target first and throws if it is called again.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View view7f09022f;

  private View view7f090066;

  private View view7f090816;

  private View view7f09012f;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // With only the activity given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.aliImg = Utils.findRequiredViewAsType(source, R.id.aliImg, "field 'aliImg'", ImageView.class);
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wxImg, "field 'wxImg'", ImageView.class);
    // The layout id tvOrderPrice fills the field mTvOrderPrice, so the description string names
    // the field, not the id.
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'mTvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliPay, "method 'onViewClicked'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxPay, "method 'onViewClicked'");
    view7f090816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmPay, "method 'onViewClicked'");
    view7f09012f = view;
    // confirmPay uses the same debounced listener as the other buttons, so quick repeated taps on
    // it are collapsed before onViewClicked starts a payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.aliImg = null;
    target.wxImg = null;
    target.mTvOrderPrice = null;

    // Listeners are cleared before the fields are nulled, since these fields are the only handles
    // to those views here.
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090816.setOnClickListener(null);
    view7f090816 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
  }
}
