/*
 * Binds the views of the integral mall screen to fields of an IntegralMallActivity and routes
 * every tappable view to that activity's single onClick method. The constructor looks up each view
 * by resource id under a root view, casts it to the field's type and stores it on the activity.
 * Views that take clicks are also kept here so their listeners can be removed later. unbind
 * reverses all of this: it clears the activity's view fields, detaches every listener and may run
 * only once per binding. Every lookup is required, so the layout must already contain each id
 * before construction.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind when the
 * views are torn down.
 */
public class IntegralMallActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private IntegralMallActivity target;

  /**
   * Clickable views are held here as well as on the activity, because some of them (back, details
   * and the three extract buttons) have no field on the activity and unbind still needs them to
   * remove their listeners.
   */
  private View headRightView;

  private View btnMoreCourseView;

  private View btnMoreCouponView;

  private View btnMoreBookView;

  private View headBackView;

  private View btnIntegralDetailsView;

  private View btnExtractCourseView;

  private View btnExtractBookView;

  private View btnExtractCouponView;

  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    // Searches from the window's decor view, so the content layout must already be set on the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    target.vsNetwork = Utils.findRequiredViewAsType(source, R.id.viewStubNetwork, "field 'vsNetwork'", ViewStub.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a missing id yields an error that
    // points at every binding needing it; the view is found once, then cast separately for the
    // field.
    View view = Utils.findRequiredView(source, R.id.headRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.headRight, "field 'tvRight'", TextView.class);
    headRightView = view;
    // The debouncing listener ignores clicks on any debounced view until its posted re-enable runs
    // on the main thread, so rapid taps reach onClick once. All bound views share one handler,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // There is no cast here, so this field takes the view as a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.headDivider, "field 'viewDivider'");
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'llScroll'", NestedScrollView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNickname'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    target.rlExchangeCourse = Utils.findRequiredViewAsType(source, R.id.rl_exchange_course, "field 'rlExchangeCourse'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_integral_exchange_course_more, "field 'btnMoreCourse' and method 'onClick'");
    target.btnMoreCourse = Utils.castView(view, R.id.btn_integral_exchange_course_more, "field 'btnMoreCourse'", TextView.class);
    btnMoreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvExchangeCourses = Utils.findRequiredViewAsType(source, R.id.rv_exchange_course, "field 'rvExchangeCourses'", RecyclerView.class);
    target.rlExchangeCoupon = Utils.findRequiredViewAsType(source, R.id.rl_exchange_coupon, "field 'rlExchangeCoupon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_integral_exchange_coupon_more, "field 'btnMoreCoupon' and method 'onClick'");
    target.btnMoreCoupon = Utils.castView(view, R.id.btn_integral_exchange_coupon_more, "field 'btnMoreCoupon'", TextView.class);
    btnMoreCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvExchangeCoupons = Utils.findRequiredViewAsType(source, R.id.rv_exchange_coupon, "field 'rvExchangeCoupons'", RecyclerView.class);
    target.rlExchangeBook = Utils.findRequiredViewAsType(source, R.id.rl_exchange_book, "field 'rlExchangeBook'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_integral_exchange_book_more, "field 'btnMoreBook' and method 'onClick'");
    target.btnMoreBook = Utils.castView(view, R.id.btn_integral_exchange_book_more, "field 'btnMoreBook'", TextView.class);
    btnMoreBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvExchangeBooks = Utils.findRequiredViewAsType(source, R.id.rv_exchange_book, "field 'rvExchangeBooks'", RecyclerView.class);
    target.tvExtractCourseCoin = Utils.findRequiredViewAsType(source, R.id.tv_integral_extract_course, "field 'tvExtractCourseCoin'", TextView.class);
    target.tvExtractBookCoin = Utils.findRequiredViewAsType(source, R.id.tv_integral_extract_book, "field 'tvExtractBookCoin'", TextView.class);
    target.tvExtractCouponCoin = Utils.findRequiredViewAsType(source, R.id.tv_integral_extract_coupon, "field 'tvExtractCouponCoin'", TextView.class);
    // Bound only for its click: the activity has no field for this view, so the only reference
    // lives in headBackView.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_integral_details, "method 'onClick'");
    btnIntegralDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_integral_extract_course, "method 'onClick'");
    btnExtractCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_integral_extract_book, "method 'onClick'");
    btnExtractBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_integral_extract_coupon, "method 'onClick'");
    btnExtractCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and then clears target before doing anything else, so a second call throws instead of
    // running twice, and this binding no longer reaches the activity.
    IntegralMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later access to these fields sees null rather than a view from a torn-down
    // layout.
    target.vsNetwork = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.viewDivider = null;
    target.llScroll = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvIntegralCount = null;
    target.rlExchangeCourse = null;
    target.btnMoreCourse = null;
    target.rvExchangeCourses = null;
    target.rlExchangeCoupon = null;
    target.btnMoreCoupon = null;
    target.rvExchangeCoupons = null;
    target.rlExchangeBook = null;
    target.btnMoreBook = null;
    target.rvExchangeBooks = null;
    target.tvExtractCourseCoin = null;
    target.tvExtractBookCoin = null;
    target.tvExtractCouponCoin = null;

    // Each anonymous listener holds the activity, so removing it from the view breaks that link
    // before the view reference is dropped. None of these fields can be null here, because the
    // constructor either sets all of them or throws.
    headRightView.setOnClickListener(null);
    headRightView = null;
    btnMoreCourseView.setOnClickListener(null);
    btnMoreCourseView = null;
    btnMoreCouponView.setOnClickListener(null);
    btnMoreCouponView = null;
    btnMoreBookView.setOnClickListener(null);
    btnMoreBookView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    btnIntegralDetailsView.setOnClickListener(null);
    btnIntegralDetailsView = null;
    btnExtractCourseView.setOnClickListener(null);
    btnExtractCourseView = null;
    btnExtractBookView.setOnClickListener(null);
    btnExtractBookView = null;
    btnExtractCouponView.setOnClickListener(null);
    btnExtractCouponView = null;
  }
}
