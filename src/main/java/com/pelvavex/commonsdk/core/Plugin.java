package com.pelvavex.commonsdk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's registry of plugins: modules add theirs at start, and login and logout reach every one
 * in the order they were added.
 */
public class Plugin {

    private static final Plugin INSTANCE = new Plugin();

    private final List<IPlugin> mPlugins = new ArrayList<>();

    private Plugin() {
    }

    public static Plugin getInstance() {
        return INSTANCE;
    }

    public synchronized void dependency(IPlugin plugin) {
        if (!mPlugins.contains(plugin)) {
            mPlugins.add(plugin);
        }
    }

    public synchronized void onLogin() {
        for (IPlugin plugin : mPlugins) {
            plugin.onLogin();
        }
    }

    public synchronized void onLogOut() {
        for (IPlugin plugin : mPlugins) {
            plugin.onLogOut();
        }
    }
}
