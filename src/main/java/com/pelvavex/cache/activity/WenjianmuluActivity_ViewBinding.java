/*
 * Binds WenjianmuluActivity's views, as ButterKnife's generated bindings do. Its fields carry
 * numeric ids; they are looked up by the ids the code names for them: the back button is the
 * iv_head_back that onViewClicked handles, the title the screens' tv_head_title, the list the id
 * named after its field.
 */
package com.pelvavex.cache.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.cache.R;

public class WenjianmuluActivity_ViewBinding implements Unbinder {
  private WenjianmuluActivity target;

  private View viewHeadBack;

  public WenjianmuluActivity_ViewBinding(WenjianmuluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenjianmuluActivity_ViewBinding(final WenjianmuluActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_back'", ImageView.class);
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wenjianmul_recyclerview = Utils.findRequiredViewAsType(source, R.id.wenjianmul_recyclerview, "field 'wenjianmul_recyclerview'", RecyclerView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mHeadTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WenjianmuluActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.wenjianmul_recyclerview = null;
    target.mHeadTitle = null;

    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
