/*
 * Stand-in for FlycoTabLayout's tab entry: a tab's title and its icons (0 for none).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
