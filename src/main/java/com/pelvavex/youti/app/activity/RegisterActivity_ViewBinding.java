/*
 * Connects RegisterActivity to its layout: each bound field is filled by a required lookup in the
 * given root view, and each clickable id gets a debounced listener that forwards the clicked view
 * to onViewClicked. A view that both has a field and takes clicks is looked up once and cast; the
 * others are either only looked up or only given a listener. Every view with a listener is also
 * kept in a private field so unbind can detach it, after which unbind nulls the activity's view
 * fields. Binding must happen before those fields are used, and unbind may run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Each of these fields holds one clicked view only so unbind can remove its listener; nothing
   * else reads them.
   */
  private View view7f090121;

  private View view7f09044d;

  private View view7f090271;

  private View view7f0900dd;

  private View view7f0900de;

  private View view7f09011a;

  private View view7f090063;

  private View view7f09022f;

  private View view7f090192;

  private View view7f090083;

  private View view7f090062;

  private View view7f0904a2;

  /**
   * Uses the window's decor view as the search root, so every id must be present somewhere in the
   * activity's current window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has the wrong type, so a layout mismatch shows up at bind time rather than as a null later.
    target.llCodeDial = Utils.findRequiredViewAsType(source, R.id.llCodeDial, "field 'llCodeDial'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clearPhone, "field 'clearPhone' and method 'onViewClicked'");
    target.clearPhone = Utils.castView(view, R.id.clearPhone, "field 'clearPhone'", ImageView.class);
    view7f090121 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // fast double tap runs onViewClicked once; every listener passes the view so the handler can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.obtainCode, "field 'obtainCode' and method 'onViewClicked'");
    target.obtainCode = Utils.castView(view, R.id.obtainCode, "field 'obtainCode'", Button.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateRegister, "field 'immediateRegister' and method 'onViewClicked'");
    target.immediateRegister = Utils.castView(view, R.id.immediateRegister, "field 'immediateRegister'", Button.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read by the activity, so they get a field but no listener.
    target.rlDialPhone = Utils.findRequiredViewAsType(source, R.id.rlDialPhone, "field 'rlDialPhone'", RelativeLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.callCancel, "field 'callCancel' and method 'onViewClicked'");
    target.callCancel = Utils.castView(view, R.id.callCancel, "field 'callCancel'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = Utils.castView(view, R.id.callPhone, "field 'callPhone'", TextView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearCode, "field 'clearCode' and method 'onViewClicked'");
    target.clearCode = Utils.castView(view, R.id.clearCode, "field 'clearCode'", ImageView.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementFlag, "field 'agreementFlag' and method 'onViewClicked'");
    target.agreementFlag = Utils.castView(view, R.id.agreementFlag, "field 'agreementFlag'", TextView.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views: the activity keeps no field for them, so the view is looked up just to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialPhone, "method 'onViewClicked'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLogin, "method 'onViewClicked'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call throw instead of
    // clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the activity no longer reaches the views, so code that runs later, such
    // as the delayed hide in setSmsData, has to check for null.
    target.llCodeDial = null;
    target.clearPhone = null;
    target.obtainCode = null;
    target.immediateRegister = null;
    target.rlDialPhone = null;
    target.phoneNum = null;
    target.callCancel = null;
    target.callPhone = null;
    target.inputPhone = null;
    target.inputCode = null;
    target.clearCode = null;
    target.agreementFlag = null;

    // Detaching the listeners stops the views from calling back into the activity, and the stored
    // references are then released.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
