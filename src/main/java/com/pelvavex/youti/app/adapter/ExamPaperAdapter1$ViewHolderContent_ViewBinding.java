/*
 * Wires the eight view fields of a paper-list row holder to their views in the inflated row, and
 * clears them again on unbind. The constructor runs on the UI thread with the row's root view, and
 * unbind may run only once for each binding.
 */
package com.pelvavex.youti.app.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ExamPaperAdapter1$ViewHolderContent_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ExamPaperAdapter1.ViewHolderContent target;

  @UiThread
  public ExamPaperAdapter1$ViewHolderContent_ViewBinding(ExamPaperAdapter1.ViewHolderContent target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.ivAnswer, "field 'ivAnswer'", ImageView.class);
    target.paperTitle = Utils.findRequiredViewAsType(source, R.id.paperTitle, "field 'paperTitle'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tvQuestionNum, "field 'tvQuestionNum'", TextView.class);
    target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tvDifficulty, "field 'tvDifficulty'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tvFree, "field 'tvFree'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tvStudent, "field 'tvStudent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPaperAdapter1.ViewHolderContent target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnswer = null;
    target.paperTitle = null;
    target.tvAnswerNum = null;
    target.tvQuestionNum = null;
    target.tvDifficulty = null;
    target.tvFree = null;
    target.tvVip = null;
    target.tvStudent = null;
  }
}
