/*
 * Binds HeadImgActivity's views: it looks up the three avatar grids and routes clicks on back to
 * onViewClicked. It keeps the back view so that unbind can remove its listener. unbind clears
 * target first, so a second call throws.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class HeadImgActivity_ViewBinding implements Unbinder {
  private HeadImgActivity target;

  private View view7f090080;

  public HeadImgActivity_ViewBinding(HeadImgActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HeadImgActivity_ViewBinding(final HeadImgActivity target, View source) {
    this.target = target;

    View view;
    target.manRV = Utils.findRequiredViewAsType(source, R.id.manRV, "field 'manRV'", RecyclerView.class);
    target.womanRV = Utils.findRequiredViewAsType(source, R.id.womanRV, "field 'womanRV'", RecyclerView.class);
    target.otherRV = Utils.findRequiredViewAsType(source, R.id.otherRV, "field 'otherRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeadImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manRV = null;
    target.womanRV = null;
    target.otherRV = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
