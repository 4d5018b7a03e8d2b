/*
 * Binds MyOrderListActivity's views. tikuOrder, courseOrder and needHelp are stored in the
 * activity and also made clickable, llNoNet and tvNoData are only stored, and headBack and reLoad
 * only get click listeners. Every listener forwards the clicked view to onViewClicked, which
 * chooses its action from the view's id. The five listener views are remembered so unbind can
 * detach them, and unbind is allowed only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
    private MyOrderListActivity target;
    /**
     * Click-source views, kept only so unbind can remove their listeners.
     */
    private View view2131297324;
    private View view2131296514;
    private View view2131297479;
    private View view2131297921;
    private View view2131296815;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. findRequiredView fails if the id is
        // absent, then castView fails if the view is not a TextView, and each error names the
        // quoted member.
        view = Utils.findRequiredView(source, R.id.tikuOrder, "field 'tikuOrder' and method 'onViewClicked'");
        target.tikuOrder = Utils.castView(view, R.id.tikuOrder, "field 'tikuOrder'", TextView.class);
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.courseOrder, "field 'courseOrder' and method 'onViewClicked'");
        target.courseOrder = Utils.castView(view, R.id.courseOrder, "field 'courseOrder'", TextView.class);
        view2131296514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
        // tvNoData is typed LinearLayout to match the activity field, so the view with that id
        // must be a LinearLayout or binding throws.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.needHelp, "field 'needHelp' and method 'onViewClicked'");
        target.needHelp = Utils.castView(view, R.id.needHelp, "field 'needHelp'", TextView.class);
        view2131297479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // reLoad is a required lookup, so a layout without it makes this constructor throw even
        // though no field stores the view.
        view = Utils.findRequiredView(source, R.id.reLoad, "method 'onViewClicked'");
        view2131297921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderListActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tikuOrder = null;
        target.courseOrder = null;
        target.llNoNet = null;
        target.tvNoData = null;
        target.needHelp = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
        view2131297479.setOnClickListener(null);
        view2131297479 = null;
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131297921.setOnClickListener(null);
        view2131297921 = null;
    }
}
