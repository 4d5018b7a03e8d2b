/*
 * Connects the six views of ExtractPriceCourseListAdapter.ViewHolder to its fields by resource id,
 * and disconnects them again. ButterKnife.bind in the holder's constructor creates this object.
 * unbind may be called once, and afterwards the holder's view fields are null.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ExtractPriceCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtractPriceCourseListAdapter.ViewHolder target;

  @UiThread
  public ExtractPriceCourseListAdapter$ViewHolder_ViewBinding(ExtractPriceCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the field named in the message, if the row
    // lacks the id or the view is not of the expected class. A changed layout therefore fails at
    // bind time rather than later.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'coverImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'priceText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.extractDescText = Utils.findRequiredViewAsType(source, R.id.text_extract, "field 'extractDescText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtractPriceCourseListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.coverImg = null;
    target.nameText = null;
    target.priceText = null;
    target.durationText = null;
    target.extractDescText = null;
  }
}
