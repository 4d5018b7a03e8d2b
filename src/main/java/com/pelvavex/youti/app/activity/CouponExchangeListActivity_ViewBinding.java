/*
 * Butter Knife binding for the coupon exchange list screen. The constructor looks up each required
 * view by id, assigns it to the activity's fields and puts a debouncing click listener on headBack
 * that forwards to onClick. unbind clears those fields and the listener and refuses a second call.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponExchangeListActivity_ViewBinding implements Unbinder {
  private CouponExchangeListActivity target;

  private View headBackView;

  @UiThread
  public CouponExchangeListActivity_ViewBinding(CouponExchangeListActivity target) {
    // Uses the activity's decor view as the root, so every bound id must exist in the inflated
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponExchangeListActivity_ViewBinding(final CouponExchangeListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    target.vsNetwork = Utils.findRequiredViewAsType(source, R.id.viewStubNetwork, "field 'vsNetwork'", ViewStub.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_exchange_coupon, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_exchange_coupon, "field 'rvIntegral'", RecyclerView.class);
    // headBack is kept in a field so unbind can detach its listener later.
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
  @CallSuper
  public void unbind() {
    CouponExchangeListActivity target = this.target;
    // A second unbind throws instead of silently clearing an already detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vsNetwork = null;
    target.srlRefresh = null;
    target.rvIntegral = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
