/*
 * Binds the views of one order row to the fields of a MyOrderListAdapter.ViewHolder, and clears
 * them again. The constructor looks up each field in the row view by its resource id and casts it
 * to the field's widget type; Butterknife's required lookups throw when a view is missing. unbind
 * then nulls every field it set. It can run only once after construction, because a second call
 * finds the target already cleared and throws IllegalStateException.
 */
package com.pelvavex.youti.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private MyOrderListAdapter.ViewHolder target;

  @UiThread
  public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.payOrderStatusImg = Utils.findRequiredViewAsType(source, R.id.payOrderStatusImg, "field 'payOrderStatusImg'", ImageView.class);
    target.payOderStatus = Utils.findRequiredViewAsType(source, R.id.payOderStatus, "field 'payOderStatus'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.payName, "field 'payName'", TextView.class);
    target.payOrderNum = Utils.findRequiredViewAsType(source, R.id.payOrderNum, "field 'payOrderNum'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.payStatus, "field 'payStatus'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.selectImg, "field 'selectImg'", ImageView.class);
    // lineView is looked up without a cast, because the holder declares it as a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListAdapter.ViewHolder target = this.target;
    // The target is copied to a local and the field is nulled before clearing, so any later unbind
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payOrderStatusImg = null;
    target.payOderStatus = null;
    target.payPrice = null;
    target.payName = null;
    target.payOrderNum = null;
    target.payTime = null;
    target.payStatus = null;
    target.selectImg = null;
    target.lineView = null;
  }
}
