/*
 * Binds DownloadingActivity's views and click targets, as ButterKnife's generated bindings do. The
 * title field, annotated with a numeric id, is looked up by the id named after it (tv_head_title).
 * The five click targets forward to onViewClicked.
 */
package com.pelvavex.cache.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.cache.R;

/**
 * Assigns the activity's view fields from a root view and wires its click targets, keeping each
 * clicked view so unbind can detach the listener; unbind may run once, and a second call throws.
 */
public class DownloadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DownloadingActivity target;

  /**
   * The clicked views are held here as well, because the delete button is never stored on the
   * activity and would otherwise be unreachable when unbinding.
   */
  private View viewHeadBack;

  private View viewHeadCommit;

  private View viewStartStop;

  private View viewAllSelect;

  private View viewDelete;

  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without the view fails at binding rather than later.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view is not an ImageView or a subclass of it.
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    viewHeadBack = view;
    // DebouncingOnClickListener ignores clicks until its re-enable is posted back to the main
    // thread, so a double tap reaches onViewClicked once; every target shares that one handler,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; it is used for views that need no
    // listener.
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    // The view with id tv_head_commit is stored in the field tv_head_editor.
    view = Utils.findRequiredView(source, R.id.tv_head_commit, "field 'tv_head_editor' and method 'onViewClicked'");
    target.tv_head_editor = Utils.castView(view, R.id.tv_head_commit, "field 'tv_head_editor'", TextView.class);
    viewHeadCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allPlayOrPause = Utils.findRequiredViewAsType(source, R.id.allPlayOrPause, "field 'allPlayOrPause'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_totalSize = Utils.findRequiredViewAsType(source, R.id.tv_totalSize, "field 'tv_totalSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_stop, "field 'll_start_stop' and method 'onViewClicked'");
    target.ll_start_stop = Utils.castView(view, R.id.ll_start_stop, "field 'll_start_stop'", LinearLayout.class);
    viewStartStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allselect, "field 'allselect' and method 'onViewClicked'");
    target.allselect = Utils.castView(view, R.id.allselect, "field 'allselect'", TextView.class);
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.delete_num = Utils.findRequiredViewAsType(source, R.id.delete_num, "field 'delete_num'", TextView.class);
    // Only a listener is set here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.iv_head_back = null;
    target.tv_head_title = null;
    target.tv_head_editor = null;
    target.allPlayOrPause = null;
    target.progressBar = null;
    target.tv = null;
    target.tv_totalSize = null;
    target.ll_start_stop = null;
    target.allselect = null;
    target.recycleView = null;
    target.delete_num = null;

    // Each anonymous listener holds the activity through target, so removing the listeners frees
    // that reference too.
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewHeadCommit.setOnClickListener(null);
    viewHeadCommit = null;
    viewStartStop.setOnClickListener(null);
    viewStartStop = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
