/*
 * Finds the root, check box and text views of a CourseFilterAdapter.ViewHolder by id, stores them
 * in its fields, and sets them back to null on unbind.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CourseFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseFilterAdapter.ViewHolder target;

  public CourseFilterAdapter$ViewHolder_ViewBinding(CourseFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // layoutRoot is looked up without a type check because it is held as a plain View, while the
    // other two views must be a CheckBox and a TextView.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.cbFilter = Utils.findRequiredViewAsType(source, R.id.cb_course_filter_item, "field 'cbFilter'", CheckBox.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_course_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseFilterAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.cbFilter = null;
    target.tvFilter = null;
  }
}
