/*
 * Binds AboutYTActivity's view fields and click handlers to views found under a root view, and
 * clears them again in unbind. The constructor looks up each required view by id, casts it to
 * TextView where a field needs it, and gives the two clickable views a debouncing listener that
 * forwards to the activity's onClick. unbind nulls the fields, detaches the listeners and may run
 * only once per binding.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutYTActivity_ViewBinding implements Unbinder {
  private AboutYTActivity target;

  private View tvNetUrlView;

  private View headBackView;

  @UiThread
  public AboutYTActivity_ViewBinding(AboutYTActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutYTActivity_ViewBinding(final AboutYTActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvNetDescribe = Utils.findRequiredViewAsType(source, R.id.tv_net_describe, "field 'tvNetDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_net_url, "field 'tvNetUrl' and method 'onClick'");
    target.tvNetUrl = Utils.castView(view, R.id.tv_net_url, "field 'tvNetUrl'", TextView.class);
    // The view is kept in a field so that unbind can detach its listener later.
    tvNetUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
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
    AboutYTActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvNetDescribe = null;
    target.tvNetUrl = null;
    target.versionName = null;

    // Detaching the listeners means the views no longer hold callbacks that point back to the
    // activity.
    tvNetUrlView.setOnClickListener(null);
    tvNetUrlView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
