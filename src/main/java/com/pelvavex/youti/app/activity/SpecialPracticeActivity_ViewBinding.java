/*
 * Connects SpecialPracticeActivity's four view fields and its two click targets under the given
 * root; the one-argument constructor uses the window's decor view. iv_back drives both onClick
 * overloads, while llSelectQuestion drives only the View one. Each clickable view is kept in a
 * field so unbind can remove its listener. unbind clears everything and may be called once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class SpecialPracticeActivity_ViewBinding implements Unbinder {
  private SpecialPracticeActivity target;

  private View view2131296931;

  private View view2131297126;

  public SpecialPracticeActivity_ViewBinding(SpecialPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialPracticeActivity_ViewBinding(final SpecialPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_questionNum, "field 'tvQuestionNum'", TextView.class);
    target.tvVipQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_vipQuestionNum, "field 'tvVipQuestionNum'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // Both onClick methods list iv_back, so one listener is installed for it and it calls both.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick' and method 'onClick'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick(View) runs first and onClick() second, on the same tap.
        target.onClick(p0);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectQuestion, "method 'onClick'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialPracticeActivity target = this.target;
    // target is nulled by the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvQuestionNum = null;
    target.tvVipQuestionNum = null;
    target.recycleView = null;

    // Removing the listeners stops the views from calling into the activity through the anonymous
    // classes.
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
  }
}
