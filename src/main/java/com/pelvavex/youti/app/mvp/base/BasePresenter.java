/*
 * Base presenter contract whose single start method receives the Activity that hosts the
 * presenter.
 */
package com.pelvavex.youti.app.mvp.base;

import android.app.Activity;

public interface BasePresenter<T> {
    public void start(Activity context);
}
