/*
 * Connects GoodCourseAdapter.MyViewHolder's cover, title, price and parent-layout fields to views
 * found by id in the row, and clears them on unbind. ButterKnife.bind in the holder constructor
 * creates it.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.pelvavex.message.view.RoundImageView;

public class GoodCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoodCourseAdapter.MyViewHolder target;

  @UiThread
  public GoodCourseAdapter$MyViewHolder_ViewBinding(GoodCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The cover view must be a RoundImageView. A missing id or a view of another class throws
    // IllegalStateException naming the field.
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCoursePic'", RoundImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_Price, "field 'tvCoursePrice'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_good_course, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodCourseAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseTitle = null;
    target.tvCoursePrice = null;
    target.rlParent = null;
  }
}
