/*
 * Butter Knife binder for CourseExchangeListActivity. It looks up the four annotated views in the
 * given root, stores them in the activity's fields, and hooks the headBack view to the activity's
 * onClick. unbind reverses both steps and may run only once after binding.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseExchangeListActivity_ViewBinding implements Unbinder {
  private CourseExchangeListActivity target;

  private View view7f09022f;

  @UiThread
  public CourseExchangeListActivity_ViewBinding(CourseExchangeListActivity target) {
    // When only the activity is given, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseExchangeListActivity_ViewBinding(final CourseExchangeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the root or the view has the wrong
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    target.vsNetwork = Utils.findRequiredViewAsType(source, R.id.viewStubNetwork, "field 'vsNetwork'", ViewStub.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_exchange_course, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvExchangeCourse = Utils.findRequiredViewAsType(source, R.id.rv_exchange_course, "field 'rvExchangeCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    view7f09022f = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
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
    CourseExchangeListActivity target = this.target;
    // A second unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vsNetwork = null;
    target.srlRefresh = null;
    target.rvExchangeCourse = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
