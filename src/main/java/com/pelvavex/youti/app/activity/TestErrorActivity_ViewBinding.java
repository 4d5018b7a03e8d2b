/*
 * ButterKnife binder for TestErrorActivity. The constructor finds each bound view under a root
 * view, writes it into the activity's package-visible fields, and attaches debouncing click
 * listeners that all forward to the activity's single onClick. It keeps its own references to the
 * clickable views, so unbind can later detach their listeners and null every field. Build one
 * instance per bound layout and call unbind at most once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class TestErrorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the marker that the bindings
   * were already cleared.
   */
  private TestErrorActivity target;

  /**
   * These view references are held only so that unbind can remove the listeners attached below.
   */
  private View tvHeadSubmitView;
  private View ivHeadBackView;
  private View llError0View;
  private View llError1View;
  private View llError2View;
  private View llError3View;
  private View llError4View;
  private View llError5View;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * constructor runs.
   */
  public TestErrorActivity_ViewBinding(TestErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestErrorActivity_ViewBinding(final TestErrorActivity target, View source) {
    this.target = target;

    View view;
    // The submit view is both a field and a click source. It is fetched untyped, cast with a type
    // check, and then reused for the listener. The description string names both roles in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_head_submit, "field 'tvHeadSubmit' and method 'onClick'");
    target.tvHeadSubmit = Utils.castView(view, R.id.tv_head_submit, "field 'tvHeadSubmit'", TextView.class);
    tvHeadSubmitView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its pending re-enable
    // has run, which damps double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views are found and type-checked in one call. A missing id or a wrong class fails
    // here at bind time, not later as a null field.
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivError0 = Utils.findRequiredViewAsType(source, R.id.iv_error0, "field 'ivError0'", ImageView.class);
    target.tvError0 = Utils.findRequiredViewAsType(source, R.id.tv_error0, "field 'tvError0'", TextView.class);
    target.ivError1 = Utils.findRequiredViewAsType(source, R.id.iv_error1, "field 'ivError1'", ImageView.class);
    target.tvError1 = Utils.findRequiredViewAsType(source, R.id.tv_error1, "field 'tvError1'", TextView.class);
    target.ivError2 = Utils.findRequiredViewAsType(source, R.id.iv_error2, "field 'ivError2'", ImageView.class);
    target.tvError2 = Utils.findRequiredViewAsType(source, R.id.tv_error2, "field 'tvError2'", TextView.class);
    target.ivError3 = Utils.findRequiredViewAsType(source, R.id.iv_error3, "field 'ivError3'", ImageView.class);
    target.tvError3 = Utils.findRequiredViewAsType(source, R.id.tv_error3, "field 'tvError3'", TextView.class);
    target.ivError4 = Utils.findRequiredViewAsType(source, R.id.iv_error4, "field 'ivError4'", ImageView.class);
    target.tvError4 = Utils.findRequiredViewAsType(source, R.id.tv_error4, "field 'tvError4'", TextView.class);
    target.ivError5 = Utils.findRequiredViewAsType(source, R.id.iv_error5, "field 'ivError5'", ImageView.class);
    target.tvError5 = Utils.findRequiredViewAsType(source, R.id.tv_error5, "field 'tvError5'", TextView.class);
    // The back button and the six rows are click sources with no field, so only the listener is
    // set and the view is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every row listener forwards to the same onClick, which tells the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_error0, "method 'onClick'");
    llError0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error1, "method 'onClick'");
    llError1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error2, "method 'onClick'");
    llError2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error3, "method 'onClick'");
    llError3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error4, "method 'onClick'");
    llError4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error5, "method 'onClick'");
    llError5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestErrorActivity target = this.target;
    // A second unbind throws. target is nulled before the other fields so that this check fires on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them after unbind would
    // fail.
    target.tvHeadSubmit = null;
    target.etDescribe = null;
    target.tvNum = null;
    target.ivError0 = null;
    target.tvError0 = null;
    target.ivError1 = null;
    target.tvError1 = null;
    target.ivError2 = null;
    target.tvError2 = null;
    target.ivError3 = null;
    target.tvError3 = null;
    target.ivError4 = null;
    target.tvError4 = null;
    target.ivError5 = null;
    target.tvError5 = null;

    // Each anonymous listener captures target; clearing the listeners stops the views from still
    // reaching the activity through them.
    tvHeadSubmitView.setOnClickListener(null);
    tvHeadSubmitView = null;
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    llError0View.setOnClickListener(null);
    llError0View = null;
    llError1View.setOnClickListener(null);
    llError1View = null;
    llError2View.setOnClickListener(null);
    llError2View = null;
    llError3View.setOnClickListener(null);
    llError3View = null;
    llError4View.setOnClickListener(null);
    llError4View = null;
    llError5View.setOnClickListener(null);
    llError5View = null;
  }
}
