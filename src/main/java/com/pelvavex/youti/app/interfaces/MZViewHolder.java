/*
 * Holder contract used in two steps: createView builds the View once for a context, then onBind
 * fills it with the data item for a given position.
 */
package com.pelvavex.youti.app.interfaces;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    /**
     * 创建View
     */
    View createView(Context context);

    /**
     * 绑定数据
     *
     * @param context  上下文
     * @param position 位置
     * @param data     数据
     */
    void onBind(Context context, int position, T data);
}
