/*
 * Connects SearchActivity's annotated fields to views found by id under a root view, and routes
 * clicks on seekfree, seekvip, seekstudent and tvCancel to SearchActivity.onClick; unbind reverses
 * all of it. The one-argument constructor uses the window's decor view as its root, so it must run
 * after the activity's content view is set. Every lookup is required, so a missing id or a view of
 * the wrong type stops binding with an exception naming the field. The four clickable views are
 * kept in fields of their own because unbind still needs them to clear listeners after the
 * target's fields are nulled.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.youti.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View seekfreeView;
  private View seekvipView;
  private View seekstudentView;
  private View tvCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llWu = Utils.findRequiredViewAsType(source, R.id.llWu, "field 'llWu'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.seekfree, "field 'seekfree' and method 'onClick'");
    target.seekfree = Utils.castView(view, R.id.seekfree, "field 'seekfree'", TextView.class);
    seekfreeView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // double tap on a filter does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seekvip, "field 'seekvip' and method 'onClick'");
    target.seekvip = Utils.castView(view, R.id.seekvip, "field 'seekvip'", TextView.class);
    seekvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seekstudent, "field 'seekstudent' and method 'onClick'");
    target.seekstudent = Utils.castView(view, R.id.seekstudent, "field 'seekstudent'", TextView.class);
    seekstudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    // tvCancel has no field on the activity, only a click handler, so it is looked up with
    // findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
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
    SearchActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHistory = null;
    target.rvSearch = null;
    target.rlSearch = null;
    target.llWu = null;
    target.etSearch = null;
    target.rvHistory = null;
    target.seekfree = null;
    target.seekvip = null;
    target.seekstudent = null;
    target.refresh = null;
    target.text1 = null;
    target.lineView = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the activity
    // through target.
    seekfreeView.setOnClickListener(null);
    seekfreeView = null;
    seekvipView.setOnClickListener(null);
    seekvipView = null;
    seekstudentView.setOnClickListener(null);
    seekstudentView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
