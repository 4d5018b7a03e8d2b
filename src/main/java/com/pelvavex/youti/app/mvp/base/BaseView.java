/*
 * Base view contract: the view is given its presenter through setPresenter.
 */
package com.pelvavex.youti.app.mvp.base;

public interface BaseView<T> {
    public void setPresenter(T presenter);
}
