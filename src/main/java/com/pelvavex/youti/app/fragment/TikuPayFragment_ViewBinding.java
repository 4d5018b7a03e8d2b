/*
 * Stores the ListView with id recycleView in the fragment's field of the same name. unbind nulls
 * that field and throws if it is called a second time.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavex.youti.app.R;

/**
 * Binds TikuPayFragment's views, as ButterKnife's annotation processor would (this build runs
 * none).
 */
public class TikuPayFragment_ViewBinding implements Unbinder {
  private TikuPayFragment target;

  @UiThread
  public TikuPayFragment_ViewBinding(TikuPayFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuPayFragment target = this.target;
    // A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
