/*
 * Wires CouponListDialogFragment's views into its fields and routes clicks on two views to its
 * onViewClicked. The constructor finds each view by id inside source and writes it straight into
 * the fragment's fields, so those fields cannot be private. unbind clears the fields and detaches
 * both listeners, and it may run only once per binding.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.youti.app.R;

/**
 * Binds CouponListDialogFragment's views and clicks, as ButterKnife's annotation processor would (this build runs
 * none).
 */
public class CouponListDialogFragment_ViewBinding implements Unbinder {
  private CouponListDialogFragment target;
  private View view_iv_close;
  /**
   * Kept only so unbind can detach its listener, because confirm has no field of its own in the
   * fragment.
   */
  private View view_confirm;

  @UiThread
  public CouponListDialogFragment_ViewBinding(final CouponListDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws IllegalStateException here, and the quoted
    // field description appears in the message.
    target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", TextView.class);
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_exchange_coupon, "field 'rvIntegral'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iv_close and confirm both arrive here with the clicked view as p0, which is the only
        // thing that tells the two apart.
        target.onViewClicked(p0);
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view_confirm = view;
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
    CouponListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.present = null;
    target.rvIntegral = null;
    target.iv_close = null;
    target.rl_content = null;
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_confirm.setOnClickListener(null);
    view_confirm = null;
  }
}
