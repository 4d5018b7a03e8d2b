/*
 * Binds the four views of IntegralBottomAddressDialog by id into its fields and clears them again
 * on unbind. Lookups use the dialog window's decor view unless another root is given, and each
 * required lookup fails at bind time if the id is missing or the view has the wrong type.
 */
package com.pelvavex.youti.app.dialoge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class IntegralBottomAddressDialog_ViewBinding implements Unbinder {
  private IntegralBottomAddressDialog target;

  public IntegralBottomAddressDialog_ViewBinding(IntegralBottomAddressDialog target) {
    // Views are found only if the dialog's layout has been set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralBottomAddressDialog_ViewBinding(IntegralBottomAddressDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_close, "field 'btnClose'", ImageView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_integral_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_integral_receiver_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_integral_receiver_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralBottomAddressDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvAddress = null;
  }
}
