/*
 * Binds CourseNormalFragment's empty-state view, refresh layout and list by id from the inflated
 * layout, throwing if any is missing or of the wrong type. unbind nulls them and throws if it is
 * called twice.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseNormalFragment_ViewBinding implements Unbinder {
  private CourseNormalFragment target;

  public CourseNormalFragment_ViewBinding(CourseNormalFragment target, View source) {
    this.target = target;

    // layoutNoData is bound as a plain View, so no type check happens here, unlike the other two
    // fields.
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.srl_course_normal, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.rvCourseNormal = Utils.findRequiredViewAsType(source, R.id.rv_course_normal, "field 'rvCourseNormal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseNormalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoData = null;
    target.layoutRefresh = null;
    target.rvCourseNormal = null;
  }
}
