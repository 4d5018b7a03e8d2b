/*
 * Binds the views of the activity's layout into the target's fields and routes clicks on the draw
 * button and the header back view to the target's single onClick, which tells them apart by view
 * id. The one-argument constructor looks up views under the window's decor view, so it must run on
 * the UI thread once the layout is in the window. unbind reverses every assignment and detaches
 * both listeners, and can succeed only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExtractPriceBookListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private ExtractPriceBookListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View extractBtnView;

  private View headBackView;

  @UiThread
  public ExtractPriceBookListActivity_ViewBinding(ExtractPriceBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractPriceBookListActivity_ViewBinding(final ExtractPriceBookListActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'titlelayout'", LinearLayout.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'descText'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_extract_price, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_extract_price, "field 'recyclerView'", RecyclerView.class);
    target.baselayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baselayout'", RelativeLayout.class);
    View view;
    // The button is both a field and a click source, so it is looked up once as a plain View, then
    // cast and stored, and the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_extract, "field 'extractBtn' and method 'onClick'");
    target.extractBtn = Utils.castView(view, R.id.btn_extract, "field 'extractBtn'", Button.class);
    extractBtnView = view;
    // The debouncing listener lets a fast double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub_empty, "field 'emptyViewStub'", ViewStub.class);
    target.noNetWorkStub = Utils.findRequiredViewAsType(source, R.id.viewStub_network, "field 'noNetWorkStub'", ViewStub.class);
    target.extractDescText = Utils.findRequiredViewAsType(source, R.id.text_extract_desc, "field 'extractDescText'", TextView.class);
    // The back view has no field in the target; it is looked up only to attach the click handler.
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
    ExtractPriceBookListActivity target = this.target;
    // A second unbind fails fast instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titlelayout = null;
    target.descText = null;
    target.srlRefresh = null;
    target.recyclerView = null;
    target.baselayout = null;
    target.extractBtn = null;
    target.emptyViewStub = null;
    target.noNetWorkStub = null;
    target.extractDescText = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    extractBtnView.setOnClickListener(null);
    extractBtnView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
