/*
 * Binds ReportCardActivity's views and click handlers. The constructor finds each required view
 * under the source view (the window's decor view by default), stores it in the activity's fields,
 * and attaches DebouncingOnClickListener instances that forward to onClick(View), or to onClick()
 * for the back button. Views with listeners are also kept in fields of their own so that unbind
 * can detach the listeners. unbind nulls both sets of references and may run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.view.CircleProgress;

public class ReportCardActivity_ViewBinding implements Unbinder {
  private ReportCardActivity target;

  /**
   * Together with the next three fields, holds the views for ll_error_parse, ll_reset,
   * iv_head_back and ll_all_parsing, in that order, so that unbind can remove their listeners.
   */
  private View view7f090389;

  private View view7f0903a5;

  private View view7f0902bf;

  private View view7f09036c;

  public ReportCardActivity_ViewBinding(ReportCardActivity target) {
    // Looking up views in the decor view means the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCardActivity_ViewBinding(final ReportCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.circleprogress = Utils.findRequiredViewAsType(source, R.id.circleprogress, "field 'circleprogress'", CircleProgress.class);
    target.correctRate = Utils.findRequiredViewAsType(source, R.id.correctRate, "field 'correctRate'", TextView.class);
    target.correctRateTv = Utils.findRequiredViewAsType(source, R.id.correctRateTv, "field 'correctRateTv'", TextView.class);
    // ll_error_parse is both a field and a click target, so it is found once as a plain View, then
    // cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_error_parse, "field 'llErrorParse' and method 'onClick'");
    target.llErrorParse = Utils.castView(view, R.id.ll_error_parse, "field 'llErrorParse'", LinearLayout.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineView3 = Utils.findRequiredView(source, R.id.lineView3, "field 'lineView3'");
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onClick'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorParseImg = Utils.findRequiredViewAsType(source, R.id.errorParseImg, "field 'errorParseImg'", ImageView.class);
    target.errorParseTv = Utils.findRequiredViewAsType(source, R.id.errorParseTv, "field 'errorParseTv'", TextView.class);
    // The back button has no field, only a handler, and it calls the no-argument onClick.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_parsing, "method 'onClick'");
    view7f09036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportCardActivity target = this.target;
    // target is nulled just below, so a second unbind throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportName = null;
    target.tvReportContent = null;
    target.llAdd = null;
    target.circleprogress = null;
    target.correctRate = null;
    target.correctRateTv = null;
    target.llErrorParse = null;
    target.lineView3 = null;
    target.llReset = null;
    target.errorParseImg = null;
    target.errorParseTv = null;

    // Clearing the listeners stops these views from keeping references to the activity through
    // their click callbacks.
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f09036c.setOnClickListener(null);
    view7f09036c = null;
  }
}
