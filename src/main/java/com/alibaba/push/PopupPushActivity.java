/*
 * Handles a system notification opened through the push SDK's popup channel by turning its title,
 * summary and extras into a MessageBean and dispatching it.
 */
package com.alibaba.push;

import com.alibaba.push.utils.AliPushManager;
import com.alibaba.push.utils.MessageDispatchManager;
import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

/**
 * 辅助弹窗通道
 */
public class PopupPushActivity extends AndroidPopupActivity {

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        MessageDispatchManager.disptchMessage(this,AliPushManager.getInstance().messageToJson(title,summary,extraMap));
    }

}
