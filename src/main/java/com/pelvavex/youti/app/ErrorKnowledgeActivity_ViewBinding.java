/*
 * Links ErrorKnowledgeActivity's annotated fields and its back-button handler to views in the
 * layout, and unbind reverses that. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks up each id in source and fails if a view is missing or has
 * the wrong type. unbind may run only once.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ErrorKnowledgeActivity_ViewBinding implements Unbinder {
  private ErrorKnowledgeActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131493122;

  @UiThread
  public ErrorKnowledgeActivity_ViewBinding(ErrorKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorKnowledgeActivity_ViewBinding(final ErrorKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadSubmitError = Utils.findRequiredViewAsType(source, R.id.iv_head_submit_error, "field 'ivHeadSubmitError'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view2131493122 = view;
    // The debouncing listener drops rapid repeat clicks, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorKnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.tvHeadTitle = null;
    target.ivHeadSubmitError = null;
    target.recycleView = null;

    view2131493122.setOnClickListener(null);
    view2131493122 = null;
  }
}
