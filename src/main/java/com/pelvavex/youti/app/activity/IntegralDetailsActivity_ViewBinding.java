/*
 * Binds the activity's annotated view fields and its back-button click to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup fails with the given field or method description when the id is absent
 * or the view has the wrong type.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
  private IntegralDetailsActivity target;

  private View headBackView;

  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailsActivity_ViewBinding(final IntegralDetailsActivity target, View source) {
    this.target = target;

    target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutEmpty'");
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_no_data_hint, "field 'tvEmptyHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_integral_details, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvIntegralDetails = Utils.findRequiredViewAsType(source, R.id.rv_integral_details, "field 'rvIntegralDetails'", RecyclerView.class);
    headBackView = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    // The debouncing listener drops clicks that come too soon after the previous one, then
    // forwards the rest to onClick.
    headBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.ivEmpty = null;
    target.tvEmptyHint = null;
    target.tvTitle = null;
    target.srlRefresh = null;
    target.rvIntegralDetails = null;

    // The listener is removed before the view reference is dropped, so the button no longer holds
    // a callback into the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
