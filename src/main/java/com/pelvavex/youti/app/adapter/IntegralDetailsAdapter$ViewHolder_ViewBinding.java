/*
 * Connects the ten views of IntegralDetailsAdapter.ViewHolder to its fields by resource id, and
 * clears them on unbind. ButterKnife.bind in the holder constructor creates it. show uses every
 * field, so each id must exist in layout_item_integral_detail, the layout onCreateViewHolder
 * inflates.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class IntegralDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailsAdapter.ViewHolder target;

  @UiThread
  public IntegralDetailsAdapter$ViewHolder_ViewBinding(IntegralDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The root and the divider are declared as plain View, so findRequiredView is used without a
    // type check. It still throws IllegalStateException naming the field when the id is missing.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root_integral, "field 'layoutRoot'");
    // Typed lookups also throw IllegalStateException if the found view cannot be cast to the
    // field's class. For example, this happens if btn_integral_address were no longer a TextView.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_integral_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_integral_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_integral_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_integral_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_integral_status, "field 'tvStatus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvCount'", TextView.class);
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_integral_address, "field 'btnAddress'", TextView.class);
    target.btnDeliverInfo = Utils.findRequiredViewAsType(source, R.id.btn_integral_deliver_info, "field 'btnDeliverInfo'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    IntegralDetailsAdapter.ViewHolder target = this.target;
    // target is set to null before the fields, so calling unbind twice throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivType = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.tvCount = null;
    target.btnAddress = null;
    target.btnDeliverInfo = null;
    target.viewDivider = null;
  }
}
