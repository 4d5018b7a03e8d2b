/*
 * Connects PayTypeActivity's annotated fields to views in its layout and routes clicks on the four
 * clickable views to its onClick. The constructor looks up each view by id, failing if one is
 * missing or of the wrong type. It keeps the clickable views so unbind can detach their listeners,
 * and unbind clears the activity's view fields and may be called only once.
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

public class PayTypeActivity_ViewBinding implements Unbinder {
    private PayTypeActivity target;

    private View backView;
    private View rlWxPayView;
    private View rlZfbPayView;
    private View confirmPayView;

    public PayTypeActivity_ViewBinding(PayTypeActivity target) {
        // The one-argument form searches the activity's whole window decor view, so every id is
        // looked up across the full view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wxPay, "field 'rlWxPay' and method 'onClick'");
        target.rlWxPay = Utils.castView(view, R.id.rl_wxPay, "field 'rlWxPay'", RelativeLayout.class);
        rlWxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zfbPay, "field 'rlZfbPay' and method 'onClick'");
        target.rlZfbPay = Utils.castView(view, R.id.rl_zfbPay, "field 'rlZfbPay'", RelativeLayout.class);
        rlZfbPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmPay, "field 'confirmPay' and method 'onClick'");
        target.confirmPay = Utils.castView(view, R.id.confirmPay, "field 'confirmPay'", TextView.class);
        confirmPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wxCheckBox = Utils.findRequiredViewAsType(source, R.id.wxCheckBox, "field 'wxCheckBox'", ImageView.class);
        target.zfbCheckBox = Utils.findRequiredViewAsType(source, R.id.zfbCheckBox, "field 'zfbCheckBox'", ImageView.class);
    }

    @Override
    public void unbind() {
        PayTypeActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvTitle = null;
        target.register = null;
        target.rlWxPay = null;
        target.rlZfbPay = null;
        target.confirmPay = null;
        target.wxCheckBox = null;
        target.zfbCheckBox = null;

        // Removing the listeners stops these views from keeping references back to the activity
        // through the click callbacks.
        backView.setOnClickListener(null);
        backView = null;
        rlWxPayView.setOnClickListener(null);
        rlWxPayView = null;
        rlZfbPayView.setOnClickListener(null);
        rlZfbPayView = null;
        confirmPayView.setOnClickListener(null);
        confirmPayView = null;
    }
}
