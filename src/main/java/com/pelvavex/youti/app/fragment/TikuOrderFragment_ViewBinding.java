/*
 * Puts the fragment's tab bar and view pager, found by id in the source view, into its fields, and
 * nulls them in unbind. The held target turns null there, so a second unbind throws instead of
 * clearing twice.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelvavex.youti.app.R;

/**
 * Binds TikuOrderFragment's views, as ButterKnife's annotation processor would (this build runs
 * none).
 */
public class TikuOrderFragment_ViewBinding implements Unbinder {
  private TikuOrderFragment target;

  @UiThread
  public TikuOrderFragment_ViewBinding(TikuOrderFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or has another view class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
