/*
 * Binds SpecialPracticeActivity's views and click handlers. The constructors look up each required
 * view by id, assign it to the activity's fields and attach debounced click listeners. unbind
 * clears those fields and listeners and can run only once.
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

public class SpecialPracticeActivity_ViewBinding implements Unbinder {
  private SpecialPracticeActivity target;

  private View ivBackView;

  private View llSelectQuestionView;

  @UiThread
  public SpecialPracticeActivity_ViewBinding(SpecialPracticeActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialPracticeActivity_ViewBinding(final SpecialPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_questionNum, "field 'tvQuestionNum'", TextView.class);
    target.tvVipQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_vipQuestionNum, "field 'tvVipQuestionNum'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick' and method 'onClick'");
    ivBackView = view;
    // The back view carries both annotated handlers, so one tap runs onClick(View) and then
    // onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectQuestion, "method 'onClick'");
    llSelectQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPracticeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvQuestionNum = null;
    target.tvVipQuestionNum = null;
    target.recycleView = null;

    // The listeners are removed so the views stop referencing the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectQuestionView.setOnClickListener(null);
    llSelectQuestionView = null;
  }
}
