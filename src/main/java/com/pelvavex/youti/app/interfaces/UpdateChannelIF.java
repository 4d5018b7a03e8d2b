/*
 * Callback contract that delivers an UpdateChannelBean result, or reports that the request failed.
 */
package com.pelvavex.youti.app.interfaces;

import com.pelvavex.youti.app.bean.UpdateChannelBean;

public interface UpdateChannelIF {
    void setUpdateChannelData(UpdateChannelBean updateChannelBean);
    void requestError();
}
