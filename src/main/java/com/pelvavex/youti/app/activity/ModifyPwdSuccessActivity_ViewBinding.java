/*
 * Links ModifyPwdSuccessActivity's title field to its layout and sends clicks on the back and
 * login views to onViewClicked, where both take the same path. The two click views are kept so
 * unbind can remove their listeners. unbind also nulls the title field and throws if the bindings
 * were already cleared.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ModifyPwdSuccessActivity_ViewBinding implements Unbinder {
  private ModifyPwdSuccessActivity target;

  private View view7f09022f;

  private View view7f090270;

  public ModifyPwdSuccessActivity_ViewBinding(ModifyPwdSuccessActivity target) {
    // Uses the window's decor view as the lookup root, which works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdSuccessActivity_ViewBinding(final ModifyPwdSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateLogin, "method 'onViewClicked'");
    view7f090270 = view;
    // Debouncing suppresses a second tap on login while the first is still being handled, which
    // would otherwise start LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
  }
}
