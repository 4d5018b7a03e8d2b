/*
 * Fills SingleChoiceFragment's view fields from an inflated layout and wires one click handler, as
 * a ButterKnife Unbinder. The constructor must run on the UI thread once the layout exists. Each
 * lookup is required, so a missing id or a view of the wrong type fails right there instead of
 * leaving a null field. unbind undoes this once, nulling every field and removing the listener so
 * the fragment no longer holds views.
 */
package com.pelvavex.youti.app.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.view.MTextView;

public class SingleChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; non-null means the bindings are still live.
   */
  private SingleChoiceFragment target;

  /**
   * Holds the clickable container so unbind can remove its listener later.
   */
  private View view2131493240;

  @UiThread
  public SingleChoiceFragment_ViewBinding(final SingleChoiceFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown if the view is missing or of another
    // type.
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    // Looked up as a plain View, so no type check is made.
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    view2131493240 = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run onClick twice.
    view2131493240.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is not passed on; the fragment's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMaterial = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.llChoice = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
  }
}
