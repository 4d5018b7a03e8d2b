/*
 * Binds ExamPaperFragment's list, refresh layout, no-network layout and data layout, and routes
 * clicks on examType and reLoad to onViewClicked. The constructor finds each view by id in source
 * and fails with IllegalStateException on a missing id or a wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners after nulling the fragment's fields. unbind may
 * run only once per binding.
 */
package com.pelvavex.youti.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.youti.app.R;

public class ExamPaperFragment_ViewBinding implements Unbinder {
  private ExamPaperFragment target;

  private View examTypeView;

  /**
   * reLoad has no fragment field, so this reference is the only handle for removing its listener.
   */
  private View reLoadView;

  public ExamPaperFragment_ViewBinding(final ExamPaperFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.examType, "field 'examType' and method 'onViewClicked'");
    target.examType = Utils.castView(view, R.id.examType, "field 'examType'", TextView.class);
    examTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step queued by an earlier click, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLoad, "method 'onViewClicked'");
    reLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refresh = null;
    target.llNoNet = null;
    target.rlData = null;
    target.examType = null;

    // Detaching the listeners matters because each one captures the fragment, which would
    // otherwise stay reachable from these views.
    examTypeView.setOnClickListener(null);
    examTypeView = null;
    reLoadView.setOnClickListener(null);
    reLoadView = null;
  }
}
