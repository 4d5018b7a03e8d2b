/*
 * Connects VipServiceAgreementActivity's fields and back button to its layout the way ButterKnife
 * bindings do. The constructor looks up headTitle and tvShow and gives headBack a debouncing
 * listener that calls onViewClicked, and unbind undoes each of these steps.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipServiceAgreementActivity_ViewBinding implements Unbinder {
  private VipServiceAgreementActivity target;

  private View headBackView;

  @UiThread
  public VipServiceAgreementActivity_ViewBinding(VipServiceAgreementActivity target) {
    // With no view given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipServiceAgreementActivity_ViewBinding(final VipServiceAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    // findRequiredView throws when the id is absent, and the error names the binding from this
    // description.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipServiceAgreementActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvShow = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
