// Generated code from Butter Knife, as its annotation processor writes it for MyCourseNewActivity
// (the build runs no annotation processor).
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.youti.app.R;

/**
 * Field names differ from the layout ids (tabLayout comes from tab_layout_indicator, mViewPager
 * from pager). A layout rename must change the ids here, not the field names.
 */
public class MyCourseNewActivity_ViewBinding implements Unbinder {
  private MyCourseNewActivity target;

  private View viewHeadBack;

  public MyCourseNewActivity_ViewBinding(MyCourseNewActivity target) {
    // Looks up in the window's decor view, so the activity must call setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseNewActivity_ViewBinding(final MyCourseNewActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_indicator, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // headBack is bound only for its click and gets no activity field. viewHeadBack keeps it so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    viewHeadBack = view;
    // onViewClicked receives the clicked view. Debouncing drops a click that arrives before the
    // previous click's re-enable post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws at the check rather than clearing twice.
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.headTitle = null;

    // Removing the listener stops clicks after unbind from calling into the activity.
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
