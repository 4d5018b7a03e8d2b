/*
 * Binds the view holder's report TextView when a holder is built and releases it on unbind. The
 * constructor finds the view by id and fails if the layout lacks it.
 */
package com.pelvavex.youti.app.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class DailyAnswerSheetAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private DailyAnswerSheetAdapter1.MyViewHolder target;

  @UiThread
  public DailyAnswerSheetAdapter1$MyViewHolder_ViewBinding(DailyAnswerSheetAdapter1.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAnswerSheetAdapter1.MyViewHolder target = this.target;
    // Unbind works once; the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
  }
}
