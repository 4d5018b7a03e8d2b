/*
 * Looks up each view of a CourseExchangeListAdapter.ViewHolder by id in the row view and assigns
 * it to the matching holder field, then sets those fields back to null on unbind.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CourseExchangeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseExchangeListAdapter.ViewHolder target;

  public CourseExchangeListAdapter$ViewHolder_ViewBinding(CourseExchangeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has a different type, so both row layouts must contain all six ids.
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.ivCourseStatus = Utils.findRequiredViewAsType(source, R.id.iv_course_status, "field 'ivCourseStatus'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvCoursePeriod = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tvCoursePeriod'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseExchangeListAdapter.ViewHolder target = this.target;
    // Unbinding is allowed only once: target is cleared first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseImage = null;
    target.ivCourseStatus = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvOriginalPrice = null;
    target.tvCoursePeriod = null;
  }
}
