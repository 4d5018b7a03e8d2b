/*
 * Wires the views of one MyViewHolder row. The constructor finds each required view by id inside
 * the row layout and stores it in the holder's matching field, and unbind clears those fields
 * again. ButterKnife.bind(this, itemView) in MyViewHolder finds this class by its name.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.pelvavex.message.view.RoundImageView;

public class VipCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VipCourseAdapter.MyViewHolder target;

  public VipCourseAdapter$MyViewHolder_ViewBinding(VipCourseAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type.
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", RoundImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'text'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.tv_course_period = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tv_course_period'", TextView.class);
    target.livingLL = Utils.findRequiredViewAsType(source, R.id.livingLL, "field 'livingLL'", LinearLayout.class);
    target.rlOuttime = Utils.findRequiredViewAsType(source, R.id.rl_outtime, "field 'rlOuttime'", RelativeLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipCourseAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_course_img = null;
    target.text = null;
    target.tv_course_time = null;
    target.tv_course_period = null;
    target.livingLL = null;
    target.rlOuttime = null;
    target.item = null;
  }
}
