/*
 * Binds MyCollectionSubjectActivity: headTitle and recycleView are looked up into the activity's
 * fields, and headBack gets a debouncing listener that calls onViewClicked.
 */
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

/**
 * headBack is this binding's own reference to the clicked view, not a field of the activity. Only
 * headTitle and recycleView are written into MyCollectionSubjectActivity.
 */
public class MyCollectionSubjectActivity_ViewBinding implements Unbinder {
    private MyCollectionSubjectActivity target;
    private View headBack;

    public MyCollectionSubjectActivity_ViewBinding(MyCollectionSubjectActivity target) {
        // Searches the decor view, so the content view must already be set, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionSubjectActivity_ViewBinding(final MyCollectionSubjectActivity target, View source) {
        this.target = target;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        headBack = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
        // Passes the clicked view to onViewClicked. The debouncing listener drops a click that
        // arrives before the previous one's re-enable post has run on the main thread.
        headBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCollectionSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so calling unbind again throws instead of touching fields that are
        // already cleared.
        this.target = null;
        target.headTitle = null;
        target.recycleView = null;
        // Detaching the listener keeps clicks after unbind from reaching the activity.
        headBack.setOnClickListener(null);
        headBack = null;
    }
}
