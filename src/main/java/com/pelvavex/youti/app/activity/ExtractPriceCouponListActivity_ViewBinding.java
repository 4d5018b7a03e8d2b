/*
 * Connects the activity's bound fields to views in its layout and forwards clicks on the draw
 * button and the header back view to its onClick, where the back view finishes the screen and the
 * button starts a draw. Views are found under the decor view by default, so construction has to
 * happen on the UI thread after the layout is in the window. unbind nulls the nine fields and
 * removes both listeners, leaving the binding unusable afterwards.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExtractPriceCouponListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a repeated unbind sees null and throws.
   */
  private ExtractPriceCouponListActivity target;

  /**
   * Stored only so unbind can remove the listener.
   */
  private View extractBtnView;

  private View headBackView;

  @UiThread
  public ExtractPriceCouponListActivity_ViewBinding(ExtractPriceCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractPriceCouponListActivity_ViewBinding(final ExtractPriceCouponListActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'descText'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_extract_price, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_extract_price, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the method, since a missing button would break
    // both; it is used in the failure message when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_extract, "field 'extractBtn' and method 'onClick'");
    target.extractBtn = Utils.castView(view, R.id.btn_extract, "field 'extractBtn'", Button.class);
    extractBtnView = view;
    // Debounced so a rapid double tap on the draw button calls onClick once, instead of starting a
    // separate draw request for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'titlelayout'", LinearLayout.class);
    target.emptyViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub_empty, "field 'emptyViewStub'", ViewStub.class);
    target.noNetWorkStub = Utils.findRequiredViewAsType(source, R.id.viewStub_network, "field 'noNetWorkStub'", ViewStub.class);
    target.extractDescText = Utils.findRequiredViewAsType(source, R.id.text_extract_desc, "field 'extractDescText'", TextView.class);
    // The back view has no field in the activity; it is found only to attach the listener.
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
    ExtractPriceCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.descText = null;
    target.srlRefresh = null;
    target.recyclerView = null;
    target.extractBtn = null;
    target.titlelayout = null;
    target.emptyViewStub = null;
    target.noNetWorkStub = null;
    target.extractDescText = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    extractBtnView.setOnClickListener(null);
    extractBtnView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
