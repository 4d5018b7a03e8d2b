/*
 * Wires a MyWrongSubjectActivity to its layout. The constructor finds the title text and the list
 * in the given root view and stores them in the activity's fields. It also gives the back button a
 * debounced click handler that calls the activity's onClick. unbind undoes all of this, and it
 * works only once per binding.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWrongSubjectActivity_ViewBinding implements Unbinder {
  private MyWrongSubjectActivity target;

  private View headBackView;

  @UiThread
  public MyWrongSubjectActivity_ViewBinding(MyWrongSubjectActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWrongSubjectActivity_ViewBinding(final MyWrongSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    headBackView = view;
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
    MyWrongSubjectActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recycleView = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
