/*
 * Binds RetrievePwdSuccessActivity for ButterKnife. The constructor puts the title view into the
 * activity field and routes back and immediate-login taps to onViewClicked through debouncing
 * listeners. It keeps both clicked views so that unbind can clear the title field and detach both
 * listeners; a second unbind call throws.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class RetrievePwdSuccessActivity_ViewBinding implements Unbinder {
  private RetrievePwdSuccessActivity target;

  private View headBackViewRef;
  private View immediateLoginViewRef;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public RetrievePwdSuccessActivity_ViewBinding(RetrievePwdSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePwdSuccessActivity_ViewBinding(final RetrievePwdSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // Neither clicked view is stored on the activity; these references exist only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateLogin, "method 'onViewClicked'");
    immediateLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePwdSuccessActivity target = this.target;
    // Rejects a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;

    headBackViewRef.setOnClickListener(null);
    headBackViewRef = null;
    immediateLoginViewRef.setOnClickListener(null);
    immediateLoginViewRef = null;
  }
}
