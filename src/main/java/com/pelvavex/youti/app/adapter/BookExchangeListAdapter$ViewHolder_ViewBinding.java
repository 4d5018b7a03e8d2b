/*
 * Binds the view fields of a BookExchangeListAdapter.ViewHolder to the views with matching ids
 * under a row view, and unbind clears them again. The constructor fails if any id is missing or
 * has the wrong view type, and the error names the field.
 */
package com.pelvavex.youti.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class BookExchangeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookExchangeListAdapter.ViewHolder target;

  @UiThread
  public BookExchangeListAdapter$ViewHolder_ViewBinding(BookExchangeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // layoutRoot is only checked for presence, with no type cast, because the holder keeps it as a
    // plain View.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root_book, "field 'layoutRoot'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_book_image, "field 'ivImage'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_book_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookExchangeListAdapter.ViewHolder target = this.target;
    // unbind works only once: the reference is dropped before the fields are nulled, so a second
    // call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivImage = null;
    target.ivStatus = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
  }
}
