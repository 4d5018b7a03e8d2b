/*
 * Wraps a list of chat messages for delivery; it keeps the very list passed in, so later changes
 * to that list show through the getter.
 */
package com.pelvavex.module_playback.event;

import com.pelvavex.module_playback.bean.IMDataBean;

import java.util.List;

/**
 * The chat messages of a replay so far.
 */
public class IMListdataEvent {

    private List<IMDataBean.CmdBean> immessagedata;

    public IMListdataEvent(List<IMDataBean.CmdBean> immessagedata) {
        this.immessagedata = immessagedata;
    }

    public List<IMDataBean.CmdBean> getImmessagedata() {
        return immessagedata;
    }
}
