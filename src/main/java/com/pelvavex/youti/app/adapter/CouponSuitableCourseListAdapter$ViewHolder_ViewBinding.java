/*
 * Resolves every CouponSuitableCourseListAdapter.ViewHolder field from the row by id at
 * construction, and clears the fields together with the holder reference on unbind.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CouponSuitableCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound, and unbind sets it to null and uses that to detect a repeated
   * call.
   */
  private CouponSuitableCourseListAdapter.ViewHolder target;

  public CouponSuitableCourseListAdapter$ViewHolder_ViewBinding(
      CouponSuitableCourseListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, when the id is missing from the row
    // or the view is not of the given class, so a layout mismatch surfaces as soon as a holder is
    // created.
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.ivCourseStatus = Utils.findRequiredViewAsType(source, R.id.iv_course_status, "field 'ivCourseStatus'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvCoursePeriod = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tvCoursePeriod'", TextView.class);
    target.tvCourseExplain = Utils.findRequiredViewAsType(source, R.id.tv_course_explain, "field 'tvCourseExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSuitableCourseListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseImage = null;
    target.ivCourseStatus = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvOriginalPrice = null;
    target.tvCoursePeriod = null;
    target.tvCourseExplain = null;
  }
}
