/*
 * Links GoodsAddressActivity to its layout. It finds each required view by id and stores it in the
 * activity's matching field. It also sends clicks on area, save, edit and back through a
 * debouncing listener to onViewClicked. unbind reverses this: it nulls the fields and removes the
 * four listeners, and because it clears target first, a second call throws.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class GoodsAddressActivity_ViewBinding implements Unbinder {
  private GoodsAddressActivity target;

  private View areaView;
  private View btnSaveView;
  private View editView;
  private View backView;

  /**
   * Binds against the activity window's decor view, so every id is looked up in the whole content
   * tree.
   */
  public GoodsAddressActivity_ViewBinding(GoodsAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsAddressActivity_ViewBinding(final GoodsAddressActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", EditText.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", EditText.class);
    // The area view is both a field and a click source. It is kept in areaView so unbind can
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", EditText.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", EditText.class);
    target.iv_jt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'iv_jt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field in the activity; the view is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsAddressActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rl_content = null;
    target.receiver = null;
    target.phone_number = null;
    target.area = null;
    target.detail_address = null;
    target.iv_jt = null;
    target.btn_save = null;
    target.edit = null;

    areaView.setOnClickListener(null);
    areaView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
