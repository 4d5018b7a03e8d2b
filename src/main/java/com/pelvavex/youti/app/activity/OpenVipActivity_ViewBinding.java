/*
 * Wires an OpenVipActivity's views to its fields and click handling. The constructor looks up each
 * required view under the given root and assigns seven fields on the target. It also routes clicks
 * on five views through debounced listeners to the single onViewClicked method. The binding keeps
 * its own references to the clicked views so unbind can detach their listeners after the target's
 * fields are cleared. Unbind can run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.view.MyListView;

public class OpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null marks the binding as already cleared.
   */
  private OpenVipActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View view7f090453;

  private View view7f09022f;

  private View view7f09061b;

  private View view7f0907fe;

  private View view7f0900e5;

  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    target.expiryTime = Utils.findRequiredViewAsType(source, R.id.expiryTime, "field 'expiryTime'", TextView.class);
    target.examType = Utils.findRequiredViewAsType(source, R.id.examType, "field 'examType'", TextView.class);
    // openVip needs both a field and a click listener, so the raw view is fetched first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.openVip, "field 'openVip' and method 'onViewClicked'");
    target.openVip = Utils.castView(view, R.id.openVip, "field 'openVip'", Button.class);
    view7f090453 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every clickable view ends in the same
    // onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", MyListView.class);
    target.rlExamTypes = Utils.findRequiredViewAsType(source, R.id.rlExamTypes, "field 'rlExamTypes'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    // headBack, switchExamType, vipServiceAgreement and cancelSelect get a listener but no field,
    // so the target reaches them only through the clicked view.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchExamType, "method 'onViewClicked'");
    view7f09061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipServiceAgreement, "method 'onViewClicked'");
    view7f0907fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelSelect, "method 'onViewClicked'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    // A second unbind fails here instead of calling through references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expiryTime = null;
    target.examType = null;
    target.openVip = null;
    target.recycleView = null;
    target.rlExamTypes = null;
    target.listView = null;
    target.llData = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the released activity.
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f09061b.setOnClickListener(null);
    view7f09061b = null;
    view7f0907fe.setOnClickListener(null);
    view7f0907fe = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
  }
}
