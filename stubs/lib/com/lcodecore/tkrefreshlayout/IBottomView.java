/*
 * Stand-in for TwinklingRefreshLayout's bottom view type: the view that a TwinklingRefreshLayout
 * shows at its bottom while loading more (the app's MyLoadLayout implements it).
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    /** The view to show while loading. */
    View getView();

    /** Loading has started. */
    void startAnim();

    /** Loading has ended; the view is hidden next. */
    void onFinish();
}
