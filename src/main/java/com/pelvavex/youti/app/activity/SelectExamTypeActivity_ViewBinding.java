/*
 * Puts the GridView at listView and the TextView cancle_tv into SelectExamTypeActivity's fields,
 * and sends clicks on cancle_tv to onClick(View). cancleTvView keeps that view so unbind can clear
 * its listener. unbind may run once; a second call throws.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class SelectExamTypeActivity_ViewBinding implements Unbinder {
  private SelectExamTypeActivity target;

  private View cancleTvView;

  public SelectExamTypeActivity_ViewBinding(SelectExamTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectExamTypeActivity_ViewBinding(final SelectExamTypeActivity target, View source) {
    this.target = target;

    View view;
    // Typed as GridView, so the layout's listView must be a GridView, or the lookup throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv' and method 'onClick'");
    target.cancle_tv = Utils.castView(view, R.id.cancle_tv, "field 'cancle_tv'", TextView.class);
    cancleTvView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectExamTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.cancle_tv = null;

    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
  }
}
