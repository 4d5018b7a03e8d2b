/*
 * Binds OrderDetailActivity's views and click handlers for ButterKnife's Unbinder contract. The
 * constructor looks up each view under a root view, assigns it to the activity's fields, and wires
 * the clickable views to the activity's onViewClicked. unbind reverses that work and may run only
 * once per binding. Callers should construct it once the layout is in place and call unbind before
 * the activity's views are discarded.
 */
package com.pelvavex.youti.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind clears it and uses that null as its guard
     * against a second call.
     */
    private OrderDetailActivity target;

    /**
     * These hold the payAgain, headBack and needHelp views in that order, so that unbind can
     * detach the click listeners it set.
     */
    private View view2131493110;
    private View view2131493033;
    private View view2131493078;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is missing or the view is not of
        // the given type, so layout changes surface here.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
        target.messageStatus = Utils.findRequiredViewAsType(source, R.id.messageStatus, "field 'messageStatus'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
        target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        // lineView is kept as a plain View, so no type cast is applied.
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
        target.payOrderNum = Utils.findRequiredViewAsType(source, R.id.payOrderNum, "field 'payOrderNum'", TextView.class);
        target.rlOderDetail = Utils.findRequiredViewAsType(source, R.id.rlOderDetail, "field 'rlOderDetail'", RelativeLayout.class);
        // payAgain is both an activity field and a click target, so it is found once, then cast
        // for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.payAgain, "field 'payAgain' and method 'onViewClicked'");
        target.payAgain = Utils.castView(view, R.id.payAgain, "field 'payAgain'", TextView.class);
        view2131493110 = view;
        // All three listeners route to the same onViewClicked, which tells them apart by view id;
        // the debouncing base class drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // headBack and needHelp get no activity field, so this binding is the only place that
        // keeps them.
        view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
        view2131493033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.needHelp, "method 'onViewClicked'");
        view2131493078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.imgStatus = null;
        target.messageStatus = null;
        target.orderTime = null;
        target.orderNum = null;
        target.orderName = null;
        target.orderPrice = null;
        target.lineView = null;
        target.payTime = null;
        target.payType = null;
        target.payOrderNum = null;
        target.rlOderDetail = null;
        target.payAgain = null;

        // Detaching the listeners stops the views from keeping the anonymous listeners, and
        // through them the activity, reachable.
        view2131493110.setOnClickListener(null);
        view2131493110 = null;
        view2131493033.setOnClickListener(null);
        view2131493033 = null;
        view2131493078.setOnClickListener(null);
        view2131493078 = null;
    }
}
