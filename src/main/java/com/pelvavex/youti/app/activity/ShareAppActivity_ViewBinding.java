/*
 * Connects ShareAppActivity's four view fields and its onViewClicked handler to views found under
 * the given root; the one-argument constructor uses the window's decor view. Each clickable view
 * is kept in a field so unbind can later remove its listener. Clicks pass through
 * DebouncingOnClickListener before reaching onViewClicked. unbind nulls every field and listener
 * and works only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  private View view2131296815;

  private View view2131296879;

  private View view2131296486;

  private View view2131297968;

  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted text
    // names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // headBack is both a bound field and a click target, so it is found once, then cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.headBack, "field 'headBack'", ImageView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareBoardRl = Utils.findRequiredViewAsType(source, R.id.shareBoardRl, "field 'shareBoardRl'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.immediateInvitation, "method 'onViewClicked'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelShare, "method 'onViewClicked'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparentView, "method 'onViewClicked'");
    view2131297968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headBack = null;
    target.shareBoardRl = null;
    target.recycleView = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous classes.
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
  }
}
