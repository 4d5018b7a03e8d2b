/*
 * Looks up the answer record screen's views under a root view, stores them in the activity's
 * fields, and sends clicks on the back header to the activity's onClick through a debouncing
 * listener. unbind reverses this: it clears the target reference, nulls every bound field and
 * removes the back listener, so it can succeed only once per binding.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AnswerRecordActivity_ViewBinding implements Unbinder {
  private AnswerRecordActivity target;

  private View headBackView;

  @UiThread
  public AnswerRecordActivity_ViewBinding(AnswerRecordActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerRecordActivity_ViewBinding(final AnswerRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.answer_record_linechart, "field 'lineChart'", LineChart.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", RecyclerView.class);
    target.markview_textview = Utils.findRequiredViewAsType(source, R.id.mymarkview_textview, "field 'markview_textview'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.chartview_light_label = Utils.findRequiredViewAsType(source, R.id.chartview_light_label, "field 'chartview_light_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
    // Kept so that unbind can remove the listener from this same view.
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind hits the check above and throws.
    this.target = null;

    target.headTitle = null;
    target.rlData = null;
    target.llNoData = null;
    target.lineChart = null;
    target.listview = null;
    target.markview_textview = null;
    target.refresh = null;
    target.chartview_light_label = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
