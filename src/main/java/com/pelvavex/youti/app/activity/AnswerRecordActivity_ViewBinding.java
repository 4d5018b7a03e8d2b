/*
 * Binds the answer-record screen's views from its layout into the activity's fields and wires the
 * back header to the activity's no-argument onClick; unbind undoes all of it. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root
 * view.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.youti.app.R;

public class AnswerRecordActivity_ViewBinding implements Unbinder {
  private AnswerRecordActivity target;

  /**
   * Kept only so unbind can detach the back header's click listener.
   */
  private View view7f09022f;

  public AnswerRecordActivity_ViewBinding(AnswerRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerRecordActivity_ViewBinding(final AnswerRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the stated type, so
    // a layout missing any of these views fails at bind time rather than later.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.answer_record_linechart, "field 'lineChart'", LineChart.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", RecyclerView.class);
    target.markview_textview = Utils.findRequiredViewAsType(source, R.id.mymarkview_textview, "field 'markview_textview'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.chartview_light_label = Utils.findRequiredViewAsType(source, R.id.chartview_light_label, "field 'chartview_light_label'", TextView.class);
    // The back header is never stored on the activity; only its click is bound, and the debouncing
    // listener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerRecordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.rlData = null;
    target.llNoData = null;
    target.lineChart = null;
    target.listview = null;
    target.markview_textview = null;
    target.refresh = null;
    target.chartview_light_label = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
