/*
 * Binds the five views of one wrong-subject row into a WrongSubjectAdapter.MyViewHolder by looking
 * each one up by id in the row view, and sets those fields back to null on unbind. The constructor
 * must run on the UI thread before the holder's show uses the views, and unbind may run only once.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class WrongSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WrongSubjectAdapter.MyViewHolder target;

  @UiThread
  public WrongSubjectAdapter$MyViewHolder_ViewBinding(WrongSubjectAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or holds a
    // view of another type there.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_questionNum, "field 'tvQuestionNum'", TextView.class);
    target.rlIntent = Utils.findRequiredViewAsType(source, R.id.rl_intent, "field 'rlIntent'", RelativeLayout.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongSubjectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the view fields makes a second unbind call fail at the check
    // above.
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionNum = null;
    target.rlIntent = null;
    target.llLook = null;
    target.llReset = null;
  }
}
