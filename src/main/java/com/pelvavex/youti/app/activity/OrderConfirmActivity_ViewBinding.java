/*
 * Wires OrderConfirmActivity to its layout: fourteen views go into the activity's fields, and
 * clicks on back, useState and submitOrder all go to onClick(View), which receives the clicked
 * view. The constructor finds every view under the given root and throws if one is missing or of
 * the wrong type. The three clicked views are kept here so unbind can remove their listeners.
 * unbind nulls target first, then the fields, then detaches the listeners; a second call throws.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.youti.app.R;

/**
 * Binds OrderConfirmActivity's views and clicks, as ButterKnife's annotation processor would (this build runs
 * none).
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;
  /**
   * view_back and view_useState are the same views as the activity's back and useState fields.
   * view_submitOrder is the only record of submitOrder, which has no field.
   */
  private View view_back;
  private View view_submitOrder;
  private View view_useState;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.courseHours = Utils.findRequiredViewAsType(source, R.id.courseHours, "field 'courseHours'", TextView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.coursePrice, "field 'coursePrice'", TextView.class);
    target.moneySymbol = Utils.findRequiredViewAsType(source, R.id.moneySymbol, "field 'moneySymbol'", TextView.class);
    target.courseEndTime = Utils.findRequiredViewAsType(source, R.id.courseEndTime, "field 'courseEndTime'", TextView.class);
    // Bound both as a field and as a click. findRequiredView fails if the id is absent, and
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run. That state is shared, so it also covers useState and submitOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    view = Utils.findRequiredView(source, R.id.useState, "field 'useState' and method 'onClick'");
    target.useState = Utils.castView(view, R.id.useState, "field 'useState'", TextView.class);
    view_useState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderArea = Utils.findRequiredViewAsType(source, R.id.orderArea, "field 'orderArea'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.userArea = Utils.findRequiredViewAsType(source, R.id.userArea, "field 'userArea'", EditText.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.userPhoneNum, "field 'userPhoneNum'", EditText.class);
    // submitOrder gets only a listener; the activity sees it only as p0 in onClick.
    view = Utils.findRequiredView(source, R.id.submitOrder, "method 'onClick'");
    view_submitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.courseName = null;
    target.courseHours = null;
    target.courseImg = null;
    target.coursePrice = null;
    target.moneySymbol = null;
    target.courseEndTime = null;
    target.back = null;
    target.register = null;
    target.useState = null;
    target.orderArea = null;
    target.userName = null;
    target.userArea = null;
    target.userPhoneNum = null;
    // Removing the listeners stops the anonymous listeners, which hold the activity, from calling
    // onClick after unbind.
    view_back.setOnClickListener(null);
    view_back = null;
    view_submitOrder.setOnClickListener(null);
    view_submitOrder = null;
    view_useState.setOnClickListener(null);
    view_useState = null;
  }
}
