/*
 * Binds ErrorKnowledgeActivity's title, error-submit icon and list to its fields and sends
 * back-arrow taps to its no-argument onClick. unbind clears those fields and the listener, and may
 * run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ErrorKnowledgeActivity_ViewBinding implements Unbinder {
  private ErrorKnowledgeActivity target;

  private View view7f0902bf;

  public ErrorKnowledgeActivity_ViewBinding(ErrorKnowledgeActivity target) {
    // Searches the whole window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorKnowledgeActivity_ViewBinding(final ErrorKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // Bound only as a field with no listener, which lets the activity hide the icon on this page.
    target.ivHeadSubmitError = Utils.findRequiredViewAsType(source, R.id.iv_head_submit_error, "field 'ivHeadSubmitError'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because this listener serves only iv_head_back.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorKnowledgeActivity target = this.target;
    // Throws on a second unbind rather than nulling fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.ivHeadSubmitError = null;
    target.recycleView = null;

    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
