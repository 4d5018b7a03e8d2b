/*
 * The constructor finds the fragment's list and its empty-state layout in the source view and
 * writes them into the fragment's fields. unbind nulls those fields again. Each instance unbinds
 * once only: a second call throws, because the first one already set the held target to null.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavex.youti.app.R;

/**
 * Binds MyCouponAvailableFragment's views, as ButterKnife's annotation processor would (this build runs
 * none).
 */
public class MyCouponAvailableFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind checks it to tell whether the bindings are
   * still in place.
   */
  private MyCouponAvailableFragment target;

  @UiThread
  public MyCouponAvailableFragment_ViewBinding(MyCouponAvailableFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llnodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llnodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llnodata = null;
  }
}
