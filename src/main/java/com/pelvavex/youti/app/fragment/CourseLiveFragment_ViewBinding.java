/*
 * Binds the three views of CourseLiveFragment from its inflated layout and clears them again on
 * unbind. The constructor uses findRequiredView and findRequiredViewAsType, which fail at bind
 * time if an id is missing or has the wrong type. Unbind may run only once: it nulls target, so a
 * second call throws IllegalStateException.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseLiveFragment_ViewBinding implements Unbinder {
  private CourseLiveFragment target;

  public CourseLiveFragment_ViewBinding(CourseLiveFragment target, View source) {
    this.target = target;

    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.srl_course_live, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.rvCourseLive = Utils.findRequiredViewAsType(source, R.id.rv_course_live, "field 'rvCourseLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoData = null;
    target.layoutRefresh = null;
    target.rvCourseLive = null;
  }
}
