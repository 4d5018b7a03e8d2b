/*
 * Binds SelectExamTypeActivity's annotated fields to views in a root view, and routes taps on the
 * back button to the activity's onClick. The root is either the given view or the window's decor
 * view. unbind clears each bound field and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectExamTypeActivity_ViewBinding implements Unbinder {
  private SelectExamTypeActivity target;

  private View headBackView;

  @UiThread
  public SelectExamTypeActivity_ViewBinding(SelectExamTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectExamTypeActivity_ViewBinding(final SelectExamTypeActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.headView = Utils.findRequiredView(source, R.id.headView, "field 'headView'");
    view = Utils.findRequiredView(source, R.id.headBack, "field 'headBack' and method 'onClick'");
    target.headBack = Utils.castView(view, R.id.headBack, "field 'headBack'", ImageView.class);
    headBackView = view;
    // The debouncing listener drops taps that arrive in quick succession, so onClick is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExamTypeActivity target = this.target;
    // The target is nulled first, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.rlAll = null;
    target.headView = null;
    target.headBack = null;
    target.listView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
