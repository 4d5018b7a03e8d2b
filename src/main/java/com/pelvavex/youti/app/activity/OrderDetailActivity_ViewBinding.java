/*
 * Binds OrderDetailActivity's views from a root view into the activity's fields and routes taps on
 * payAgain, headBack and needHelp to its onViewClicked. unbind later reverses all of this. The
 * constructor must run after the activity's layout is set, because every lookup is required.
 * unbind may run only once, since it clears target and throws on a second call. The three view
 * fields keep the clickable views only so their listeners can be removed on unbind.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View view7f090472;

  private View view7f09022f;

  private View view7f09042c;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.messageStatus = Utils.findRequiredViewAsType(source, R.id.messageStatus, "field 'messageStatus'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.payOrderNum = Utils.findRequiredViewAsType(source, R.id.payOrderNum, "field 'payOrderNum'", TextView.class);
    target.rlOderDetail = Utils.findRequiredViewAsType(source, R.id.rlOderDetail, "field 'rlOderDetail'", RelativeLayout.class);
    // payAgain is looked up once and serves both as a field and as a click source, which is why
    // its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.payAgain, "field 'payAgain' and method 'onViewClicked'");
    target.payAgain = Utils.castView(view, R.id.payAgain, "field 'payAgain'", TextView.class);
    view7f090472 = view;
    // Each listener forwards the tapped view itself, so onViewClicked tells the three buttons
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.needHelp, "method 'onViewClicked'");
    view7f09042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.imgStatus = null;
    target.messageStatus = null;
    target.orderTime = null;
    target.orderNum = null;
    target.orderName = null;
    target.orderPrice = null;
    target.lineView = null;
    target.payTime = null;
    target.payType = null;
    target.payOrderNum = null;
    target.rlOderDetail = null;
    target.payAgain = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer refer to the activity.
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
  }
}
