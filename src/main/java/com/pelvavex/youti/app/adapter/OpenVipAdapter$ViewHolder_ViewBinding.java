/*
 * Binds the four views of one VIP package row to the fields of an OpenVipAdapter.ViewHolder by
 * resource id, casting each to its declared widget type, and unbind sets them back to null.
 * Butterknife's required lookups throw when a view is missing. unbind works once after
 * construction; a repeat call throws IllegalStateException.
 */
package com.pelvavex.youti.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class OpenVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private OpenVipAdapter.ViewHolder target;

  @UiThread
  public OpenVipAdapter$ViewHolder_ViewBinding(OpenVipAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vipTime = Utils.findRequiredViewAsType(source, R.id.vipTime, "field 'vipTime'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vipPrice, "field 'vipPrice'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.vipType, "field 'vipType'", RelativeLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipAdapter.ViewHolder target = this.target;
    // The field is cleared before the views, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipTime = null;
    target.vipPrice = null;
    target.vipType = null;
    target.image1 = null;
  }
}
