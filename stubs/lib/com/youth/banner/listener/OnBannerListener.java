/*
 * Stand-in for Banner's click listener: gets the position of the tapped image.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
