/*
 * Fills SingleParsingFragment's view fields from an inflated layout and attaches one click
 * handler, as a ButterKnife Unbinder. It covers the same material and question views as the choice
 * screen, plus three text views for the right answer, the current answer and the parsing text. The
 * constructor must run on the UI thread with the layout already inflated. Every lookup is required
 * and type-checked, so a layout lacking any of these ids fails at bind time. unbind may run only
 * once and clears each field and the listener it set.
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

public class SingleParsingFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a second call.
   */
  private SingleParsingFragment target;

  /**
   * Keeps the container that owns the click listener, so the listener can be removed in unbind.
   */
  private View view2131493240;

  @UiThread
  public SingleParsingFragment_ViewBinding(final SingleParsingFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception if R.id.iv_material is missing or is not an
    // ImageView.
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    // A plain View lookup, with no cast check.
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    // The three answer and parsing views are required like the others, so the layout must contain
    // all of them.
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    view2131493240 = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    // Debouncing drops rapid repeat clicks, so onClick is not fired twice by one quick double tap.
    view2131493240.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View argument is not passed on, because onClick takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleParsingFragment target = this.target;
    // Throws if the bindings were already cleared, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping views alive after they are gone, and
    // covers all eleven bound fields.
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

    // Removing the listener releases the anonymous listener, which holds the fragment as target.
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
  }
}
