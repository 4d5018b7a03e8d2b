/*
 * Wires an OpinionParsingFragment to its inflated layout: the constructor finds fourteen views in
 * source and stores them in the fragment's fields. It also attaches a click handler that forwards
 * to the fragment's onClick. unbind reverses this by nulling those fields and detaching the
 * listener, and it may succeed only once per binding.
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

public class OpinionParsingFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a second unbind call is detected.
   */
  private OpinionParsingFragment target;

  /**
   * Kept only so unbind can remove the click listener, because this view is not stored on the
   * fragment.
   */
  private View openCloseMaterialView;

  @UiThread
  public OpinionParsingFragment_ViewBinding(final OpinionParsingFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from source or, for typed
    // lookups, when the view has another class. The layout must therefore contain every one of
    // these ids.
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'tvUserAnswer'", TextView.class);
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llChoiceRight = Utils.findRequiredViewAsType(source, R.id.ll_choice_right, "field 'llChoiceRight'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.llChoiceError = Utils.findRequiredViewAsType(source, R.id.ll_choice_error, "field 'llChoiceError'", LinearLayout.class);
    // The description names the method rather than a field, so a missing ll_open_close_material
    // reports that onClick could not be bound.
    View view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    openCloseMaterialView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable task for the
    // previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionParsingFragment target = this.target;
    // target is cleared before the views, so a repeated call throws here rather than touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParsing = null;
    target.tvRightAnswer = null;
    target.tvUserAnswer = null;
    target.ivMaterial = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;
    target.ivRight = null;
    target.llChoiceRight = null;
    target.ivError = null;
    target.llChoiceError = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    openCloseMaterialView.setOnClickListener(null);
    openCloseMaterialView = null;
  }
}
