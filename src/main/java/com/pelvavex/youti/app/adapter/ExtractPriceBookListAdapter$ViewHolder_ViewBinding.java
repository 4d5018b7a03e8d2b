/*
 * Assigns the ExtractPriceBookListAdapter row holder's five fields from the row view by resource
 * id, and nulls them in unbind. Each lookup fails at bind time if the id is missing or the view is
 * not of the field's class, so the row layout must keep these ids and view types. unbind also
 * drops the target, so a second call throws IllegalStateException.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class ExtractPriceBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtractPriceBookListAdapter.ViewHolder target;

  public ExtractPriceBookListAdapter$ViewHolder_ViewBinding(ExtractPriceBookListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root_book, "field 'layoutRoot'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_book_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_price, "field 'tvPrice'", TextView.class);
    target.extractDescText = Utils.findRequiredViewAsType(source, R.id.text_extract, "field 'extractDescText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtractPriceBookListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.extractDescText = null;
  }
}
