// Generated code from Butter Knife, as its annotation processor writes it for CourseCollectFragment
// (the build runs no annotation processor).
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills CourseCollectFragment's list, refresh layout and empty-state layout fields from source by
 * id. It sets no click listeners, so unbind only has fields to clear.
 */
public class CourseCollectFragment_ViewBinding implements Unbinder {
  private CourseCollectFragment target;

  public CourseCollectFragment_ViewBinding(CourseCollectFragment target, View source) {
    this.target = target;

    // The lv field is a RecyclerView, and findRequiredViewAsType throws IllegalStateException if
    // the view under R.id.lv is missing or has another type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind throws, because target is already null.
    this.target = null;

    target.lv = null;
    target.refresh = null;
    target.llNoData = null;
  }
}
