/*
 * Looks up the three views MoreAppActivity declares as fields and wires the headBack click to its
 * onClick, then undoes both in unbind.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreAppActivity_ViewBinding implements Unbinder {
  private MoreAppActivity target;

  /**
   * Holds the headBack view so unbind can detach its listener.
   */
  private View view2131493033;

  @UiThread
  public MoreAppActivity_ViewBinding(MoreAppActivity target) {
    // Binding without a source view searches the activity's whole window decor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppActivity_ViewBinding(final MoreAppActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.moreAppList = Utils.findRequiredViewAsType(source, R.id.moreAppList, "field 'moreAppList'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view2131493033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener forwards each click it accepts to the activity's onClick.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.moreAppList = null;
    target.noData = null;

    view2131493033.setOnClickListener(null);
    view2131493033 = null;
  }
}
