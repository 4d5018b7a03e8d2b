/*
 * Connects the activity's annotated fields and its click handler to views found under a root view.
 * The one-argument constructor uses the window's decor view as that root; the two-argument one
 * looks up each required id, casts it to the field's declared type, and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is kept so unbind
 * can detach its listener and null out the activity's fields, and unbind may run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class RetrieveSetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private RetrieveSetPwdActivity target;

  /**
   * These view references are held only so unbind can remove their click listeners.
   */
  private View clearPwdClick;

  private View eyePwdClick;

  private View clearConfirmPwdClick;

  private View eyeConfirmPwdClick;

  private View confirmPwdClick;

  private View headBackClick;

  public RetrieveSetPwdActivity_ViewBinding(RetrieveSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrieveSetPwdActivity_ViewBinding(final RetrieveSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view has a different type, so the layout and
    // the activity's field types must agree.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.inputPwd, "field 'inputPwd'", EditText.class);
    // The description names both the field and the method, for use in the error raised when the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.clearPwd, "field 'clearPwd' and method 'onViewClicked'");
    target.clearPwd = Utils.castView(view, R.id.clearPwd, "field 'clearPwd'", ImageView.class);
    clearPwdClick = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which limits rapid repeated taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyePwd, "field 'eyePwd' and method 'onViewClicked'");
    target.eyePwd = Utils.castView(view, R.id.eyePwd, "field 'eyePwd'", ImageView.class);
    eyePwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputConfirmPwd = Utils.findRequiredViewAsType(source, R.id.inputConfirmPwd, "field 'inputConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearConfirmPwd, "field 'clearConfirmPwd' and method 'onViewClicked'");
    target.clearConfirmPwd = Utils.castView(view, R.id.clearConfirmPwd, "field 'clearConfirmPwd'", ImageView.class);
    clearConfirmPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyeConfirmPwd, "field 'eyeConfirmPwd' and method 'onViewClicked'");
    target.eyeConfirmPwd = Utils.castView(view, R.id.eyeConfirmPwd, "field 'eyeConfirmPwd'", ImageView.class);
    eyeConfirmPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmPwd, "field 'confirmPwd' and method 'onViewClicked'");
    target.confirmPwd = Utils.castView(view, R.id.confirmPwd, "field 'confirmPwd'", Button.class);
    confirmPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headBack has no field in the activity; it is looked up only to attach the click handler that
    // calls finish.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrieveSetPwdActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.inputPwd = null;
    target.clearPwd = null;
    target.eyePwd = null;
    target.inputConfirmPwd = null;
    target.clearConfirmPwd = null;
    target.eyeConfirmPwd = null;
    target.confirmPwd = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through these anonymous listeners.
    clearPwdClick.setOnClickListener(null);
    clearPwdClick = null;
    eyePwdClick.setOnClickListener(null);
    eyePwdClick = null;
    clearConfirmPwdClick.setOnClickListener(null);
    clearConfirmPwdClick = null;
    eyeConfirmPwdClick.setOnClickListener(null);
    eyeConfirmPwdClick = null;
    confirmPwdClick.setOnClickListener(null);
    confirmPwdClick = null;
    headBackClick.setOnClickListener(null);
    headBackClick = null;
  }
}
