/*
 * Wires the opinion question page. The constructor fills the fragment's image, text and layout
 * fields from the source view and sets click listeners on three views. The right and wrong choice
 * rows both call onClick with the clicked view, and the material row calls the onClick without
 * arguments. The three clicked views are also kept in this object. unbind first nulls the
 * fragment's fields, then removes those listeners, and a second unbind throws.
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

/**
 * View binding for OpinionFragment, as its @BindView and @OnClick annotations ask: the views, the
 * right/wrong choices (onClick(View)) and the material toggle (onClick()).
 */
public class OpinionFragment_ViewBinding implements Unbinder {
  private OpinionFragment target;

  /**
   * These three views are held only so unbind can detach their listeners once the fragment's
   * fields are already null.
   */
  private View viewChoiceRight;
  private View viewChoiceError;
  private View viewMaterial;

  @UiThread
  public OpinionFragment_ViewBinding(final OpinionFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: found once with findRequiredView, cast for the
    // fragment's field, then kept here for unbind.
    View view;
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_right, "field 'llChoiceRight' and method 'onClick'");
    target.llChoiceRight = Utils.castView(view, R.id.ll_choice_right, "field 'llChoiceRight'", LinearLayout.class);
    viewChoiceRight = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap on a choice runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both choice rows call this same onClick with the clicked view as argument, so only that
        // view tells them apart.
        target.onClick(p0);
      }
    });
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_error, "field 'llChoiceError' and method 'onClick'");
    target.llChoiceError = Utils.castView(view, R.id.ll_choice_error, "field 'llChoiceError'", LinearLayout.class);
    viewChoiceError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_material, "field 'rlMaterial' and method 'onClick'");
    target.rlMaterial = Utils.castView(view, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    viewMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the choice rows, the material row calls the overload that takes no view.
        target.onClick();
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.llChoiceRight = null;
    target.ivError = null;
    target.llChoiceError = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;
    target.ivMaterial = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;

    // The anonymous listeners hold the fragment, so clearing them lets the views drop that
    // reference.
    viewChoiceRight.setOnClickListener(null);
    viewChoiceRight = null;
    viewChoiceError.setOnClickListener(null);
    viewChoiceError = null;
    viewMaterial.setOnClickListener(null);
    viewMaterial = null;
  }
}
