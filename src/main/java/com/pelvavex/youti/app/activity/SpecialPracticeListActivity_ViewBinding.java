/*
 * Looks up six views of SpecialPracticeListActivity (list, empty text, search box, refresh layout,
 * back icon and title) and stores them in its fields. No listeners are set here, so clicks and
 * search must be wired by the activity. unbind nulls the same six fields once and throws if called
 * again.
 */
package com.pelvavex.youti.app.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.youti.app.R;

/**
 * View binding for SpecialPracticeListActivity, as its @BindView annotations ask.
 */
public class SpecialPracticeListActivity_ViewBinding implements Unbinder {
  private SpecialPracticeListActivity target;

  @UiThread
  public SpecialPracticeListActivity_ViewBinding(SpecialPracticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialPracticeListActivity_ViewBinding(SpecialPracticeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class. recycleView comes
    // from the id recylerview, so a rename must keep both in step.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPracticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mEmptyView = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
