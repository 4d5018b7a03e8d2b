/*
 * Binds RetrievePwdActivity's views and clicks for ButterKnife. The constructor finds each
 * required view in the source hierarchy, casts it into the activity's fields, and wires the five
 * clickable views to onViewClicked through debouncing listeners. unbind undoes this: it nulls the
 * activity fields, detaches every listener and drops the target, and it may run only once.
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

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to reject a second call.
   */
  private RetrievePwdActivity target;

  /**
   * Kept only so unbind can detach the listeners; headBack is listened to but never stored on the
   * activity.
   */
  private View clearPhoneViewRef;
  private View clearCodeViewRef;
  private View obtainCodeViewRef;
  private View immediateValidateViewRef;
  private View headBackViewRef;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    // findRequiredView throws when the id is missing from the hierarchy, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.clearPhone, "field 'clearPhone' and method 'onViewClicked'");
    target.clearPhone = Utils.castView(view, R.id.clearPhone, "field 'clearPhone'", ImageView.class);
    clearPhoneViewRef = view;
    // DebouncingOnClickListener drops taps that come too close together, so a quick double tap on
    // get-code reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearCode, "field 'clearCode' and method 'onViewClicked'");
    target.clearCode = Utils.castView(view, R.id.clearCode, "field 'clearCode'", ImageView.class);
    clearCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.obtainCode, "field 'obtainCode' and method 'onViewClicked'");
    target.obtainCode = Utils.castView(view, R.id.obtainCode, "field 'obtainCode'", Button.class);
    obtainCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateValidate, "field 'immediateValidate' and method 'onViewClicked'");
    target.immediateValidate = Utils.castView(view, R.id.immediateValidate, "field 'immediateValidate'", Button.class);
    immediateValidateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // A second unbind throws here instead of failing later on the view references, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling obtainCode is what the activity's TimeCount callbacks detect through their null
    // checks.
    target.headTitle = null;
    target.inputPhone = null;
    target.clearPhone = null;
    target.inputCode = null;
    target.clearCode = null;
    target.obtainCode = null;
    target.immediateValidate = null;

    clearPhoneViewRef.setOnClickListener(null);
    clearPhoneViewRef = null;
    clearCodeViewRef.setOnClickListener(null);
    clearCodeViewRef = null;
    obtainCodeViewRef.setOnClickListener(null);
    obtainCodeViewRef = null;
    immediateValidateViewRef.setOnClickListener(null);
    immediateValidateViewRef = null;
    headBackViewRef.setOnClickListener(null);
    headBackViewRef = null;
  }
}
