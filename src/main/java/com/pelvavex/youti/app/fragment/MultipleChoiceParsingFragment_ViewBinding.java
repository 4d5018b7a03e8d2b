/*
 * Connects a MultipleChoiceParsingFragment to its inflated views. It binds the same material,
 * choice and title views as the plain multiple-choice binding, plus the right-answer,
 * current-answer and parsing text views. The constructor looks up and casts each required id,
 * stores it on the target and puts a debounced click listener on the open/close-material row that
 * calls target.onClick(). unbind may run only once: it clears all eleven fields and detaches the
 * listener so the views can be released.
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

public class MultipleChoiceParsingFragment_ViewBinding implements Unbinder {
  private MultipleChoiceParsingFragment target;

  /**
   * Holds the clicked row so that unbind can detach its listener later.
   */
  private View llOpenCloseMaterial;

  @UiThread
  public MultipleChoiceParsingFragment_ViewBinding(final MultipleChoiceParsingFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail with the quoted field name,
    // so the layout must contain every id bound here.
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    // The answer and parsing views are extra to the plain multiple-choice binding and follow the
    // same required-view rule.
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    llOpenCloseMaterial = view;
    // Rapid repeat clicks are suppressed by the debouncing listener before target.onClick() runs.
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
    MultipleChoiceParsingFragment target = this.target;
    // Clearing target first makes any second unbind call throw here, before it can touch fields
    // that are already null.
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
    target.tvRightAnswer = null;
    target.tvCurrentAnswer = null;
    target.tvParsing = null;

    llOpenCloseMaterial.setOnClickListener(null);
    llOpenCloseMaterial = null;
  }
}
