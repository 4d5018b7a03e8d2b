/*
 * Assigns the CourseOrderListAdapter row holder's fields from the row view by resource id, and
 * clears them again in unbind. Utils.findRequiredViewAsType fails when an id is missing from the
 * layout or the view has another class, so layout ids and field types must match. After unbind the
 * holder keeps no view references.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CourseOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseOrderListAdapter.ViewHolder target;

  public CourseOrderListAdapter$ViewHolder_ViewBinding(CourseOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.llOrderDetail, "field 'llOrderDetail'", LinearLayout.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.courseValidate = Utils.findRequiredViewAsType(source, R.id.courseValidate, "field 'courseValidate'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.payStatus, "field 'payStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseOrderListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderDetail = null;
    target.orderNum = null;
    target.courseImg = null;
    target.courseTitle = null;
    target.courseValidate = null;
    target.payPrice = null;
    target.payStatus = null;
  }
}
