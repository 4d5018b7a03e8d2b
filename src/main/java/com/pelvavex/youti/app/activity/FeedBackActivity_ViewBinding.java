/*
 * Butter Knife binding for FeedBackActivity. It binds the header title, both edit fields and the
 * counter as required views, and routes clicks on back and submit through debouncing listeners to
 * onClick. unbind clears the fields and listeners and can run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f09022f;

  private View view7f090568;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Defaults to the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.feedContent, "field 'feedContent'", EditText.class);
    target.contactContent = Utils.findRequiredViewAsType(source, R.id.contactContent, "field 'contactContent'", EditText.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    View view;
    // Back and submit are click sources only, so neither gets a field; both views are kept so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbumitContent, "method 'onClick'");
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Throws if the bindings were already cleared, so unbinding twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.feedContent = null;
    target.contactContent = null;
    target.textNum = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
  }
}
