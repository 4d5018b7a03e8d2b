/*
 * Binds MyOrderActivity's views. The constructor looks up seven views into the activity's fields
 * and attaches debouncing click listeners to six more views. All six listeners go to the one
 * onViewClicked handler, which tells the clicks apart by the view passed in. Each listener view is
 * kept in a field so unbind can detach it later. The binding must be built before those fields are
 * used, and unbind may run only once.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which also marks the binding as cleared.
     */
    private MyOrderActivity target;
    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131296815;
    private View view2131297932;
    private View view2131297940;
    private View view2131296933;
    private View view2131296575;
    private View view2131296510;

    /**
     * Uses the activity window's decor view as the root for every lookup, so any view in its
     * layout can be found.
     */
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent from source or the view has another type, so a layout change fails here rather
        // than later with a null field.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
        target.examType = Utils.findRequiredViewAsType(source, R.id.examType, "field 'examType'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.zhifubaoSelectImg = Utils.findRequiredViewAsType(source, R.id.zhifubaoSelectImg, "field 'zhifubaoSelectImg'", ImageView.class);
        target.weixinSelectImg = Utils.findRequiredViewAsType(source, R.id.weixinSelectImg, "field 'weixinSelectImg'", ImageView.class);
        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rlOrder, "field 'rlOrder'", RelativeLayout.class);
        // findRequiredView only checks that the view exists; this view is not stored in the
        // activity and serves only as a click source.
        view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
        view2131296815 = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous tap's posted
        // re-enable has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhifubao, "method 'onViewClicked'");
        view2131297932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin, "method 'onViewClicked'");
        view2131297940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmPay, "method 'onViewClicked'");
        view2131296933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelPay, "method 'onViewClicked'");
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.continuePay, "method 'onViewClicked'");
        view2131296510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.examType = null;
        target.orderNum = null;
        target.orderPrice = null;
        target.zhifubaoSelectImg = null;
        target.weixinSelectImg = null;
        target.rlOrder = null;

        // The anonymous listeners capture target, so they are removed before the references are
        // dropped; left attached, they would keep the activity reachable from its views.
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131297932.setOnClickListener(null);
        view2131297932 = null;
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131296933.setOnClickListener(null);
        view2131296933 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
    }
}
