/*
 * ButterKnife binder for TikuOrderDetailActivity. It finds each bound view under a root view,
 * assigns the activity's fields, and attaches debouncing listeners on the back, help and pay views
 * that forward to onViewClicked. unbind clears those fields and listeners exactly once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class TikuOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. unbind uses null to detect that it has already been called.
   */
  private TikuOrderDetailActivity target;

  private View nowPayView;
  private View headBackView;
  private View needHelpView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place.
   */
  public TikuOrderDetailActivity_ViewBinding(TikuOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TikuOrderDetailActivity_ViewBinding(final TikuOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.payOrderNum = Utils.findRequiredViewAsType(source, R.id.payOrderNum, "field 'payOrderNum'", TextView.class);
    target.llOderDetail = Utils.findRequiredViewAsType(source, R.id.llOderDetail, "field 'llOderDetail'", LinearLayout.class);
    // The pay button is both a field and a click source, so it is fetched once, type-checked with
    // castView, and reused for its listener.
    view = Utils.findRequiredView(source, R.id.nowPay, "field 'nowPay' and method 'onViewClicked'");
    target.nowPay = Utils.castView(view, R.id.nowPay, "field 'nowPay'", Button.class);
    nowPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    // The back and help views have no field; they are kept only so that unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.needHelp, "method 'onViewClicked'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TikuOrderDetailActivity target = this.target;
    // A repeated unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.orderNum = null;
    target.orderTime = null;
    target.orderName = null;
    target.orderPrice = null;
    target.payTime = null;
    target.payType = null;
    target.payOrderNum = null;
    target.llOderDetail = null;
    target.nowPay = null;
    target.llData = null;

    // Removing the listeners drops their captured reference to target, so the views no longer
    // reach the activity through them.
    nowPayView.setOnClickListener(null);
    nowPayView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;
  }
}
