/*
 * Stand-in for SmartRefreshLayout's RefreshLayout type: what the refresh and load-more listeners
 * receive. The app's listeners don't use it, so it declares nothing.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
