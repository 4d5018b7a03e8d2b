/*
 * Fills the view fields of a CollectedCourseAdapter.MyViewHolder from a row view by id, casting
 * each view to its declared type, and unbind clears them all. A missing id, or a view of another
 * type, makes construction fail with an error that names the field. The field called text is bound
 * to the id tv_course_title.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.youti.app.R;
import com.pelvavex.message.view.RoundImageView;

public class CollectedCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CollectedCourseAdapter.MyViewHolder target;

  @UiThread
  public CollectedCourseAdapter$MyViewHolder_ViewBinding(CollectedCourseAdapter.MyViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear the same holder.
    this.target = target;

    target.swipeMenLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenLayout, "field 'swipeMenLayout'", SwipeMenuLayout.class);
    // Both swipe layouts must be present in the row layout, or binding fails.
    target.swipeMenLayoutLL = Utils.findRequiredViewAsType(source, R.id.swipeMenLayoutLL, "field 'swipeMenLayoutLL'", SwipeMenuLayout.class);
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", RoundImageView.class);
    // The field named text takes the tv_course_title view, so any error reports the field as
    // 'text'.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'text'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.tv_course_period = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tv_course_period'", TextView.class);
    target.livingLL = Utils.findRequiredViewAsType(source, R.id.livingLL, "field 'livingLL'", LinearLayout.class);
    target.rlOuttime = Utils.findRequiredViewAsType(source, R.id.rl_outtime, "field 'rlOuttime'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'btnDelete'", Button.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedCourseAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared, so a
    // repeat call is a state error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenLayout = null;
    target.swipeMenLayoutLL = null;
    target.iv_course_img = null;
    target.text = null;
    target.tv_course_time = null;
    target.tv_course_period = null;
    target.livingLL = null;
    target.rlOuttime = null;
    target.btnDelete = null;
    target.item = null;
  }
}
