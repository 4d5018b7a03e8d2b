/*
 * Connects BookExchangeListActivity's annotated fields to views found under a root view, and
 * routes clicks on the header back button to its onClick. Every lookup is required and fails if
 * the id is missing, so the constructor must run after the layout is set. unbind reverses all of
 * it.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookExchangeListActivity_ViewBinding implements Unbinder {
  private BookExchangeListActivity target;

  private View view7f09022f;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public BookExchangeListActivity_ViewBinding(BookExchangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookExchangeListActivity_ViewBinding(final BookExchangeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutEmpty'");
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_no_data_hint, "field 'tvEmptyHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_exchange_book, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_exchange_book, "field 'rvBooks'", RecyclerView.class);
    // The back button is not stored on the activity, so its reference is kept here for unbind to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view7f09022f = view;
    // The debouncing listener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookExchangeListActivity target = this.target;
    // unbind can run only once, because target is cleared below; a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listener drops the references between the views and the
    // activity.
    target.layoutEmpty = null;
    target.ivEmpty = null;
    target.tvEmptyHint = null;
    target.tvTitle = null;
    target.srlRefresh = null;
    target.rvBooks = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
