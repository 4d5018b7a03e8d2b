/*
 * Binds MoreAppActivity's views for ButterKnife. The constructor finds the title, list and
 * empty-state views in the given root and writes them straight into the activity's fields, then
 * forwards clicks on the back view to the activity's onClick. unbind clears all of this and may be
 * called only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class MoreAppActivity_ViewBinding implements Unbinder {
  private MoreAppActivity target;

  private View headBackView;

  /**
   * The window's decor view is used as the root, so the activity's content view must already be
   * set when this runs.
   */
  public MoreAppActivity_ViewBinding(MoreAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreAppActivity_ViewBinding(final MoreAppActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.moreAppList = Utils.findRequiredViewAsType(source, R.id.moreAppList, "field 'moreAppList'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    View view;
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
  public void unbind() {
    // Clearing target first means a second unbind throws instead of clearing the fields again.
    MoreAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.moreAppList = null;
    target.noData = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
