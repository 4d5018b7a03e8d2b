/*
 * Attaches the five view fields of a discovery-list row holder to views found under the row's
 * root. It detaches them on unbind, which throws if called a second time.
 */
package com.pelvavex.youti.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class FindRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FindRecycleAdapter.MyViewHolder target;

  @UiThread
  public FindRecycleAdapter$MyViewHolder_ViewBinding(FindRecycleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists under source or it is not the given class; the quoted
    // text labels the field in that message.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.tvCcontent = Utils.findRequiredViewAsType(source, R.id.tvCcontent, "field 'tvCcontent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.examType = Utils.findRequiredViewAsType(source, R.id.examType, "field 'examType'", TextView.class);
    target.llExamType = Utils.findRequiredViewAsType(source, R.id.llExamType, "field 'llExamType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecycleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.ivBank = null;
    target.tvCcontent = null;
    target.tvTime = null;
    target.examType = null;
    target.llExamType = null;
  }
}
