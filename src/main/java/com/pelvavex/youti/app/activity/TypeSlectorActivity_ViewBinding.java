/*
 * Connects TypeSlectorActivity's annotated fields to views in its layout and routes headBack taps
 * to its onClick. The headBack view is kept in view7f09022f so unbind can detach its listener. The
 * one-argument constructor binds against the window's decor view, and unbind clears the fields and
 * listener; it may run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class TypeSlectorActivity_ViewBinding implements Unbinder {
  private TypeSlectorActivity target;

  private View view7f09022f;

  public TypeSlectorActivity_ViewBinding(TypeSlectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeSlectorActivity_ViewBinding(final TypeSlectorActivity target, View source) {
    this.target = target;

    View view;
    // headBack is both a bound field and a click target, so a single lookup serves both;
    // findRequiredView fails when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'headBack' and method 'onClick'");
    target.headBack = Utils.castView(view, R.id.headBack, "field 'headBack'", ImageView.class);
    view7f09022f = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run backData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.type_slector_listview = Utils.findRequiredViewAsType(source, R.id.type_slector_listview, "field 'type_slector_listview'", ListView.class);
  }

  @Override
  public void unbind() {
    TypeSlectorActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.type_slector_listview = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
