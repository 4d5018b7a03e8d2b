/*
 * ButterKnife binding for LoginActivity. It looks up each view by id under the source view, fills
 * the activity's fields, and sends clicks on eight views to onViewClicked. Each clicked view is
 * kept in its own field so that unbind can remove the listener later. unbind clears the activity's
 * fields and every listener, and it may run only once.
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

/**
 * Holds the target and the clickable views from construction until unbind. A null target marks a
 * binding that has already been cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View clearPhoneView;

  private View clearPwdView;

  private View eyePwdView;

  private View immediateLoginView;

  private View cbSecretHintView;

  private View headBackView;

  private View retrievePwdView;

  private View immediateRegisterView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, so a layout
    // without any of these ids fails at bind time instead of later.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearPhone, "field 'clearPhone' and method 'onViewClicked'");
    target.clearPhone = Utils.castView(view, R.id.clearPhone, "field 'clearPhone'", ImageView.class);
    clearPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on a button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.inputPwd, "field 'inputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearPwd, "field 'clearPwd' and method 'onViewClicked'");
    target.clearPwd = Utils.castView(view, R.id.clearPwd, "field 'clearPwd'", ImageView.class);
    clearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyePwd, "field 'eyePwd' and method 'onViewClicked'");
    target.eyePwd = Utils.castView(view, R.id.eyePwd, "field 'eyePwd'", ImageView.class);
    eyePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateLogin, "field 'immediateLogin' and method 'onViewClicked'");
    target.immediateLogin = Utils.castView(view, R.id.immediateLogin, "field 'immediateLogin'", Button.class);
    immediateLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_secret_hint, "field 'cbSecretHint' and method 'onViewClicked'");
    target.cbSecretHint = Utils.castView(view, R.id.cb_secret_hint, "field 'cbSecretHint'", TextView.class);
    cbSecretHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headBack, retrievePwd and immediateRegister have no field in the activity. Only their click
    // listener is bound.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrievePwd, "method 'onViewClicked'");
    retrievePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateRegister, "method 'onViewClicked'");
    immediateRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.inputPhone = null;
    target.clearPhone = null;
    target.inputPwd = null;
    target.clearPwd = null;
    target.eyePwd = null;
    target.immediateLogin = null;
    target.cbSecretHint = null;

    // Removing each listener ends the reference from that view back to the target, and nulling the
    // field releases the view from this binding.
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    clearPwdView.setOnClickListener(null);
    clearPwdView = null;
    eyePwdView.setOnClickListener(null);
    eyePwdView = null;
    immediateLoginView.setOnClickListener(null);
    immediateLoginView = null;
    cbSecretHintView.setOnClickListener(null);
    cbSecretHintView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    retrievePwdView.setOnClickListener(null);
    retrievePwdView = null;
    immediateRegisterView.setOnClickListener(null);
    immediateRegisterView = null;
  }
}
