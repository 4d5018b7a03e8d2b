/*
 * Binds the views of a closed or expired course's row, as ButterKnife's generated bindings do; the
 * holder's fields carry numeric ids and are looked up by the ids named after them.
 */
package com.pelvavex.cache.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.cache.R;
import com.pelvavex.message.view.RoundImageView;

/**
 * Assigns the eight view fields of an UnUsedViewHolder from its row view; it sets no listeners, so
 * unbind only has fields to clear.
 */
public class OfflineCacheAdapter$UnUsedViewHolder_ViewBinding implements Unbinder {
  private OfflineCacheAdapter.UnUsedViewHolder target;

  public OfflineCacheAdapter$UnUsedViewHolder_ViewBinding(OfflineCacheAdapter.UnUsedViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or the
    // view has another type, so a row layout missing any of these fails when the holder is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    // The icon must be a RoundImageView and the row a SwipeMenuLayout, or subclasses of them;
    // plain widgets in the layout throw here.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
    target.cacheNoteTv = Utils.findRequiredViewAsType(source, R.id.cacheNoteTv, "field 'cacheNoteTv'", TextView.class);
    target.swipeMenLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenLayout, "field 'swipeMenLayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    OfflineCacheAdapter.UnUsedViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.size = null;
    target.num = null;
    target.delete = null;
    target.icon = null;
    target.statusImg = null;
    target.cacheNoteTv = null;
    target.swipeMenLayout = null;
  }
}
