package com.pelvavex.zhibo.aboutcourse.events

/**
 * Posted when the user has got the course shown for nothing; isSeckillFree when a seckill made it
 * free.
 */
class FreeCourseEvent(val isSeckillFree: Boolean)
