package com.pelvavex.commonsdk.core;

/**
 * A module that takes part in the app's start and in login and logout; it may carry plugins of its
 * own (dependency), which it passes each call on to.
 */
public interface IPlugin {

    void dependency(IPlugin plugin);

    void onCreate();

    void onLogin();

    void onLogOut();
}
