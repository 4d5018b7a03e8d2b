/*
 * Binds SettingActivity's views and click targets. Seven views receive debouncing listeners that
 * all forward to the single onClick router, and the fields the activity declares are filled from
 * the found views. unbind clears those fields, detaches every listener and nulls the stored views,
 * and it can run only once. The one-argument constructor binds against the decor view, so the
 * content view must be set first.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f09022f;

  private View view7f090524;

  private View view7f090509;

  private View view7f0902a7;

  private View view7f090513;

  private View view7f09052b;

  private View view7f090507;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to the field's type
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'headBack' and method 'onClick'");
    target.headBack = Utils.castView(view, R.id.headBack, "field 'headBack'", ImageView.class);
    view7f09022f = view;
    // The debouncing listener ignores further clicks until a posted task re-enables it, so a
    // double tap on a row such as logout runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display views need only a typed lookup; a missing id or a wrong type throws, and the
    // message names the field.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_log_out, "field 'rlLogOut' and method 'onClick'");
    target.rlLogOut = Utils.castView(view, R.id.rl_log_out, "field 'rlLogOut'", RelativeLayout.class);
    view7f090524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cacha_data = Utils.findRequiredViewAsType(source, R.id.cacha_data, "field 'cacha_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean_sp, "field 'rl_clean_sp' and method 'onClick'");
    target.rl_clean_sp = Utils.castView(view, R.id.rl_clean_sp, "field 'rl_clean_sp'", RelativeLayout.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cache, "field 'ivCache' and method 'onClick'");
    target.ivCache = Utils.castView(view, R.id.iv_cache, "field 'ivCache'", ImageView.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exam_type, "method 'onClick'");
    // The exam type, modify password and cancel account rows have no activity fields, so these
    // stored references exist only to detach their listeners in unbind.
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onClick'");
    view7f09052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancelAccount, "method 'onClick'");
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is nulled before anything is cleared, so a repeated unbind fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means it no longer holds the views after unbind.
    target.headBack = null;
    target.headTitle = null;
    target.tvType = null;
    target.rlLogOut = null;
    target.cacha_data = null;
    target.rl_clean_sp = null;
    target.ivCache = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f090524.setOnClickListener(null);
    view7f090524 = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
  }
}
