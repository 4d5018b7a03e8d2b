/*
 * Assigns the single tag TextView of a LiveTypeViewHolder from its layout, and clears it again on
 * unbind.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class CourseLiveAdapter$LiveTypeViewHolder_ViewBinding implements Unbinder {
  private CourseLiveAdapter.LiveTypeViewHolder target;

  @UiThread
  public CourseLiveAdapter$LiveTypeViewHolder_ViewBinding(
      CourseLiveAdapter.LiveTypeViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if tv_live_type is absent from source or is not a
    // TextView.
    target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveAdapter.LiveTypeViewHolder target = this.target;
    // unbind works only once; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveType = null;
  }
}
