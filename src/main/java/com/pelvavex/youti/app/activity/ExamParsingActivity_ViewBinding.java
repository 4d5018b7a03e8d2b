/*
 * Connects ExamParsingActivity to its layout through ButterKnife. Eight views, including the
 * ViewPager and the time text, are stored in the activity's fields, and ten views forward their
 * clicks to the activity's single onClick method. The binding keeps its own reference to every
 * clickable view because unbind must detach each listener, and six of those views are not fields
 * on the activity at all. Construct it once the layout is set, and call unbind exactly once,
 * because a second call throws IllegalStateException.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ExamParsingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind uses null to detect a repeated call.
   */
  private ExamParsingActivity target;

  /**
   * References kept only so unbind can clear listeners; four of these views are also activity
   * fields, and six exist only here.
   */
  private View ivCollectView;
  private View ivSubmitExamView;
  private View ivHeadSubmitErrorView;
  private View ivRemoveView;
  private View ivHeadBackView;
  private View ivNextView;
  private View tvCancleView;
  private View tvQuietView;
  private View tvCancleSubmitView;
  private View tvSubmitView;

  /**
   * Uses the decor view as the search root, so setContentView must have run first.
   */
  public ExamParsingActivity_ViewBinding(ExamParsingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamParsingActivity_ViewBinding(final ExamParsingActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted
    // description, so the layout and the field declarations must stay in step.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvExampaperNum = Utils.findRequiredViewAsType(source, R.id.tv_exampaper_num, "field 'tvExampaperNum'", TextView.class);
    // A view that is both a field and a click target is found once and cast to ImageView for the
    // field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    // All ten listeners call the same onClick, so the activity must branch on the clicked view's
    // id; the debouncing wrapper drops rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are stored on the activity only and need no entry among the
    // view fields above.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_submit_exam, "field 'ivSubmitExam' and method 'onClick'");
    target.ivSubmitExam = Utils.castView(view, R.id.iv_submit_exam, "field 'ivSubmitExam'", ImageView.class);
    ivSubmitExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_submit_error, "field 'ivHeadSubmitError' and method 'onClick'");
    target.ivHeadSubmitError = Utils.castView(view, R.id.iv_head_submit_error, "field 'ivHeadSubmitError'", ImageView.class);
    ivHeadSubmitErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views are never cast, so any View subclass with this id in the layout satisfies
    // the lookup.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quiet, "method 'onClick'");
    tvQuietView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_submit, "method 'onClick'");
    tvCancleSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target before anything else so a repeated call throws. It then clears the eight activity
   * fields and removes every listener, which drops the views' references to listeners that hold
   * the activity.
   */
  @Override
  public void unbind() {
    ExamParsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.tvExampaperNum = null;
    target.ivCollect = null;
    target.viewpager = null;
    target.tvTime = null;
    target.ivSubmitExam = null;
    target.ivHeadSubmitError = null;
    target.ivRemove = null;

    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivSubmitExamView.setOnClickListener(null);
    ivSubmitExamView = null;
    ivHeadSubmitErrorView.setOnClickListener(null);
    ivHeadSubmitErrorView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvQuietView.setOnClickListener(null);
    tvQuietView = null;
    tvCancleSubmitView.setOnClickListener(null);
    tvCancleSubmitView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
