/*
 * Connects CourseMainFragment's annotated fields to views in the inflated layout and sends clicks
 * on the exam-type button through a debouncing listener to target.onClick. unbind clears all of
 * this and may run only once.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvavex.youti.app.R;

public class CourseMainFragment_ViewBinding implements Unbinder {
  private CourseMainFragment target;

  /**
   * Kept so unbind can detach the click listener from the exam-type button.
   */
  private View view7f0900af;

  public CourseMainFragment_ViewBinding(final CourseMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and the method for that error.
    view = Utils.findRequiredView(source, R.id.btn_course_exam_type, "field 'btnExamType' and method 'onClick'");
    target.btnExamType = Utils.castView(view, R.id.btn_course_exam_type, "field 'btnExamType'", TextView.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbFilter = Utils.findRequiredViewAsType(source, R.id.cb_course_filter, "field 'cbFilter'", CheckBox.class);
    target.tabCourseMain = Utils.findRequiredViewAsType(source, R.id.tab_course_main, "field 'tabCourseMain'", CommonTabLayout.class);
    target.filterStub = Utils.findRequiredViewAsType(source, R.id.view_stub_course_filter, "field 'filterStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    CourseMainFragment target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExamType = null;
    target.cbFilter = null;
    target.tabCourseMain = null;
    target.filterStub = null;

    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
