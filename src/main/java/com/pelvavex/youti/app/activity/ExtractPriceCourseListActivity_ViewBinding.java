/*
 * Butter Knife binding for ExtractPriceCourseListActivity. The constructor looks up each view from
 * the source view and stores it in the activity's fields, then routes clicks on the draw button
 * and the back header to the activity's onClick. unbind clears those fields and listeners, and it
 * may run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExtractPriceCourseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExtractPriceCourseListActivity target;

  /**
   * Kept so that unbind can detach the click listeners it attached.
   */
  private View view7f0900b7;

  private View view7f09022f;

  public ExtractPriceCourseListActivity_ViewBinding(ExtractPriceCourseListActivity target) {
    // Defaults to the window's decor view, so the layout must already be set; every lookup is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  public ExtractPriceCourseListActivity_ViewBinding(final ExtractPriceCourseListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'titleText'", TextView.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'titlelayout'", LinearLayout.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'descText'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_extract_price, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_extract_price, "field 'recyclerView'", RecyclerView.class);
    View view;
    // btn_extract is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_extract, "field 'extractBtn' and method 'onClick'");
    target.extractBtn = Utils.castView(view, R.id.btn_extract, "field 'extractBtn'", Button.class);
    view7f0900b7 = view;
    // The debouncing listener ignores rapid repeat taps before it forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub_empty, "field 'emptyViewStub'", ViewStub.class);
    target.noNetWorkStub = Utils.findRequiredViewAsType(source, R.id.viewStub_network, "field 'noNetWorkStub'", ViewStub.class);
    target.extractDescText = Utils.findRequiredViewAsType(source, R.id.text_extract_desc, "field 'extractDescText'", TextView.class);
    // headBack is only a click source and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtractPriceCourseListActivity target = this.target;
    // A second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titlelayout = null;
    target.descText = null;
    target.srlRefresh = null;
    target.recyclerView = null;
    target.extractBtn = null;
    target.emptyViewStub = null;
    target.noNetWorkStub = null;
    target.extractDescText = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
