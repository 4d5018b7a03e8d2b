package com.pelvavex.youti.app.event;

public class NetworkChangeEvent {

    private boolean networkConnected;

    public NetworkChangeEvent(boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    public boolean isNetworkConnected() {
        return networkConnected;
    }
}
