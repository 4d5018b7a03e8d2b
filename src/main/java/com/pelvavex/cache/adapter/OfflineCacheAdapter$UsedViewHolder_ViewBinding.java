/*
 * Binds the views of a cached course's row, as ButterKnife's generated bindings do; the holder's
 * fields carry numeric ids and are looked up by the ids named after them.
 */
package com.pelvavex.cache.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.cache.R;
import com.pelvavex.message.view.RoundImageView;

/**
 * Follows the same pattern for a cached course's row: seven fields, with the down_item layout
 * where the closed row has a status image and a note, and again no listeners.
 */
public class OfflineCacheAdapter$UsedViewHolder_ViewBinding implements Unbinder {
  private OfflineCacheAdapter.UsedViewHolder target;

  public OfflineCacheAdapter$UsedViewHolder_ViewBinding(OfflineCacheAdapter.UsedViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundImageView.class);
    // down_item must be a RelativeLayout or a subclass of it in the layout; any other type throws
    // while the holder is being bound.
    target.down_item = Utils.findRequiredViewAsType(source, R.id.down_item, "field 'down_item'", RelativeLayout.class);
    target.swipeMenLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenLayout, "field 'swipeMenLayout'", SwipeMenuLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
  }

  @Override
  public void unbind() {
    OfflineCacheAdapter.UsedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so code that reads the holder's views after unbind gets null.
    target.title = null;
    target.size = null;
    target.num = null;
    target.icon = null;
    target.down_item = null;
    target.swipeMenLayout = null;
    target.delete = null;
  }
}
