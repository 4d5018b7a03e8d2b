/*
 * Binds OrderCourseDetailActivity's fields and clicks with ButterKnife. The constructor finds
 * every bound view in the given root, checks its type and assigns it to the activity, then
 * attaches debouncing click listeners on back, signUp, cancel and pay that all forward to
 * target.onClick. unbind reverses this by nulling the fields and detaching the listeners, and it
 * can run only once.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.view.MyListView;

public class OrderCourseDetailActivity_ViewBinding implements Unbinder {
    private OrderCourseDetailActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View view7f090080;
    private View view7f0900e1;
    private View view7f0905c1;
    private View view7f090471;

    public OrderCourseDetailActivity_ViewBinding(OrderCourseDetailActivity target) {
        // Uses the window decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderCourseDetailActivity_ViewBinding(final OrderCourseDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the root; the description string only
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView checks that the found view is an ImageView before assigning it.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090080 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
        target.orderNums = Utils.findRequiredViewAsType(source, R.id.order_nums, "field 'orderNums'", TextView.class);
        target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
        target.courseMoney = Utils.findRequiredViewAsType(source, R.id.course_money, "field 'courseMoney'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.unusedRl = Utils.findRequiredViewAsType(source, R.id.unusedRl, "field 'unusedRl'", LinearLayout.class);
        target.baseRl = Utils.findRequiredViewAsType(source, R.id.baseRl, "field 'baseRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.signUp, "field 'signUp' and method 'onClick'");
        target.signUp = Utils.castView(view, R.id.signUp, "field 'signUp'", TextView.class);
        view7f0905c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", RelativeLayout.class);
        target.rl_pay_free = Utils.findRequiredViewAsType(source, R.id.rl_pay_free, "field 'rl_pay_free'", RelativeLayout.class);
        target.tv_free_name = Utils.findRequiredViewAsType(source, R.id.tv_free_name, "field 'tv_free_name'", TextView.class);
        target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
        target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
        target.receiverAddress = Utils.findRequiredViewAsType(source, R.id.receiverAddress, "field 'receiverAddress'", TextView.class);
        // cancel and pay have no fields in the activity; they are looked up only to receive click
        // listeners, and both must still exist in the layout.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
        view7f090471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderCourseDetailActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the object no longer refers to the activity.
        this.target = null;

        target.back = null;
        target.tvTitle = null;
        target.register = null;
        target.orderNums = null;
        target.payWay = null;
        target.courseMoney = null;
        target.payTime = null;
        target.lv = null;
        target.unusedRl = null;
        target.baseRl = null;
        target.signUp = null;
        target.addressView = null;
        target.rl_pay_free = null;
        target.tv_free_name = null;
        target.receiver = null;
        target.receiverPhone = null;
        target.receiverAddress = null;

        // Listeners are detached so these views stop calling into a finished activity.
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f0905c1.setOnClickListener(null);
        view7f0905c1 = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f090471.setOnClickListener(null);
        view7f090471 = null;
    }
}
