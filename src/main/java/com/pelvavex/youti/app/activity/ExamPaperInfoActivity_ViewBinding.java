/*
 * Connects ExamPaperInfoActivity to its layout using ButterKnife helpers. The constructor looks up
 * each required view under a root view, stores twelve of them in the activity's fields, and sends
 * clicks from seven views to the activity's single onViewClicked handler. The clickable views are
 * also kept in this object's own fields, because unbind needs them to remove the listeners, and
 * several of them are never stored on the activity. Create the binding after the activity's
 * content view is set, and unbind it exactly once, because a second unbind throws.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ExamPaperInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to tell that the binding was already released.
   */
  private ExamPaperInfoActivity target;

  /**
   * One field per clickable view, held only so unbind can detach its listener; headBack,
   * startAnswer and the other click-only views have no field on the activity.
   */
  private View paperBtnView;
  private View headBackView;
  private View startAnswerView;
  private View onlineAskView;
  private View phoneSignView;
  private View callCancelView;
  private View callPhoneView;

  /**
   * Binds against the window's decor view, so the content layout must already be attached when
   * this runs, or the required lookups fail.
   */
  public ExamPaperInfoActivity_ViewBinding(ExamPaperInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamPaperInfoActivity_ViewBinding(final ExamPaperInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description if the id is missing from the
    // layout or the view has a different type, so a layout change shows up at bind time rather
    // than as a later null.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.vipPaper = Utils.findRequiredViewAsType(source, R.id.vipPaper, "field 'vipPaper'", TextView.class);
    // paperBtn is both a field and a click source, so the view is looked up once, cast for the
    // field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.paperBtn, "field 'paperBtn' and method 'onViewClicked'");
    target.paperBtn = Utils.castView(view, R.id.paperBtn, "field 'paperBtn'", Button.class);
    paperBtnView = view;
    // The debouncing wrapper filters out rapid repeat taps before forwarding to onViewClicked,
    // which gets all seven click sources and must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.paperTitle = Utils.findRequiredViewAsType(source, R.id.paperTitle, "field 'paperTitle'", TextView.class);
    target.quetionNum = Utils.findRequiredViewAsType(source, R.id.quetionNum, "field 'quetionNum'", TextView.class);
    target.paperDesc = Utils.findRequiredViewAsType(source, R.id.paperDesc, "field 'paperDesc'", TextView.class);
    target.paperInfo = Utils.findRequiredViewAsType(source, R.id.paperInfo, "field 'paperInfo'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.rlDialPhone = Utils.findRequiredViewAsType(source, R.id.rlDialPhone, "field 'rlDialPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startAnswer, "method 'onViewClicked'");
    startAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineAsk, "method 'onViewClicked'");
    onlineAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneSign, "method 'onViewClicked'");
    phoneSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callCancel, "method 'onViewClicked'");
    callCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'onViewClicked'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: target is nulled first so a second call hits the exception, then the activity
   * fields are cleared, and finally the listeners are removed so the views no longer reference
   * anonymous listeners that capture the activity.
   */
  @Override
  public void unbind() {
    ExamPaperInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.vipPaper = null;
    target.paperBtn = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.paperTitle = null;
    target.quetionNum = null;
    target.paperDesc = null;
    target.paperInfo = null;
    target.phoneNum = null;
    target.rlDialPhone = null;

    paperBtnView.setOnClickListener(null);
    paperBtnView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    startAnswerView.setOnClickListener(null);
    startAnswerView = null;
    onlineAskView.setOnClickListener(null);
    onlineAskView = null;
    phoneSignView.setOnClickListener(null);
    phoneSignView = null;
    callCancelView.setOnClickListener(null);
    callCancelView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
