/*
 * Connects a HomeFragment to its inflated layout. The constructor finds each view by id, casts it
 * into the fragment's fields, and attaches click listeners that all forward to
 * target.onViewClicked. The clickable views are also kept in this object's own fields so unbind
 * can detach their listeners later. unbind may be called only once; afterwards the fragment's view
 * fields are null and must not be used until a new binding is made.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.view.MZBannerView;
import com.pelvavex.youti.app.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * view fields below.
   */
  private View view7f090717;

  private View view7f090322;

  private View view7f09071c;

  private View view7f09071b;

  private View view7f09071a;

  private View view7f090719;

  private View view7f090749;

  private View view7f09074a;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent from the layout or
    // the view has another type, so the layout and these fields must stay in step.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mRlHeadw = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHeadw'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // the listener, so both refer to the same instance.
    View view = Utils.findRequiredView(source, R.id.tv_exam_type, "field 'examType' and method 'onViewClicked'");
    target.examType = Utils.castView(view, R.id.tv_exam_type, "field 'examType'", TextView.class);
    view7f090717 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once; onViewClicked gets the clicked view and must tell the sources
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imTopbg = Utils.findRequiredViewAsType(source, R.id.im_top_bg, "field 'imTopbg'", ImageView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.tv_raking_num, "field 'ranking'", TextView.class);
    target.cumulativeAnswer = Utils.findRequiredViewAsType(source, R.id.tv_anwser_num, "field 'cumulativeAnswer'", TextView.class);
    target.tvAnwserRate = Utils.findRequiredViewAsType(source, R.id.tv_anwser_rate, "field 'tvAnwserRate'", TextView.class);
    target.imMessage = Utils.findRequiredViewAsType(source, R.id.im_message, "field 'imMessage'", ImageView.class);
    target.imHasMessage = Utils.findRequiredViewAsType(source, R.id.im_hasmessage, "field 'imHasMessage'", ImageView.class);
    target.llRecomCcourse = Utils.findRequiredViewAsType(source, R.id.ll_home_recom_course, "field 'llRecomCcourse'", LinearLayout.class);
    target.courseRecycleView = Utils.findRequiredViewAsType(source, R.id.ry_good_course, "field 'courseRecycleView'", RecyclerView.class);
    // The local view variable is reused for every clickable view; each one is saved into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.layout_signin, "field 'signInLayout' and method 'onViewClicked'");
    target.signInLayout = Utils.castView(view, R.id.layout_signin, "field 'signInLayout'", LinearLayout.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNewsTab = Utils.findRequiredViewAsType(source, R.id.rl_news_tab, "field 'rlNewsTab'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.newsRecycleView = Utils.findRequiredViewAsType(source, R.id.ry_news, "field 'newsRecycleView'", RecyclerView.class);
    // These ids are click targets only; no fragment field holds them, so the view is kept solely
    // in this binding.
    view = Utils.findRequiredView(source, R.id.tv_exercises_special, "method 'onViewClicked'");
    view7f09071c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exercises_oneday, "method 'onViewClicked'");
    view7f09071b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exercises_history, "method 'onViewClicked'");
    view7f09071a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exercises_error, "method 'onViewClicked'");
    view7f090719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course, "method 'onViewClicked'");
    view7f090749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'onViewClicked'");
    view7f09074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object itself lives on.
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mRlHeadw = null;
    target.banner = null;
    target.examType = null;
    target.imTopbg = null;
    target.ll_sign = null;
    target.ranking = null;
    target.cumulativeAnswer = null;
    target.tvAnwserRate = null;
    target.imMessage = null;
    target.imHasMessage = null;
    target.llRecomCcourse = null;
    target.courseRecycleView = null;
    target.signInLayout = null;
    target.rlNewsTab = null;
    target.llEmpty = null;
    target.newsRecycleView = null;

    // Removing each listener drops the anonymous listener's hold on the fragment through target.
    view7f090717.setOnClickListener(null);
    view7f090717 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f09071c.setOnClickListener(null);
    view7f09071c = null;
    view7f09071b.setOnClickListener(null);
    view7f09071b = null;
    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
    view7f090719.setOnClickListener(null);
    view7f090719 = null;
    view7f090749.setOnClickListener(null);
    view7f090749 = null;
    view7f09074a.setOnClickListener(null);
    view7f09074a = null;
  }
}
