/*
 * Connects the fields of a LiveCourseViewHolder to the views in a course card layout and can later
 * disconnect them. The constructor looks up each view id in source and stores the view on the
 * target. It fails with a message naming the field when a view is missing or has the wrong class.
 * unbind clears the holder reference first and then nulls every field, so it can succeed only once
 * per binding.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CourseLiveAdapter$LiveCourseViewHolder_ViewBinding implements Unbinder {
  private CourseLiveAdapter.LiveCourseViewHolder target;

  /**
   * Must run on the UI thread. layoutRoot is looked up as a plain View; every other view is
   * checked against its widget class.
   */
  @UiThread
  public CourseLiveAdapter$LiveCourseViewHolder_ViewBinding(
      CourseLiveAdapter.LiveCourseViewHolder target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_live_item_root, "field 'layoutRoot'");
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_tile, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.rvLiveTeacher = Utils.findRequiredViewAsType(source, R.id.rv_live_teacher, "field 'rvLiveTeacher'", RecyclerView.class);
    target.tvLivePrice = Utils.findRequiredViewAsType(source, R.id.tv_live_price, "field 'tvLivePrice'", TextView.class);
    target.tvLiveStudent = Utils.findRequiredViewAsType(source, R.id.tv_live_student_num, "field 'tvLiveStudent'", TextView.class);
    target.llLiveStatus = Utils.findRequiredViewAsType(source, R.id.ll_live_status, "field 'llLiveStatus'", LinearLayout.class);
    target.ivLiveStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'ivLiveStatus'", ImageView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveAdapter.LiveCourseViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the inflated views.
    target.layoutRoot = null;
    target.tvLiveTitle = null;
    target.tvLiveTime = null;
    target.rvLiveTeacher = null;
    target.tvLivePrice = null;
    target.tvLiveStudent = null;
    target.llLiveStatus = null;
    target.ivLiveStatus = null;
    target.tvLiveStatus = null;
  }
}
