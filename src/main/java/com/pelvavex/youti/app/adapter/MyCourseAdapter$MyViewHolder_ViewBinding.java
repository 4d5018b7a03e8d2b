/*
 * Connects the view fields of MyCourseAdapter.MyViewHolder to the views in a course_item row and
 * later releases them. ButterKnife.bind in the holder's constructor creates this object. The
 * constructor looks up each id in the row and assigns it to the matching field. unbind() sets
 * every field back to null and may run only once.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.youti.app.R;
import com.pelvavex.message.view.RoundImageView;

public class MyCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MyCourseAdapter.MyViewHolder target;

  public MyCourseAdapter$MyViewHolder_ViewBinding(MyCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view has another type. A
    // layout change that drops or retypes any of these ids therefore fails when the holder is
    // created, not later.
    target.swipeMenLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenLayout, "field 'swipeMenLayout'", SwipeMenuLayout.class);
    target.swipeMenLayoutLL = Utils.findRequiredViewAsType(source, R.id.swipeMenLayoutLL, "field 'swipeMenLayoutLL'", SwipeMenuLayout.class);
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", RoundImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'text'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.tv_course_period = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tv_course_period'", TextView.class);
    target.livingLL = Utils.findRequiredViewAsType(source, R.id.livingLL, "field 'livingLL'", LinearLayout.class);
    target.rlOuttime = Utils.findRequiredViewAsType(source, R.id.rl_outtime, "field 'rlOuttime'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'btnDelete'", Button.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views once the bindings are
    // released.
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
