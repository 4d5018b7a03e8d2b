/*
 * Binds VideoOfflineActivity's player container, as ButterKnife's generated bindings do.
 */
package com.pelvavex.module_video.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.module_video.R;

/**
 * Fills VideoOfflineActivity's playerContainer from the layout and clears it in unbind. unbind
 * nulls target first, so it works only once and a second call throws.
 */
public class VideoOfflineActivity_ViewBinding implements Unbinder {
  private VideoOfflineActivity target;

  public VideoOfflineActivity_ViewBinding(VideoOfflineActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first, or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VideoOfflineActivity_ViewBinding(VideoOfflineActivity target, View source) {
    this.target = target;

    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'playerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerContainer = null;
  }
}
