/*
 * Decides what happens when a push notification is opened. It reads app_open_type from the
 * message, picks the matching strategy, wraps it in a MessageDispatchContext and runs it with the
 * given context. Messages with no custom content or with an empty type are dropped. Logged-out
 * users always get the app-launch strategy.
 */
package com.alibaba.push.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.push.entity.MessageBean;
import com.alibaba.push.strategy.AppStrategy;
import com.alibaba.push.strategy.CourseStrategy;
import com.alibaba.push.strategy.H5Strategy;
import com.alibaba.push.strategy.LivingRoomStrategy;
import com.alibaba.push.strategy.MessageDispatchContext;
import com.pelvavex.commonsdk.utils.UserInfoUtil;

/**
 * MessageDispatchManager 启动
 */

public class MessageDispatchManager {

//app_open_type:
//课程详情-1
//直播间-2
//H5链接-3
//app启动-4

    public static void disptchMessage(Context applicationContext,MessageBean messageBean){
        // Each of these three checks ends quietly: a null message, null custom content or an empty
        // type starts nothing.
        if(messageBean == null){
            return;
        }
        if(messageBean.getCustom_content() == null){
            return;
        }
        String app_open_type = messageBean.getCustom_content().getApp_open_type();
        if(TextUtils.isEmpty(app_open_type)){
            return;
        }

        MessageDispatchContext messageDispatchContext = null;

        // The login state comes first: with type "2" a logged-in user is sent to
        // LivingRoomStrategy, while a logged-out user gets AppStrategy.
        if(UserInfoUtil.isLogin()) {
            if(TextUtils.equals("1",app_open_type)){
                messageDispatchContext = new MessageDispatchContext(new CourseStrategy());

            }else if(TextUtils.equals("2",app_open_type)){
                messageDispatchContext = new MessageDispatchContext(new LivingRoomStrategy());

            }else if(TextUtils.equals("3",app_open_type)){
                messageDispatchContext = new MessageDispatchContext(new H5Strategy());

            }else if(TextUtils.equals("4",app_open_type)){
                messageDispatchContext = new MessageDispatchContext(new AppStrategy());
            }else{
                // Any value other than "1" to "4", such as "5", falls back to simply opening the
                // app.
                messageDispatchContext = new MessageDispatchContext(new AppStrategy());
            }
        }else{
            messageDispatchContext = new MessageDispatchContext(new AppStrategy());
        }
        if(messageDispatchContext == null){
            return;
        }
        messageDispatchContext.actionStart(applicationContext,messageBean);
    }
}
