/*
 * Binds PaySuccessActivity's headTitle and tv_price views into mHeadTitle and mTvPrice, and sends
 * clicks on headBack and tv_study to onViewClicked(View), which tells them apart by the clicked
 * view. The two clicked views have no activity fields and are held here only so unbind can remove
 * their listeners. unbind works once and then throws.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavex.youti.app.R;

/**
 * Binds PaySuccessActivity's views and clicks, as ButterKnife's annotation processor would (this build runs
 * none).
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;
  private View view_headBack;
  private View view_tv_study;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'mHeadTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Bound only for the click. The required lookup throws if the layout lacks headBack.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    view_headBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study, "method 'onViewClicked'");
    view_tv_study = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mHeadTitle = null;
    target.mTvPrice = null;
    // Detaching both listeners keeps clicks after unbind from calling onViewClicked.
    view_headBack.setOnClickListener(null);
    view_headBack = null;
    view_tv_study.setOnClickListener(null);
    view_tv_study = null;
  }
}
