/*
 * Connects SelectCityActivity's annotated fields to views looked up under a root view, and routes
 * clicks on the back button and the current-city row to onViewClicked. unbind clears every field
 * and detaches both click listeners. A second unbind throws, because the target reference is
 * cleared on the first.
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
import com.pelvavex.youti.app.view.QuickIndex;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View headBackClickView;

  private View currentCityClickView;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.headBack, "field 'headBack'", ImageView.class);
    headBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currentCity, "field 'currentCity' and method 'onViewClicked'");
    target.currentCity = Utils.castView(view, R.id.currentCity, "field 'currentCity'", TextView.class);
    currentCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_select_city, "field 'recycleView'", RecyclerView.class);
    target.quickIndex = Utils.findRequiredViewAsType(source, R.id.quickIndex, "field 'quickIndex'", QuickIndex.class);
    target.toastWord = Utils.findRequiredViewAsType(source, R.id.toastWord, "field 'toastWord'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // The target is cleared before the fields are, so a repeated call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.currentCity = null;
    target.recycleView = null;
    target.quickIndex = null;
    target.toastWord = null;
    target.text1 = null;

    // The listener views are kept as fields so that unbind can detach their listeners.
    headBackClickView.setOnClickListener(null);
    headBackClickView = null;
    currentCityClickView.setOnClickListener(null);
    currentCityClickView = null;
  }
}
