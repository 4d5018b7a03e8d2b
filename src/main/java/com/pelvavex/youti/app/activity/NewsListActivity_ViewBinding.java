/*
 * Binds NewsListActivity for ButterKnife: the title bar, the list in its refresh layout, the empty
 * view and the search box with its clear button (their listeners are set in initData).
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * Only stores seven views in NewsListActivity's fields and sets no listeners, so unbind has no
 * view references to release and only nulls those fields.
 */
public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // Searches the window's decor view, so the content view must already be set, or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field names do not match the ids: recycleView comes from recylerview, mEmptyView from
    // tv_empty and refreshLayout from refresh. Each lookup also fails if the view's class differs
    // from the one given.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so calling unbind a second time throws.
    this.target = null;

    // Any use of these fields after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.recycleView = null;
    target.mEmptyView = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.tvClear = null;
  }
}
