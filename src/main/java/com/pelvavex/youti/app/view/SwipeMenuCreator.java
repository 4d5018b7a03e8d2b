/*
 * Callback that is given a SwipeMenu to fill with side-swipe menu items.
 */
package com.pelvavex.youti.app.view;

public interface SwipeMenuCreator {

    /**
     * 创建侧滑菜单。
     *
     */
    void create(SwipeMenu menu);

}
