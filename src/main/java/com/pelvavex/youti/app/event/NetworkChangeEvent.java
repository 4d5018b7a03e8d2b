package com.pelvavex.youti.app.event;

/**
 * 网络状态变化
 *
 */
public class NetworkChangeEvent {
    /**
     * True when the device has a connection after the change; subscribers read it through
     * isNetworkConnected().
     */
    private boolean isNetworkConnected;

    public NetworkChangeEvent(boolean isNetworkConnected) {
        this.isNetworkConnected = isNetworkConnected;
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected;
    }
}
