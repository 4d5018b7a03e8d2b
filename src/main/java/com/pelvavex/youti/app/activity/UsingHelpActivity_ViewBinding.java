/*
 * Binds UsingHelpActivity's headTitle, listView and rlCommonProblem fields and routes clicks from
 * headBack, rl_function, rl_operation and rl_vip to its onClick, which tells them apart by view
 * id. Each clickable view is kept in its own view field so unbind can remove its listener. The
 * one-argument constructor binds against the window's decor view. unbind clears the fields and
 * listeners and throws if it is called a second time.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class UsingHelpActivity_ViewBinding implements Unbinder {
  private UsingHelpActivity target;

  private View view7f09022f;

  private View view7f09051a;

  private View view7f09052e;

  private View view7f090543;

  public UsingHelpActivity_ViewBinding(UsingHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsingHelpActivity_ViewBinding(final UsingHelpActivity target, View source) {
    this.target = target;

    View view;
    // These lookups also cast to the declared widget class, so a different widget under one of
    // these ids fails during binding rather than later.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rlCommonProblem = Utils.findRequiredViewAsType(source, R.id.rlCommonProblem, "field 'rlCommonProblem'", RelativeLayout.class);
    // headBack is only a click target in this activity, not a field, so no cast is made.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view7f09022f = view;
    // All four listeners forward the clicked view to the same onClick; the debouncing base class
    // drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_function, "method 'onClick'");
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_operation, "method 'onClick'");
    view7f09052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onClick'");
    view7f090543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsingHelpActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listView = null;
    target.rlCommonProblem = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    view7f090543.setOnClickListener(null);
    view7f090543 = null;
  }
}
