/*
 * Binds PersonalActivity's three view fields and its five clickable rows from a view hierarchy,
 * and routes every click to onViewClicked. Each clickable view is kept in a field so that unbind
 * can detach its listener. unbind also clears the activity's fields and may be called only once.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View view2131296384;

  private View view2131296861;

  private View view2131297330;

  private View view2131297544;

  private View view2131297564;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set
   * before this runs.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the description
    // string names the field or method in that error.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296384 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap opens
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLayout, "method 'onViewClicked'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickLayout, "method 'onViewClicked'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepwd, "method 'onViewClicked'");
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_address, "method 'onViewClicked'");
    view2131297564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of touching released views. It then drops
   * the field references and removes every listener so that the views no longer reach the
   * activity.
   */
  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.phone = null;
    target.nickname = null;

    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
  }
}
