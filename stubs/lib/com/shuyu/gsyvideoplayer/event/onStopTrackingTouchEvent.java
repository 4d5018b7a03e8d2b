/*
 * Stand-in for GSYVideoPlayer's onStopTrackingTouchEvent (com.shuyu.gsyvideoplayer), which no
 * registry here serves: the EventBus event posted when the user lets go of the player's seek bar.
 * It carries nothing.
 */
package com.shuyu.gsyvideoplayer.event;

public class onStopTrackingTouchEvent {
}
