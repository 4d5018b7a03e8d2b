/*
 * ButterKnife view binding for SpecialPracticeAdapter.MyViewHolder. The constructor looks up each
 * bound view by id inside the row view and assigns it to the matching holder field, and unbind
 * clears those fields again. findRequiredViewAsType fails if a view is absent or has another type,
 * and the quoted field name goes into that error message. unbind can run only once per binding.
 */
package com.pelvavex.youti.app.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class SpecialPracticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpecialPracticeAdapter.MyViewHolder target;

  /**
   * Reached through ButterKnife.bind(this, itemView) in the holder's constructor. It must run on
   * the UI thread.
   */
  @UiThread
  public SpecialPracticeAdapter$MyViewHolder_ViewBinding(SpecialPracticeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivErrorLook = Utils.findRequiredViewAsType(source, R.id.iv_error_look, "field 'ivErrorLook'", ImageView.class);
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.topLine, "field 'topLine'", ImageView.class);
    target.ivNode = Utils.findRequiredViewAsType(source, R.id.iv_node, "field 'ivNode'", ImageView.class);
    // Both dividers are plain View fields, so they are found without a type check or cast.
    target.viewThinDivide = Utils.findRequiredView(source, R.id.view_thin_divide, "field 'viewThinDivide'");
    target.viewRoughDivide = Utils.findRequiredView(source, R.id.view_rough_divide, "field 'viewRoughDivide'");
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPracticeAdapter.MyViewHolder target = this.target;
    // A second unbind hits this check, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding drops its reference to the holder even
    // though the local copy is still used below.
    this.target = null;

    target.ivErrorLook = null;
    target.rlExpand = null;
    target.llAnswer = null;
    target.tvName = null;
    target.tvTotal = null;
    target.topLine = null;
    target.ivNode = null;
    target.viewThinDivide = null;
    target.viewRoughDivide = null;
    target.bottomLine = null;
    target.ivRight = null;
  }
}
