package com.pelvavex.zhibo.aboutcourse.events

/**
 * Posted when the seckill countdown of the course shown has run out.
 */
class SpikeFinishEvent
