/*
 * Stores the ListView and SmartRefreshLayout found by id in source into CoursePayFragment's
 * recycleView and refresh fields, and unbind nulls them. The field named recycleView holds a
 * ListView. Either lookup throws IllegalStateException if the id is missing or the view has
 * another type.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CoursePayFragment's views, as ButterKnife's annotation processor would (this build runs
 * none).
 */
public class CoursePayFragment_ViewBinding implements Unbinder {
  private CoursePayFragment target;

  @UiThread
  public CoursePayFragment_ViewBinding(CoursePayFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null the fragment stops referencing the views, and calling unbind
    // again throws.
    target.recycleView = null;
    target.refresh = null;
  }
}
