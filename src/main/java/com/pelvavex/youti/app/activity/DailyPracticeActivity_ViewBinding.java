/*
 * Wires a DailyPracticeActivity's views to its fields and routes every tappable view to its single
 * onClick(View) handler, then undoes both on unbind. The constructor looks each view up by id in
 * the given root and stores typed references straight into the activity's fields. It keeps the
 * clickable views in its own fields so their listeners can later be removed. unbind must run at
 * most once, after construction; it clears the activity fields and detaches all ten click
 * listeners.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class DailyPracticeActivity_ViewBinding implements Unbinder {
  private DailyPracticeActivity target;

  private View view7f0902aa;

  private View view7f090779;

  private View view7f0902bf;

  private View view7f0902c0;

  private View view7f0902e4;

  private View view7f0902cf;

  private View view7f0906ea;

  private View view7f090773;

  private View view7f0906eb;

  private View view7f090788;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout; call it only after the content view is set, or the required lookups fail.
   */
  public DailyPracticeActivity_ViewBinding(DailyPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyPracticeActivity_ViewBinding(final DailyPracticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the member in that error message.
    target.tvExampaperNum = Utils.findRequiredViewAsType(source, R.id.tv_exampaper_num, "field 'tvExampaperNum'", TextView.class);
    // iv_collect is both stored as a field and given a listener, so it is fetched once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view7f0902aa = view;
    // Every listener forwards the clicked view itself, so onClick must tell the buttons apart by
    // view id; the debouncing base class collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRemind = Utils.findRequiredViewAsType(source, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rlOrder, "field 'rlOrder'", RelativeLayout.class);
    target.tvSubmitContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tvSubmitContent'", TextView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The remaining nine views are only click targets: none is assigned to an activity field, only
    // to this binding's own fields for later cleanup.
    view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onClick'");
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_submit_error, "method 'onClick'");
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit_exam, "method 'onClick'");
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view7f0906ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quiet, "method 'onClick'");
    view7f090773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_submit, "method 'onClick'");
    view7f0906eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f090788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyPracticeActivity target = this.target;
    // A second unbind fails fast instead of repeating the cleanup on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding counts as unbound before any field is touched.
    this.target = null;

    // Dropping these references lets the activity's views be collected once it is destroyed.
    target.tvExampaperNum = null;
    target.ivCollect = null;
    target.rlRemind = null;
    target.viewpager = null;
    target.tvTime = null;
    target.rlOrder = null;
    target.tvSubmitContent = null;
    target.rlSubmit = null;
    target.tvHeadTitle = null;

    // Each listener is an anonymous class holding the activity, so it is detached from its view
    // before the view reference is dropped.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0906ea.setOnClickListener(null);
    view7f0906ea = null;
    view7f090773.setOnClickListener(null);
    view7f090773 = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
    view7f090788.setOnClickListener(null);
    view7f090788 = null;
  }
}
