/*
 * Binds FunctionActivity for ButterKnife: the title, and the back view to onClick.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * Sets headTitle on FunctionActivity and routes headBack clicks to its no-argument onClick, which
 * therefore cannot tell which view was clicked. headBackViewRef exists only so unbind can detach
 * that listener.
 */
public class FunctionActivity_ViewBinding implements Unbinder {
  private FunctionActivity target;

  private View headBackViewRef;

  public FunctionActivity_ViewBinding(FunctionActivity target) {
    // The decor view is searched, so the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FunctionActivity_ViewBinding(final FunctionActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    headBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.headTitle = null;

    headBackViewRef.setOnClickListener(null);
    headBackViewRef = null;
  }
}
