/*
 * Connects ModifyPwdActivity's annotated fields to views in its layout and routes clicks on the
 * two clear icons, two eye icons, confirm button and back view to onViewClicked. The constructor
 * looks each view up under the source view and assigns it to the activity field. It keeps the
 * clickable views in private fields so unbind can detach their listeners later. unbind must be
 * called only once, after which the activity's view fields are null.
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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * These six fields hold the clickable views only so unbind can remove their listeners; headBack
   * has no activity field and is reached only through the last one.
   */
  private View view7f090122;

  private View view7f0901d5;

  private View view7f09011b;

  private View view7f0901d4;

  private View view7f090130;

  private View view7f09022f;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.inputPwd, "field 'inputPwd'", EditText.class);
    // findRequiredView fails when the id is absent and castView checks the type, so a layout
    // mismatch surfaces at binding time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.clearPwd, "field 'clearPwd' and method 'onViewClicked'");
    target.clearPwd = Utils.castView(view, R.id.clearPwd, "field 'clearPwd'", ImageView.class);
    view7f090122 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyePwd, "field 'eyePwd' and method 'onViewClicked'");
    target.eyePwd = Utils.castView(view, R.id.eyePwd, "field 'eyePwd'", ImageView.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputConfirmPwd = Utils.findRequiredViewAsType(source, R.id.inputConfirmPwd, "field 'inputConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearConfirmPwd, "field 'clearConfirmPwd' and method 'onViewClicked'");
    target.clearConfirmPwd = Utils.castView(view, R.id.clearConfirmPwd, "field 'clearConfirmPwd'", ImageView.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyeConfirmPwd, "field 'eyeConfirmPwd' and method 'onViewClicked'");
    target.eyeConfirmPwd = Utils.castView(view, R.id.eyeConfirmPwd, "field 'eyeConfirmPwd'", ImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmPwd, "field 'confirmPwd' and method 'onViewClicked'");
    target.confirmPwd = Utils.castView(view, R.id.confirmPwd, "field 'confirmPwd'", Button.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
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

    // Listeners are cleared so the views stop referencing the activity through the anonymous
    // listener classes.
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
