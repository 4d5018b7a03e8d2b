/*
 * Butter Knife binding for the suitable-course list screen. The constructor looks up the title,
 * both ViewStubs, the refresh layout and the RecyclerView by id and assigns them to the activity,
 * and puts a debouncing listener on headBack that forwards clicks to onClick. The retry button
 * inside the no-network stub is not bound here, since its view only exists after the stub is
 * inflated. unbind nulls the fields, detaches the listener and throws if called twice.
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

public class CouponSuitableCourseListActivity_ViewBinding implements Unbinder {
  private CouponSuitableCourseListActivity target;

  private View headBackView;

  @UiThread
  public CouponSuitableCourseListActivity_ViewBinding(CouponSuitableCourseListActivity target) {
    // Binds against the activity's decor view, so all these ids must be present in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSuitableCourseListActivity_ViewBinding(final CouponSuitableCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    target.vsNetwork = Utils.findRequiredViewAsType(source, R.id.viewStubNetwork, "field 'vsNetwork'", ViewStub.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_exchange_course, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvExchangeCourse = Utils.findRequiredViewAsType(source, R.id.rv_exchange_course, "field 'rvExchangeCourse'", RecyclerView.class);
    target.emptyViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub_empty, "field 'emptyViewStub'", ViewStub.class);
    // The headBack view is stored so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    headBackView = view;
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
    CouponSuitableCourseListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching a detached
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vsNetwork = null;
    target.srlRefresh = null;
    target.rvExchangeCourse = null;
    target.emptyViewStub = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
