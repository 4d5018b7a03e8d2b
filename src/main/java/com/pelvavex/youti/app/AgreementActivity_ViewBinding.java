/*
 * Binds AgreementActivity for ButterKnife: the title and the terms text, and the back view to onClick.
 */
package com.pelvavex.youti.app;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * Sets headTitle and tvShow on the activity and routes headBack clicks to its no-argument onClick.
 * headBackViewRef keeps the clicked view only so that unbind can detach the listener.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View headBackViewRef;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // headBack is bound only for its click, so the activity gets no field for it. The lookup
    // throws if the layout lacks that id.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    headBackViewRef = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.headTitle = null;
    target.tvShow = null;

    headBackViewRef.setOnClickListener(null);
    headBackViewRef = null;
  }
}
