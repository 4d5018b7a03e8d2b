/*
 * The contract every push action implements: react to an opened notification, given its parsed
 * message.
 */
package com.alibaba.push.strategy.interfaces;

import android.content.Context;

import com.alibaba.push.entity.MessageBean;

public interface IStrategy {
    /**
     * 启动
     */
    void actionStart(Context context, MessageBean messageBean);
}
