/*
 * Assigns the single date TextView of a LiveDateViewHolder from its layout, and clears it again on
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

public class CourseLiveAdapter$LiveDateViewHolder_ViewBinding implements Unbinder {
  private CourseLiveAdapter.LiveDateViewHolder target;

  @UiThread
  public CourseLiveAdapter$LiveDateViewHolder_ViewBinding(
      CourseLiveAdapter.LiveDateViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if tv_live_date is absent from source or is not a
    // TextView.
    target.tvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'tvLiveDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveAdapter.LiveDateViewHolder target = this.target;
    // unbind works only once; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveDate = null;
  }
}
