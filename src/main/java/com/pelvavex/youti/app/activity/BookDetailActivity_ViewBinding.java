/*
 * Binds the book detail views from the layout into the activity's fields and routes clicks on the
 * exchange button and the back header to the activity's single onClick, which tells them apart by
 * view id. unbind clears every field and detaches both listeners; calling it twice throws, because
 * target is cleared on the first call.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
  private BookDetailActivity target;

  private View view7f0900b3;

  private View view7f09022f;

  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails at bind time.
    target.vsNetwork = Utils.findRequiredViewAsType(source, R.id.viewStubNetwork, "field 'vsNetwork'", ViewStub.class);
    target.ivBookImage = Utils.findRequiredViewAsType(source, R.id.iv_book_image, "field 'ivBookImage'", ImageView.class);
    target.ivBookStatus = Utils.findRequiredViewAsType(source, R.id.iv_book_status, "field 'ivBookStatus'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_price, "field 'tvBookPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.layoutDirectory = Utils.findRequiredViewAsType(source, R.id.ll_book_directory, "field 'layoutDirectory'", LinearLayout.class);
    target.rvBookDirectory = Utils.findRequiredViewAsType(source, R.id.rv_book_directory, "field 'rvBookDirectory'", RecyclerView.class);
    target.flExchange = Utils.findRequiredViewAsType(source, R.id.fl_book_exchange, "field 'flExchange'", FrameLayout.class);
    // The exchange button is both a field and a click target, so it is found once as a plain View
    // for the listener and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.btn_exchange_book, "field 'btnExchange' and method 'onClick'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange_book, "field 'btnExchange'", TextView.class);
    view7f0900b3 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back header is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsNetwork = null;
    target.ivBookImage = null;
    target.ivBookStatus = null;
    target.tvBookName = null;
    target.tvBookPrice = null;
    target.tvOriginalPrice = null;
    target.layoutDirectory = null;
    target.rvBookDirectory = null;
    target.flExchange = null;
    target.btnExchange = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
