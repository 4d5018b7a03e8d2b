/*
 * Looks up the avatar ImageView and name TextView of a teacher row and stores them on a
 * CourseLiveTeacherAdapter.ViewHolder. unbind clears both fields once and throws if it is called
 * again.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CourseLiveTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseLiveTeacherAdapter.ViewHolder target;

  @UiThread
  public CourseLiveTeacherAdapter$ViewHolder_ViewBinding(
      CourseLiveTeacherAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another class.
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveTeacherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacherAvatar = null;
    target.tvTeacherName = null;
  }
}
