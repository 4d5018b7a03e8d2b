/*
 * Binds ChangNameActivity's views. The constructor looks up edit, PromptTv and viewTop in the
 * source view and routes clicks on back, finishTv and cleanSearchBtn to onViewClicked. It keeps
 * each clicked view so that unbind can detach its listener. unbind may run only once; a second
 * call throws, because target is already null.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ChangNameActivity_ViewBinding implements Unbinder {
  private ChangNameActivity target;

  private View view7f090080;

  private View view7f0901f2;

  private View view7f090118;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content can be
   * found.
   */
  public ChangNameActivity_ViewBinding(ChangNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangNameActivity_ViewBinding(final ChangNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the given field, when the id is absent or the view has
    // another type.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.PromptTv = Utils.findRequiredViewAsType(source, R.id.PromptTv, "field 'PromptTv'", TextView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090080 = view;
    // The clicked view is passed through, because onViewClicked dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishTv, "method 'onViewClicked'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanSearchBtn, "method 'onViewClicked'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

    target.edit = null;
    target.PromptTv = null;
    target.viewTop = null;

    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
