/*
 * Binds MyOrderListActivity's annotated view fields and click handler for the ButterKnife library.
 * The constructor finds each id under the given root view, casts it to the field's type and stores
 * it on the activity, and for each clickable id installs a DebouncingOnClickListener that forwards
 * to onViewClicked. It keeps its own references to the clickable views so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private MyOrderListActivity target;

  /**
   * Kept apart from the activity's fields because headBack and reLoad have no field, yet their
   * listeners must still be removed in unbind.
   */
  private View headRightView;
  private View selectAllView;
  private View deleteSelectedView;
  private View needHelpView;
  private View headBackView;
  private View reLoadView;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // is of another type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headRight, "field 'headRight' and method 'onViewClicked'");
    target.headRight = Utils.castView(view, R.id.headRight, "field 'headRight'", TextView.class);
    headRightView = view;
    // Each click goes through the debouncing listener to the single onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selectAll, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.selectAll, "field 'selectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteSelected, "field 'deleteSelected' and method 'onViewClicked'");
    target.deleteSelected = Utils.castView(view, R.id.deleteSelected, "field 'deleteSelected'", TextView.class);
    deleteSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderManageLayout = Utils.findRequiredViewAsType(source, R.id.orderManageLayout, "field 'orderManageLayout'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.needHelp, "field 'needHelp' and method 'onViewClicked'");
    target.needHelp = Utils.castView(view, R.id.needHelp, "field 'needHelp'", TextView.class);
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headBack and reLoad are needed only for clicks, so they are found but not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLoad, "method 'onViewClicked'");
    reLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity, then removes each listener so the views no longer
    // hold the activity through them.
    target.headTitle = null;
    target.headRight = null;
    target.llData = null;
    target.llNoNet = null;
    target.tvNoData = null;
    target.selectAll = null;
    target.deleteSelected = null;
    target.orderManageLayout = null;
    target.recycleView = null;
    target.needHelp = null;

    headRightView.setOnClickListener(null);
    headRightView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteSelectedView.setOnClickListener(null);
    deleteSelectedView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    reLoadView.setOnClickListener(null);
    reLoadView = null;
  }
}
