/*
 * Wraps the one IStrategy that MessageDispatchManager chose for a message and forwards actionStart
 * to it unchanged. The strategy must not be null.
 */
package com.alibaba.push.strategy;

import android.content.Context;

import com.alibaba.push.entity.MessageBean;
import com.alibaba.push.strategy.interfaces.IStrategy;

/**
 * MessageDispatchContext 启动
 */

public class MessageDispatchContext {

    private IStrategy strategy;

    public MessageDispatchContext(IStrategy strategy){
        this.strategy = strategy;
    }

    public void actionStart(Context context, MessageBean messageBean){
        strategy.actionStart(context,messageBean);
    }

}
