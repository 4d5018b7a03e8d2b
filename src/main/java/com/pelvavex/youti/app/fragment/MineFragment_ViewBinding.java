/*
 * Binds MineFragment's profile and VIP views to its fields and routes clicks on eight views to its
 * single onClick. The constructor looks up each view by id in source and throws
 * IllegalStateException if one is missing or has the wrong type, so the layout must contain all of
 * them. rlMore and llOpenVip are both fields and click targets, and the other six clickable views
 * are held only here. unbind nulls the nine fields, then detaches all eight listeners, and throws
 * if called a second time.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these View fields holds one clickable view so that unbind can remove its listener.
   * They are declared in a different order from the order of binding, which has no effect.
   */
  private View myOrderListView;

  private View llOpenVipView;

  private View rlUsingHelpView;

  private View rlFeedBackView;

  private View rlMoreView;

  private View rlAboutYtView;

  private View rlAgreementView;

  private View rlMoreAppView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view, and each one is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.userPhoto, "field 'userPhoto'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.vipEndTime = Utils.findRequiredViewAsType(source, R.id.vipEndTime, "field 'vipEndTime'", TextView.class);
    target.rlUserPhoto = Utils.findRequiredViewAsType(source, R.id.rl_userPhoto, "field 'rlUserPhoto'", RelativeLayout.class);
    // For a view that is both a field and a click target, findRequiredView fetches it and castView
    // then checks its type, so a wrong type fails with the field named in the message.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick with the clicked view, so onClick must tell
        // them apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOpenVip, "field 'llOpenVip' and method 'onClick'");
    target.llOpenVip = Utils.castView(view, R.id.llOpenVip, "field 'llOpenVip'", LinearLayout.class);
    llOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivVip and ivStudent are plain fields with no listener, so unbind only nulls them.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivStudent = Utils.findRequiredViewAsType(source, R.id.iv_student, "field 'ivStudent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myOrderList, "method 'onClick'");
    myOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_using_help, "method 'onClick'");
    rlUsingHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeedBack, "method 'onClick'");
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_yt, "method 'onClick'");
    rlAboutYtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moreApp, "method 'onClick'");
    rlMoreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means a repeated unbind throws at the check above.
    this.target = null;

    target.userPhoto = null;
    target.userName = null;
    target.vipImg = null;
    target.vipEndTime = null;
    target.rlUserPhoto = null;
    target.rlMore = null;
    target.llOpenVip = null;
    target.ivVip = null;
    target.ivStudent = null;

    // Each listener captures the fragment, and removing them stops these views from reaching it
    // after unbind.
    myOrderListView.setOnClickListener(null);
    myOrderListView = null;
    llOpenVipView.setOnClickListener(null);
    llOpenVipView = null;
    rlUsingHelpView.setOnClickListener(null);
    rlUsingHelpView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlAboutYtView.setOnClickListener(null);
    rlAboutYtView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
    rlMoreAppView.setOnClickListener(null);
    rlMoreAppView = null;
  }
}
