/*
 * Binds SettingRevisePwdActivity for ButterKnife: the title bar, the three password fields with
 * their eye icons and the complete button; back, the eye icons and complete go to onClick.
 */
package com.pelvavex.youti.app.PersonalSetting;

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
 * Sets ten view fields on SettingRevisePwdActivity and sends clicks on back, hidePwd1, hidePwd2,
 * complete and oldphidePwd2 to one onClick(View). That method receives the clicked view as p0 and
 * must tell the five apart by it.
 */
public class SettingRevisePwdActivity_ViewBinding implements Unbinder {
  private SettingRevisePwdActivity target;

  /**
   * Held only for unbind. back has no field on the activity; the other four refs are the same
   * views as the activity's hidePwd1, hidePwd2, complete and oldphidePwd2.
   */
  private View backViewRef;
  private View hidePwd1ViewRef;
  private View hidePwd2ViewRef;
  private View completeViewRef;
  private View oldphidePwd2ViewRef;

  public SettingRevisePwdActivity_ViewBinding(SettingRevisePwdActivity target) {
    // Looks up in the window's decor view, so call it after setContentView. Every lookup here is
    // required and throws if its id is missing from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingRevisePwdActivity_ViewBinding(final SettingRevisePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
    target.comfirmPwd = Utils.findRequiredViewAsType(source, R.id.comfirm_pwd, "field 'comfirmPwd'", EditText.class);
    // Typed as plain View, so any view class at view_top is accepted.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    target.oldpwd = Utils.findRequiredViewAsType(source, R.id.oldpwd, "field 'oldpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backViewRef = view;
    // The debouncing state is shared by all such listeners. A click on any of the five views is
    // dropped if it arrives before the previous click's re-enable post has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView fails if the id is absent, and castView fails if the view is not an
    // ImageView. The description names both the field and the method, so the error message says
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.hidePwd1, "field 'hidePwd1' and method 'onClick'");
    target.hidePwd1 = Utils.castView(view, R.id.hidePwd1, "field 'hidePwd1'", ImageView.class);
    hidePwd1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hidePwd2, "field 'hidePwd2' and method 'onClick'");
    target.hidePwd2 = Utils.castView(view, R.id.hidePwd2, "field 'hidePwd2'", ImageView.class);
    hidePwd2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    completeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldphidePwd2, "field 'oldphidePwd2' and method 'onClick'");
    target.oldphidePwd2 = Utils.castView(view, R.id.oldphidePwd2, "field 'oldphidePwd2'", ImageView.class);
    oldphidePwd2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingRevisePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind stops at the null check instead of running again.
    this.target = null;

    // After this, any access to these fields from the activity gets null rather than a detached
    // view.
    target.tvTitle = null;
    target.register = null;
    target.newPwd = null;
    target.comfirmPwd = null;
    target.hidePwd1 = null;
    target.hidePwd2 = null;
    target.complete = null;
    target.viewTop = null;
    target.oldpwd = null;
    target.oldphidePwd2 = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from calling
    // onClick after unbind.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    hidePwd1ViewRef.setOnClickListener(null);
    hidePwd1ViewRef = null;
    hidePwd2ViewRef.setOnClickListener(null);
    hidePwd2ViewRef = null;
    completeViewRef.setOnClickListener(null);
    completeViewRef = null;
    oldphidePwd2ViewRef.setOnClickListener(null);
    oldphidePwd2ViewRef = null;
  }
}
