/*
 * Butter Knife binder for DailyAnswerSheetActivity. It fills the six view fields from the given
 * root and routes clicks on headRight, headBack, tv_cancle_submit and tv_submit to the activity's
 * single onClick. Each clickable view is also kept in its own field so that unbind can detach its
 * listener. unbind then nulls the activity's fields and may run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class DailyAnswerSheetActivity_ViewBinding implements Unbinder {
  private DailyAnswerSheetActivity target;

  private View view7f09022f;

  private View view7f090235;

  private View view7f0906eb;

  private View view7f090788;

  @UiThread
  public DailyAnswerSheetActivity_ViewBinding(DailyAnswerSheetActivity target) {
    // The decor view is the lookup root when only the activity is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyAnswerSheetActivity_ViewBinding(final DailyAnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // headRight is both a field and a click target, so it is found once, cast to TextView, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.headRight, "field 'headRight' and method 'onClick'");
    target.headRight = Utils.castView(view, R.id.headRight, "field 'headRight'", TextView.class);
    view7f090235 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvSubmitContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tvSubmitContent'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    // headBack, tv_cancle_submit and tv_submit are click targets only; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view7f09022f = view;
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
  @CallSuper
  public void unbind() {
    DailyAnswerSheetActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.headRight = null;
    target.recycleView = null;
    target.rlSubmit = null;
    target.tvSubmitContent = null;
    target.tvPart = null;

    // Each listener is removed so the views no longer call back into the activity after unbinding.
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
    view7f090788.setOnClickListener(null);
    view7f090788 = null;
  }
}
