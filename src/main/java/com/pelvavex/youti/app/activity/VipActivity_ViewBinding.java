/*
 * Binds VipActivity's headTitle and sends clicks on headBack and buyVip to onViewClicked, which
 * switches on the view id. The two click views are kept in view7f09022f and view7f0900d5 so that
 * unbind can detach their listeners. unbind throws if the bindings were already cleared.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view7f09022f;

  private View view7f0900d5;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // Click-only views are looked up without a cast, since only setOnClickListener is needed on
    // them.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyVip, "method 'onViewClicked'");
    view7f0900d5 = view;
    // The debouncing listener drops quick repeat clicks, which keeps a double tap from opening
    // OpenVipActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a later unbind sees null and throws.
    this.target = null;

    target.headTitle = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
