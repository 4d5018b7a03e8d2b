/*
 * Binds MainActivity's view fields from a root view by resource id, and routes clicks on the four
 * tab views and the bottom cover to onViewClicked through debouncing listeners. It keeps its own
 * references to the clicked views so that unbind can detach their listeners and clear the
 * activity's fields, which it may do only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTvRefreshSubject;
  private View viewTvExamPaper;
  private View viewTvCourse;
  private View viewTvMine;
  private View viewBottomCover;

  /**
   * Uses the window's decor view as the root, so every id must be somewhere in the activity's
   * content.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw with the quoted description if the id is
    // missing or has the wrong type.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvRefreshSubject, "field 'tvRefreshSubject' and method 'onViewClicked'");
    target.tvRefreshSubject = Utils.castView(view, R.id.tvRefreshSubject, "field 'tvRefreshSubject'", TextView.class);
    viewTvRefreshSubject = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards the clicked
    // view to onViewClicked, which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExamPaper, "field 'tvExamPaper' and method 'onViewClicked'");
    target.tvExamPaper = Utils.castView(view, R.id.tvExamPaper, "field 'tvExamPaper'", TextView.class);
    viewTvExamPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCourse, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tvCourse, "field 'tvCourse'", TextView.class);
    viewTvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tvMine, "field 'tvMine'", TextView.class);
    viewTvMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_cover, "field 'bottom_cover' and method 'onViewClicked'");
    // bottom_cover is declared as a plain View, so no cast is needed.
    target.bottom_cover = view;
    viewBottomCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.tvRefreshSubject = null;
    target.tvExamPaper = null;
    target.tvCourse = null;
    target.tvMine = null;
    target.bottom_cover = null;

    // Removing the click listeners drops the views' references to the activity, which would
    // otherwise remain through the listener instances.
    viewTvRefreshSubject.setOnClickListener(null);
    viewTvRefreshSubject = null;
    viewTvExamPaper.setOnClickListener(null);
    viewTvExamPaper = null;
    viewTvCourse.setOnClickListener(null);
    viewTvCourse = null;
    viewTvMine.setOnClickListener(null);
    viewTvMine = null;
    viewBottomCover.setOnClickListener(null);
    viewBottomCover = null;
  }
}
