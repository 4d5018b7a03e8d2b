/*
 * Binds VipServiceAgreementActivity's headTitle and tvShow and makes a headBack click call
 * onViewClicked, which takes no view argument. The headBack view is held in view7f09022f only so
 * that unbind can remove its listener.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class VipServiceAgreementActivity_ViewBinding implements Unbinder {
  private VipServiceAgreementActivity target;

  private View view7f09022f;

  public VipServiceAgreementActivity_ViewBinding(VipServiceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for the ids; the one-argument constructor passes the window's
   * decor view.
   */
  public VipServiceAgreementActivity_ViewBinding(final VipServiceAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view7f09022f = view;
    // The clicked view is not forwarded because the target method has no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipServiceAgreementActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvShow = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
