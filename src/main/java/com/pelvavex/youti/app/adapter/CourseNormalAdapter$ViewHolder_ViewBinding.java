/*
 * Binds the five views of a CourseNormalAdapter.ViewHolder from a course card layout and releases
 * them on unbind. The root is fetched as a plain View, and the others are checked against
 * ImageView or TextView. A missing or mistyped view fails during construction with a message
 * naming the field.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CourseNormalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseNormalAdapter.ViewHolder target;

  @UiThread
  public CourseNormalAdapter$ViewHolder_ViewBinding(CourseNormalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // layoutRoot needs no class check because the holder declares it as a plain View.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root_course, "field 'layoutRoot'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvTitle'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tvPeriod'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNormalAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPeriod = null;
    target.tvPrice = null;
  }
}
