/*
 * Binds MyWrongSubjectActivity: headTitle and recycleView are looked up into the activity's
 * fields, and headBack gets a debouncing listener that calls onClick, which takes no view
 * argument. unbind clears both fields, detaches the listener, and throws if it is called a second
 * time.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class MyWrongSubjectActivity_ViewBinding implements Unbinder {
    private MyWrongSubjectActivity target;
    /**
     * Kept only so unbind can remove its click listener.
     */
    private View view2131296815;

    public MyWrongSubjectActivity_ViewBinding(MyWrongSubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWrongSubjectActivity_ViewBinding(final MyWrongSubjectActivity target, View source) {
        this.target = target;

        View view;
        // Either lookup throws IllegalStateException naming the quoted field if the id is missing
        // or the view has a different type.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.headBack, "method 'onClick'");
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyWrongSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.recycleView = null;

        view2131296815.setOnClickListener(null);
        view2131296815 = null;
    }
}
