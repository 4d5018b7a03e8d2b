/*
 * Binds RegisterSuccessActivity for ButterKnife: the back and log-in views to onViewClicked.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * Only immediateLogin is stored on RegisterSuccessActivity. Clicks on headBack and immediateLogin
 * both reach onViewClicked(View), which must tell them apart by the view it receives.
 */
public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View headBackViewRef;
  private View immediateLoginViewRef;

  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Searches the window's decor view, so the activity must set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // headBack gets a listener but no activity field. headBackViewRef is its only reference, kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.immediateLogin, "field 'immediateLogin' and method 'onViewClicked'");
    target.immediateLogin = Utils.castView(view, R.id.immediateLogin, "field 'immediateLogin'", Button.class);
    immediateLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.immediateLogin = null;

    // Removing the listeners stops clicks after unbind from reaching the activity.
    headBackViewRef.setOnClickListener(null);
    headBackViewRef = null;
    immediateLoginViewRef.setOnClickListener(null);
    immediateLoginViewRef = null;
  }
}
